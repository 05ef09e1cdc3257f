/*
 * Builds a subscription for one interest category: callers set the category, user and active flag,
 * and Gson writes them under each field's key. recordId and name have no setters. An unset
 * primitive interestCatId is written as 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class InterestSubscription implements Serializable {
    @SerializedName("Id")
    private int recordId;
    @SerializedName("InterestCatId")
    private int interestCatId;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Name")
    private String name;
    @SerializedName("IsActive")
    private Boolean isActive;

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setInterestCatId(int interestCatId) {
        this.interestCatId = interestCatId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
