package app.model;

import java.io.Serializable;

/**
 * emiNo has no getter, so only the amount, instalment number and date can be read.
 */
public class EmiReceipt implements Serializable {
    @s7.b_2("EmiNo")
    private Integer emiNo;
    @s7.b_2("TransactionDate")
    private String transactionDate;
    /**
     * insNo is a String, while emiNo is an Integer.
     */
    @s7.b_2("InsNo")
    private String insNo;
    @s7.b_2("EmiRcvAmount")
    private Integer emiRcvAmount;

    public Integer getEmiRcvAmount() {
        return emiRcvAmount;
    }

    public String getInsNo() {
        return insNo;
    }

    public String getTransactionDate() {
        return transactionDate;
    }
}
