/*
 * Declares the server endpoints as a Retrofit interface.
 * ApiClient.getClient().create(ApiService.class) yields an implementation whose methods return a
 * Call that sends nothing until enqueue or execute runs it. The paths have no leading slash, so
 * they resolve under the base URL's api/ segment. @Query arguments become URL query parameters.
 * @Body objects and every reply are mapped by the Gson converter registered in ApiClient.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;

import app.model.AddCustomerResponse;
import app.model.BayScheduleSlot;
import app.model.BikeBooking;
import app.model.BikeItem;
import app.model.CustomerInfo;
import app.model.Dealer;
import app.model.DeviceSession;
import app.model.District;
import app.model.EmiReceipt;
import app.model.Enquiry;
import app.model.InterestSubscription;
import app.model.IssueItem;
import app.model.IssueRequest;
import app.model.LoanOrder;
import app.model.Notice;
import app.model.Notification;
import app.model.OtpVerification;
import app.model.PasswordResetResponse;
import app.model.ProductModel;
import app.model.ServiceRequest;
import app.model.ServiceSchedule;
import app.model.Slide;
import app.model.SpecItem;
import app.model.StatusResponse;
import app.model.Thana;
import app.model.UserInfo;
import app.model.UserProfile;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server calls, one method per endpoint, in the forms the screens call them.
 */
public interface ApiService {
    /**
     * Both credentials are sent as URL query parameters of a GET request, not in a body.
     */
    @GET("login")
    Call<UserProfile> login(@Query("userName") String userName, @Query("password") String password);

    @GET("sendOtp")
    Call<OtpVerification> sendOtp(@Query("mobile") String mobile, @Query("name") String name);

    /**
     * isVerified is a String, not a boolean, so whatever text the caller gives is sent as it
     * stands.
     */
    @GET("verifyOtp")
    Call<OtpVerification> verifyOtp(@Query("mobile") String mobile, @Query("otp") String otp, @Query("isVerified") String isVerified);

    /**
     * Posts an AddCustomerResponse object as the JSON body and reads the reply into the same type.
     */
    @POST("signUp")
    Call<AddCustomerResponse> signUp(@Body AddCustomerResponse customer);

    @POST("insertUser")
    Call<AddCustomerResponse> insertUser(@Body UserInfo user);

    @GET("sendPasswordResetOtp")
    Call<OtpVerification> sendPasswordResetOtp(@Query("mobile") String mobile);

    @GET("resetPassword")
    Call<PasswordResetResponse> resetPassword(@Query("mobile") String mobile, @Query("password") String password);

    @GET("addCustomer")
    Call<AddCustomerResponse> addCustomer(@Query("userName") String userName, @Query("custCode") String custCode);

    @GET("getCustomerInfo")
    Call<CustomerInfo> getCustomerInfo(@Query("code") String code);

    @GET("getBikeList")
    Call<List<BikeItem>> getBikeList(@Query("customerCode") String customerCode);

    @GET("getMenus")
    Call<List<Notice>> getMenus();

    @POST("saveNotificationToken")
    Call<DeviceSession> saveNotificationToken(@Body DeviceSession session);

    @GET("getInterestAreas")
    Call<List<Slide>> getInterestAreas();

    /**
     * The whole list is serialised as one JSON array in the body; an empty list sends an empty
     * array.
     */
    @POST("saveInterestArea")
    Call<StatusResponse> saveInterestArea(@Body ArrayList<InterestSubscription> areas);

    @GET("getModels")
    Call<List<ProductModel>> getModels();

    /**
     * The Java name differs from the path: calling getDistrictList requests getDistricts.
     */
    @GET("getDistricts")
    Call<List<District>> getDistrictList();

    /**
     * The district id is a String here; getServiceCenters below takes the same parameter and also
     * returns Dealer entries, from another path.
     */
    @GET("getShowrooms")
    Call<List<Dealer>> getShowrooms(@Query("districtId") String districtId);

    /**
     * Both ids are ints, so they are written into the query as decimal numbers.
     */
    @GET("getBookingSummary")
    Call<BikeBooking> getBookingSummary(@Query("modelId") int modelId, @Query("variantId") int variantId);

    @POST("saveOnlineBooking")
    Call<BikeBooking> saveOnlineBooking(@Body BikeBooking booking);

    @GET("getOnlineBookingList")
    Call<List<BikeBooking>> getOnlineBookingList(@Query("userId") String userId);

    @GET("getServiceCenters")
    Call<List<Dealer>> getServiceCenters(@Query("districtId") String districtId);

    /**
     * The date goes out exactly as the caller formats it; this interface imposes no format.
     */
    @GET("getBaySchedule")
    Call<List<BayScheduleSlot>> getBaySchedule(@Query("centerId") String centerId, @Query("date") String date);

    @POST("addServiceBooking")
    Call<ServiceSchedule> addServiceBooking(@Body ServiceRequest request);

    @GET("getServiceBookingList")
    Call<List<ServiceSchedule>> getServiceBookingList(@Query("userName") String userName);

    @POST("saveIssue")
    Call<IssueItem> saveIssue(@Body IssueRequest request);

    @GET("getCmsComplainIssueByCustCode")
    Call<List<IssueItem>> getCmsComplainIssueByCustCode(@Query("userName") String userName);

    @GET("getThanas")
    Call<List<Thana>> getThanas(@Query("districtId") String districtId);

    @POST("saveInquiry")
    Call<Enquiry> saveInquiry(@Body Enquiry enquiry);

    @GET("getProducts")
    Call<List<ProductModel>> getProducts();

    /**
     * productId is an int here, while most ids in this interface are Strings.
     */
    @GET("getProductDetails")
    Call<List<SpecItem>> getProductDetails(@Query("productId") int productId);

    @GET("getOrderInfo")
    Call<List<LoanOrder>> getOrderInfo(@Query("custCode") String custCode);

    @GET("getPartyStatement")
    Call<List<EmiReceipt>> getPartyStatement(@Query("custCode") String custCode);

    @GET("getNotifications")
    Call<List<Notification>> getNotifications(@Query("userName") String userName);

    @GET("getUserProfile")
    Call<UserProfile> getUserProfile(@Query("userName") String userName);
}
