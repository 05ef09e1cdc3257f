/*
 * Holds two public strings; the three-argument constructor stores firstName as name and lastName
 * as value.
 */
package app.model;

import java.io.Serializable;

public class NameValue implements Serializable {
    public String name, value;

    public NameValue() {
    }

    public NameValue(String userName, String firstName, String lastName) {
        this.name = firstName;
        this.value = lastName;
    }
}
