/*
 * Holds one thana as read from JSON, exposing its ID and name; districtId is filled by Gson but
 * has no getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Thana implements Serializable {
    @SerializedName("Id")
    private Integer recordId;
    @SerializedName("ThanaName")
    private String thanaName;
    @SerializedName("DistrictId")
    private Integer districtId;

    public Integer getId() {
        return recordId;
    }

    public String getThanaName() {
        return thanaName;
    }
}
