package app.model;

/**
 * Unlike the other models, this class does not implement Serializable. Only five of its many
 * fields have getters.
 */
public class VehicleStatus {

    /**
     * alarm2 is an Integer while alarm further down is a Long, so do not assign one to the other
     * without converting.
     */
    @s7.b_2("alarm2")     private Integer  alarm2;
    /**
     * Each text field comes in two forms, a plain one and one whose name ends in 'en'.
     */
    @s7.b_2("stralarm")   private String   stralarm;
    @s7.b_2("stralarmen") private String   stralarmen;
    @s7.b_2("strstatus")  private String   strstatus;
    @s7.b_2("strstatusen") private String  strstatusen;

    @s7.b_2("videoalarm")                   private Integer videoalarm;
    @s7.b_2("videosignalloststatus")        private Integer videosignalloststatus;
    @s7.b_2("videosignalcoverstatus")       private Integer videosignalcoverstatus;
    @s7.b_2("videostoragecellfaultstatus")  private Integer videostoragecellfaultstatus;
    @s7.b_2("videobehavior")                private Integer videobehavior;
    @s7.b_2("videofatiguedegree")           private Integer videofatiguedegree;

    @s7.b_2("strvideoalarm")   private String strvideoalarm;
    @s7.b_2("strvideoalarmen") private String strvideoalarmen;

    @s7.b_2("gotsrc")       private String  gotsrc;
    @s7.b_2("rxlevel")      private Integer rxlevel;
    @s7.b_2("gpstotalnum")  private Integer  gpstotalnum;
    @s7.b_2("gpsvalidnum")  private Integer  gpsvalidnum;
    @s7.b_2("exvoltage")    private Double   exvoltage;
    @s7.b_2("voltagev")     private Double   voltagev;
    @s7.b_2("voltagepercent") private Integer voltagepercent;

    @s7.b_2("reportmode") private Integer reportmode;
    @s7.b_2("moving")     private Integer moving;

    @s7.b_2("parklat")      private Double parklat;
    @s7.b_2("parklon")      private Double parklon;
    @s7.b_2("parktime")     private Long   parktime;      // JSON: parktime
    @s7.b_2("parkduration") private Integer parkduration; // JSON: parkduration

    @s7.b_2("positionlastid")   private Integer positionlastid;
    @s7.b_2("accswitchtime")    private Long    accswitchtime;
    @s7.b_2("deviceid")         private String  deviceid;
    @s7.b_2("accduration")      private Integer accduration;

    @s7.b_2("devicetime")  private Long    devicetime;
    @s7.b_2("temp1")       private Integer temp1;
    @s7.b_2("arrivedtime") private Long    arrivedtime;
    @s7.b_2("temp2")       private Integer temp2;
    @s7.b_2("updatetime")  private Long    updatetime;
    @s7.b_2("temp3")       private Integer temp3;
    /**
     * The key and the field both keep the spelling 'poistion'. Changing either one breaks the
     * match between them.
     */
    @s7.b_2("validpoistiontime") private Long validpoistiontime;
    @s7.b_2("temp4")       private Integer temp4;

    /**
     * Read through getCallAt and getCallOn, whose casing differs from the field names.
     */
    @s7.b_2("callat") private Double  callat;
    @s7.b_2("humi1")  private Integer humi1;
    @s7.b_2("callon") private Double  callon;
    @s7.b_2("humi2")  private Integer humi2;
    @s7.b_2("radius") private Double  radius;
    @s7.b_2("iostatus") private Integer iostatus;
    @s7.b_2("speed")   private Double  speed;
    @s7.b_2("currentoverspeedstate") private Integer currentoverspeedstate;
    @s7.b_2("altitude")          private Double  altitude;
    @s7.b_2("rotatestatus")      private Integer rotatestatus;
    @s7.b_2("course")            private Integer course;
    @s7.b_2("loadstatus")        private Integer loadstatus;
    @s7.b_2("mileage")           private Integer mileage;
    @s7.b_2("weight")            private Integer weight;
    @s7.b_2("totaldistance")     private Double  totaldistance;
    @s7.b_2("srcweightad0")      private Integer srcweightad0;
    @s7.b_2("totaloil")          private Integer totaloil;
    /**
     * These Object-typed fields have no fixed type, so check the runtime type before casting.
     */
    @s7.b_2("oiladstr")          private Object oiladstr;
    @s7.b_2("totalnotrunningad") private Integer totalnotrunningad;
    @s7.b_2("weightstr")         private Object weightstr;
    @s7.b_2("masteroil")         private Integer masteroil;
    @s7.b_2("temphumistr")       private Object temphumistr;
    @s7.b_2("auxoil")            private Integer auxoil;
    @s7.b_2("lastoverspeedstate") private Integer lastoverspeedstate;
    @s7.b_2("thirdoil")          private Integer thirdoil;
    /**
     * lastsavetodb is a primitive double, so when absent it reads as 0.0, while the boxed fields
     * beside it stay null.
     */
    @s7.b_2("lastsavetodb")      private double lastsavetodb;
    @s7.b_2("fourthoil")         private Integer fourthoil;
    /**
     * The spelling 'commited' is shared by the key and the field.
     */
    @s7.b_2("iscommitedtodb")    private Boolean iscommitedtodb;
    @s7.b_2("srcad0")            private Integer srcad0;
    @s7.b_2("unimessage")        private Object unimessage;
    @s7.b_2("srcad1")            private Integer srcad1;
    @s7.b_2("srcad2")            private Integer srcad2;
    @s7.b_2("srcad3")            private Integer srcad3;
    @s7.b_2("status")            private Integer status;
    @s7.b_2("alarm")             private Long    alarm;

    /**
     * Getters return boxed values that may be null, and unboxing a null into a primitive throws
     * NullPointerException.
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

    public Double getSpeed() {
        return speed;
    }
}
