/*
 * Holds two strings in public mutable fields; the no-argument constructor leaves both null.
 */
package app.model;

import java.io.Serializable;

public class ItemPair implements Serializable {
    public String first, second;

    public ItemPair() {
    }

    public ItemPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
