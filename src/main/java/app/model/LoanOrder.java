/*
 * Holds one loan order's figures as read from JSON under each field's SerializedName key, with a
 * getter for every field except custCode. No arithmetic links the amounts here. Loan amount, EMI,
 * collection and outstanding are each taken as sent, so any consistency between them depends on
 * the incoming data.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LoanOrder implements Serializable {
    @SerializedName("CustCode")
    private String custCode;
    @SerializedName("OrderNo")
    private Integer orderNo;
    @SerializedName("ModelName")
    private String modelName;
    @SerializedName("VariantName")
    private String variantName;
    /**
     * Every amount is an Integer, so a key absent from the JSON makes its getter return null.
     * Unboxing that null into an int throws NullPointerException.
     */
    @SerializedName("UnitPrice")
    private Integer unitPrice;
    @SerializedName("DownPayment")
    private Integer downPayment;
    @SerializedName("LoanAmount")
    private Integer loanAmount;
    @SerializedName("EMI")
    private Integer emi;
    @SerializedName("EMICollection")
    private Integer emiCollection;
    @SerializedName("OutStanding")
    private Integer outStanding;
    @SerializedName("OrderQty")
    private Integer orderQty;
    @SerializedName("NoOfEmi")
    private Integer noOfEmi;

    public Integer getDownPayment() {
        return downPayment;
    }

    public Integer getEmiCollection() {
        return emiCollection;
    }

    public Integer getEmi() {
        return emi;
    }

    public Integer getLoanAmount() {
        return loanAmount;
    }

    public String getModelName() {
        return modelName;
    }

    public Integer getNoOfEmi() {
        return noOfEmi;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public Integer getOrderQty() {
        return orderQty;
    }

    public Integer getOutStanding() {
        return outStanding;
    }

    public Integer getUnitPrice() {
        return unitPrice;
    }

    public String getVariantName() {
        return variantName;
    }
}
