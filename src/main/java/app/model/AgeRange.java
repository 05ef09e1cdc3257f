/*
 * Holds one entry of the age-range picker as a public, mutable pair of id and label, both set by
 * the constructor.
 */
package app.model;

import java.io.Serializable;

/**
 * One choice of the age-range picker; id is numeric text ("0" = the "Select Age" placeholder).
 */
public class AgeRange implements Serializable {
    public String id;
    public String label;

    public AgeRange(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
