/*
 * Holds one specification line that Gson fills from the keys "Category", "Name" and "Value".
 * Nothing sets the fields after parsing, so each getter returns what the server sent, or null for
 * a missing key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a product's specification: a name and value under a category. Read-only.
 */
public class SpecItem implements Serializable {
    @SerializedName("Category")
    private String category;
    @SerializedName("Name")
    private String name;
    @SerializedName("Value")
    private String value;

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
