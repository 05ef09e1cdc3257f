package app.model;

import java.io.Serializable;

public class District implements Serializable {
    @s7.b_2("DistID")
    private String distId;
    @s7.b_2("DistName")
    private String distName;
    @s7.b_2("RegionID")
    private Integer regionId;
    @s7.b_2("DivisionID")
    private Integer divisionId;

    /**
     * distId is a String, not an Integer, so compare it with equals rather than ==.
     */
    public String getDistId() {
        return distId;
    }

    public String getDistName() {
        return distName;
    }
}
