/*
 * Pairs a key with a value; the single constructor takes both, and the fields stay public and
 * mutable.
 */
package app.model;

import java.io.Serializable;

public class KeyValue implements Serializable {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
