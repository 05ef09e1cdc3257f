/*
 * Carries one product or model, parsed by Gson from server keys such as "ProductId" and "Price",
 * and passed whole between screens as a Serializable extra. Only name can be changed after
 * parsing, through setName; every other field keeps what the server sent. The nullable Integer
 * fields can report a missing value as null, while the primitive fields cannot.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bike model or product from the model and product lists, passed between screens as an extra.
 */
public class ProductModel implements Serializable {
    /**
     * The int ids read 0 when their key is missing, so an id of 0 cannot be told apart from an
     * absent one.
     */
    @SerializedName("ProductId")
    private int productId;
    @SerializedName("ModelId")
    private int modelId;
    @SerializedName("VariantId")
    private int variantId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Code")
    private String code;
    /**
     * model is shown after the name on the details screen, so it is kept apart from name.
     */
    @SerializedName("Model")
    private String model;
    @SerializedName("Brand")
    private String brand;
    @SerializedName("ImageUrl")
    private String imageUrl;
    /**
     * price is read as an Integer through getPrice and as text through getCreditPrice.
     */
    @SerializedName("Price")
    private Integer price;
    /**
     * registrationFee is read as an Integer through getRegistrationFee and as text through
     * getRegistrationCost.
     */
    @SerializedName("RegistrationFee")
    private Integer registrationFee;
    /**
     * minimumDp is a primitive, so a product without "MinimumDp" reports 0.
     */
    @SerializedName("MinimumDp")
    private int minimumDp;
    /**
     * serviceCharge is a percentage, for example 1.5 for 1.5%.
     */
    @SerializedName("ServiceCharge")
    private double serviceCharge;

    public int getProductId() {
        return productId;
    }

    public int getModelId() {
        return modelId;
    }

    public int getVariantId() {
        return variantId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * May be null when the server sends no price.
     */
    public Integer getPrice() {
        return price;
    }

    /**
     * The price as decimal text, or null when there is no price.
     */
    public String getCreditPrice() {
        // Example: a price of 125000 gives "125000", with no grouping or currency sign added.
        return price == null ? null : String.valueOf(price);
    }

    public Integer getRegistrationFee() {
        return registrationFee;
    }

    /**
     * The registration fee as decimal text, or null when there is none.
     */
    public String getRegistrationCost() {
        // The null check keeps a missing fee as null; String.valueOf on a null object would
        // instead give the text "null".
        return registrationFee == null ? null : String.valueOf(registrationFee);
    }

    public int getMinimumDp() {
        return minimumDp;
    }

    /**
     * Returned as sent; a reply without "ServiceCharge" gives 0.0.
     */
    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setName(String name) {
        this.name = name;
    }
}
