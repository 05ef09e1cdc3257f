/*
 * Holds one district as read from JSON. The ID arrives as a string under "DistID", while the
 * region and division IDs are Integer and have no getters here.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class District implements Serializable {
    @SerializedName("DistID")
    private String distId;
    @SerializedName("DistName")
    private String distName;
    @SerializedName("RegionID")
    private Integer regionId;
    @SerializedName("DivisionID")
    private Integer divisionId;

    public String getDistId() {
        return distId;
    }

    public String getDistName() {
        return distName;
    }
}
