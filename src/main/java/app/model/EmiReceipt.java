/*
 * Holds one EMI receipt as read from JSON under each field's SerializedName key. It exposes the
 * received amount, the insNo string and the transaction date, while emiNo has no getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class EmiReceipt implements Serializable {
    @SerializedName("EmiNo")
    private Integer emiNo;
    @SerializedName("TransactionDate")
    private String transactionDate;
    @SerializedName("InsNo")
    private String insNo;
    @SerializedName("EmiRcvAmount")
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
