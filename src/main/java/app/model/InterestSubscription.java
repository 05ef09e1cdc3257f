package app.model;

import java.io.Serializable;

public class InterestSubscription implements Serializable {
    /**
     * recordId is a primitive int and reads as 0 when unset.
     */
    @s7.b_2("Id")
    private int recordId;
    @s7.b_2("InterestCatId")
    private int interestCatId;
    /**
     * userId is a String here, unlike the Integer user ids in other models.
     */
    @s7.b_2("UserId")
    private String userId;
    @s7.b_2("Name")
    private String name;
    @s7.b_2("IsActive")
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
