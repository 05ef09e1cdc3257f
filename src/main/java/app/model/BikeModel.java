/*
 * Read-only Gson model of a bike's name, model name and three price figures, each copied from its
 * JSON key and returned by a getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bike offered by the live chat, with its prices in whole taka. Read-only.
 */
public class BikeModel implements Serializable {
    @SerializedName("Name")
    private String name;
    @SerializedName("ModelName")
    private String modelName;
    /**
     * The prices are primitive ints, so absent values read as 0. The offer price is unitPrice
     * minus discountAmount, worked out by the caller.
     */
    @SerializedName("UnitPrice")
    private int unitPrice;
    /**
     * For example, a UnitPrice of 150000 with a DiscountAmount of 5000 gives an offer price of
     * 145000.
     */
    @SerializedName("DiscountAmount")
    private int discountAmount;
    /**
     * This is reported as sent. Nothing here checks it against the unit price.
     */
    @SerializedName("DownPayment")
    private int downPayment;

    public String getName() {
        return name;
    }

    public String getModelName() {
        return modelName;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public int getDownPayment() {
        return downPayment;
    }
}
