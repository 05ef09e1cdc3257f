/*
 * Pairs a code with its label in public mutable fields; the no-argument constructor leaves both
 * null.
 */
package app.model;

import java.io.Serializable;

public class CodeLabel implements Serializable {
    public String code, label;

    public CodeLabel() {
    }

    public CodeLabel(String code, String label) {
        this.code = code;
        this.label = label;
    }
}
