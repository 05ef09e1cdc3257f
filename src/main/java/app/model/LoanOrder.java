package app.model;

import java.io.Serializable;

/**
 * Read-only from Java: there are only getters, and each returns the stored value unchanged.
 */
public class LoanOrder implements Serializable {
    @s7.b_2("CustCode")
    private String custCode;
    @s7.b_2("OrderNo")
    private Integer orderNo;
    @s7.b_2("ModelName")
    private String modelName;
    @s7.b_2("VariantName")
    private String variantName;
    @s7.b_2("UnitPrice")
    private Integer unitPrice;
    @s7.b_2("DownPayment")
    private Integer downPayment;
    /**
     * loanAmount is not computed from unitPrice and downPayment. With unitPrice 200000 and
     * downPayment 50000, it still returns whatever was stored, not 150000.
     */
    @s7.b_2("LoanAmount")
    private Integer loanAmount;
    @s7.b_2("EMI")
    private Integer emi;
    @s7.b_2("EMICollection")
    private Integer emiCollection;
    /**
     * outStanding is likewise stored as given and is not derived from emi or emiCollection.
     */
    @s7.b_2("OutStanding")
    private Integer outStanding;
    @s7.b_2("OrderQty")
    private Integer orderQty;
    @s7.b_2("NoOfEmi")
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
