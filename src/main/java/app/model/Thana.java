package app.model;

import java.io.Serializable;

public class Thana implements Serializable {
    @s7.b_2("Id")
    private Integer recordId;
    @s7.b_2("ThanaName")
    private String thanaName;
    @s7.b_2("DistrictId")
    private Integer districtId;

    /**
     * The id is a boxed Integer and is null when unset.
     */
    public Integer getId() {
        return recordId;
    }

    public String getThanaName() {
        return thanaName;
    }
}
