/*
 * Receives a device status record from JSON, where each lower-case key maps onto the field of the
 * same name. The fields cover alarms, video flags, signal and satellite counts, voltages, parking
 * and timing values, position, speed, sensor readings and load figures. Only five values are
 * exposed: callat and callon through getCallAt and getCallOn, the device ID, the device time and
 * the speed. The class does not implement Serializable, unlike the other app.model classes.
 * Writing it to a Java object stream therefore throws NotSerializableException.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class VehicleStatus {

    /**
     * Every numeric field uses a wrapper type, so a missing key reads as null. The one exception
     * is lastsavetodb, a primitive double that reads as 0.0 when absent.
     */
    @SerializedName("alarm2")     private Integer  alarm2;
    @SerializedName("stralarm")   private String   stralarm;
    @SerializedName("stralarmen") private String   stralarmen;
    @SerializedName("strstatus")  private String   strstatus;
    @SerializedName("strstatusen") private String  strstatusen;

    @SerializedName("videoalarm")                   private Integer videoalarm;
    @SerializedName("videosignalloststatus")        private Integer videosignalloststatus;
    @SerializedName("videosignalcoverstatus")       private Integer videosignalcoverstatus;
    @SerializedName("videostoragecellfaultstatus")  private Integer videostoragecellfaultstatus;
    @SerializedName("videobehavior")                private Integer videobehavior;
    @SerializedName("videofatiguedegree")           private Integer videofatiguedegree;

    @SerializedName("strvideoalarm")   private String strvideoalarm;
    @SerializedName("strvideoalarmen") private String strvideoalarmen;

    @SerializedName("gotsrc")       private String  gotsrc;
    @SerializedName("rxlevel")      private Integer rxlevel;
    @SerializedName("gpstotalnum")  private Integer  gpstotalnum;
    @SerializedName("gpsvalidnum")  private Integer  gpsvalidnum;
    /**
     * The voltages are Double but voltagepercent is Integer. A fractional percentage such as 12.5
     * in the JSON therefore makes Gson throw JsonSyntaxException for the whole document instead of
     * rounding.
     */
    @SerializedName("exvoltage")    private Double   exvoltage;
    @SerializedName("voltagev")     private Double   voltagev;
    @SerializedName("voltagepercent") private Integer voltagepercent;

    @SerializedName("reportmode") private Integer reportmode;
    @SerializedName("moving")     private Integer moving;

    @SerializedName("parklat")      private Double parklat;
    @SerializedName("parklon")      private Double parklon;
    /**
     * Time values are Long so that numbers beyond Integer's limit of 2147483647 still parse. For
     * example, 1700000000000 fits a Long, but Gson would reject it for an Integer field.
     */
    @SerializedName("parktime")     private Long   parktime;      // JSON: parktime
    @SerializedName("parkduration") private Integer parkduration; // JSON: parkduration

    @SerializedName("positionlastid")   private Integer positionlastid;
    @SerializedName("accswitchtime")    private Long    accswitchtime;
    @SerializedName("deviceid")         private String  deviceid;
    @SerializedName("accduration")      private Integer accduration;

    @SerializedName("devicetime")  private Long    devicetime;
    @SerializedName("temp1")       private Integer temp1;
    @SerializedName("arrivedtime") private Long    arrivedtime;
    @SerializedName("temp2")       private Integer temp2;
    @SerializedName("updatetime")  private Long    updatetime;
    @SerializedName("temp3")       private Integer temp3;
    @SerializedName("validpoistiontime") private Long validpoistiontime;
    @SerializedName("temp4")       private Integer temp4;

    @SerializedName("callat") private Double  callat;
    @SerializedName("humi1")  private Integer humi1;
    @SerializedName("callon") private Double  callon;
    @SerializedName("humi2")  private Integer humi2;
    @SerializedName("radius") private Double  radius;
    @SerializedName("iostatus") private Integer iostatus;
    @SerializedName("speed")   private Double  speed;
    @SerializedName("currentoverspeedstate") private Integer currentoverspeedstate;
    @SerializedName("altitude")          private Double  altitude;
    @SerializedName("rotatestatus")      private Integer rotatestatus;
    @SerializedName("course")            private Integer course;
    @SerializedName("loadstatus")        private Integer loadstatus;
    @SerializedName("mileage")           private Integer mileage;
    @SerializedName("weight")            private Integer weight;
    @SerializedName("totaldistance")     private Double  totaldistance;
    @SerializedName("srcweightad0")      private Integer srcweightad0;
    @SerializedName("totaloil")          private Integer totaloil;
    /**
     * oiladstr, weightstr, temphumistr and unimessage are Object, so Gson fills each with whatever
     * JSON type arrives. Callers must check that runtime type before using the value.
     */
    @SerializedName("oiladstr")          private Object oiladstr;
    @SerializedName("totalnotrunningad") private Integer totalnotrunningad;
    @SerializedName("weightstr")         private Object weightstr;
    @SerializedName("masteroil")         private Integer masteroil;
    @SerializedName("temphumistr")       private Object temphumistr;
    @SerializedName("auxoil")            private Integer auxoil;
    @SerializedName("lastoverspeedstate") private Integer lastoverspeedstate;
    @SerializedName("thirdoil")          private Integer thirdoil;
    @SerializedName("lastsavetodb")      private double lastsavetodb;
    @SerializedName("fourthoil")         private Integer fourthoil;
    @SerializedName("iscommitedtodb")    private Boolean iscommitedtodb;
    @SerializedName("srcad0")            private Integer srcad0;
    @SerializedName("unimessage")        private Object unimessage;
    @SerializedName("srcad1")            private Integer srcad1;
    @SerializedName("srcad2")            private Integer srcad2;
    @SerializedName("srcad3")            private Integer srcad3;
    @SerializedName("status")            private Integer status;
    /**
     * alarm is Long while alarm2 is Integer, so only alarm accepts values above 2147483647.
     */
    @SerializedName("alarm")             private Long    alarm;

    /**
     * getCallAt and getCallOn return callat and callon as parsed, or null when the keys are
     * missing. Unboxing that null to a double throws NullPointerException.
     */
    public Double getCallAt() {
        return callat;
    }

    public Double getCallOn() {
        return callon;
    }

    public String getDeviceId() {
        return deviceid;
    }

    public Long getDeviceTime() {
        return devicetime;
    }

    /**
     * Speed is returned exactly as parsed; no unit conversion or rounding happens here.
     */
    public Double getSpeed() {
        return speed;
    }
}
