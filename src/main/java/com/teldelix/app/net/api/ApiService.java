/*
 * Declares the Retrofit endpoints through which the app reads and changes backend data. Retrofit
 * builds each request from a method's annotations and decodes the reply into the generic return
 * type, using whatever converter it is configured with. Most reads are GETs that carry a query
 * map. Writes go out as form-encoded POSTs, map bodies or multipart uploads. Methods that take a
 * @Url argument have no fixed path, so one signature can reach any address, including hosts other
 * than the base URL's. The interface holds no state, and each call builds a new request.
 */
package com.teldelix.app.net.api;

import com.teldelix.app.model.ActContestantInfo;
import com.teldelix.app.model.AliPayOrderBean;
import com.teldelix.app.model.ChartItemBean;
import com.teldelix.app.model.ChartsBean;
import com.teldelix.app.model.CityBean;
import com.teldelix.app.model.CommentBean;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.model.ContactsFriends;
import com.teldelix.app.model.CouponBean;
import com.teldelix.app.model.CustomBgBean;
import com.teldelix.app.model.DevicesAllBean;
import com.teldelix.app.model.GroupBean;
import com.teldelix.app.model.HistoryBean;
import com.teldelix.app.model.InterviewBean;
import com.teldelix.app.model.LoginByMobileResult;
import com.teldelix.app.model.LoginResultBean;
import com.teldelix.app.model.LookBean;
import com.teldelix.app.model.MatchBean;
import com.teldelix.app.model.MemberInfo;
import com.teldelix.app.model.MessageComment;
import com.teldelix.app.model.MessageCount;
import com.teldelix.app.model.MessageFans;
import com.teldelix.app.model.MessageThumbup;
import com.teldelix.app.model.MyResumeBean;
import com.teldelix.app.model.MyWorksBean;
import com.teldelix.app.model.OffersListBean;
import com.teldelix.app.model.OrderBean;
import com.teldelix.app.model.OrderCheckBean;
import com.teldelix.app.model.PlaceBean;
import com.teldelix.app.model.PointDetailsBean;
import com.teldelix.app.model.SearchVideobean;
import com.teldelix.app.model.SystemPublish;
import com.teldelix.app.model.UploadInfo;
import com.teldelix.app.model.UserInfoBean;
import com.teldelix.app.model.WordBean;
import com.teldelix.app.model.WorksType;
import com.teldelix.app.model.WxPayOrderBean;
import com.teldelix.app.model.response.GeneralResponse;
import com.teldelix.app.model.response.HttpResult;
import com.teldelix.app.model.response.IntResponse;
import com.teldelix.app.model.response.OthersResult;
import com.teldelix.app.model.response.StringArrayResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit interface for the app's backend. Every call returns an Observable. Each map argument
 * becomes the query string, the form body or the JSON body, depending on its annotation. Keys and
 * values are sent exactly as given, so callers must build the full parameter set that each
 * endpoint expects.
 */
public interface ApiService {

    /**
     * The path starts with "/", so Retrofit resolves it against the host root of the base URL and
     * drops any path segment the base URL has. Retrofit throws IllegalArgumentException for a null
     * query map, or for a null key or value in it. Callers must therefore leave out a missing
     * parameter rather than map it to null.
     */
    @GET("/composition/getCompositionOrShortByTitleAndClassAndSubject")
    Observable<HttpResult<List<CompositionBean>>> searchCompositionByTitleAndClassAndSubject(
            @QueryMap Map<String, String> params
    );

    /**
     * The map entries go into the query string in the map's iteration order. An empty map sends
     * the bare path with no query.
     */
    @GET("/searchmember/search")
    Observable<HttpResult<List<UserInfoBean>>> searchMembers(@QueryMap Map<String, String> params);

    @GET("/subject/GetSubjectById")
    Observable<HttpResult<MatchBean>> getSubjectById(@QueryMap Map<String, String> params);

    @GET
    Observable<HttpResult<List<CompositionBean>>> getCompositionsByUrl(@Url String url,
                                                              @QueryMap Map<String, String> params);

    /**
     * This sends the same GET to the same path as getSubjectById, with the same map, and decodes
     * the same type, so both methods yield identical results.
     */
    @GET("/subject/GetSubjectById")
    Observable<HttpResult<MatchBean>> getSubjectInfo(
            @QueryMap Map<String, String> params
    );

    @GET("/subject/getNewestApply")
    Observable<HttpResult<ActContestantInfo>> getNewestApply(
            @QueryMap Map<String, String> params
    );

    @GET("/composition/getAppHomepageVideo")
    Observable<HttpResult<List<CompositionBean>>> getAppHomepageVideos(@QueryMap Map<String, String> params);

    @GET("/my/isSystemPublic")
    Observable<HttpResult<SystemPublish>> getSystemPublic(@QueryMap Map<String, String> params);

    /**
     * This shares its path prefix with the search at the top of the interface but decodes a single
     * SearchVideobean object rather than a list. Callers of the two cannot swap return handling.
     */
    @GET("/composition/getCompositionOrShortByTitleAndClassAPP")
    Observable<HttpResult<SearchVideobean>> searchCompositionByTitleAndClassApp(
            @QueryMap Map<String, String> params
    );

    @GET("/composition/guessYouLike")
    Observable<HttpResult<List<CompositionBean>>> guessYouLike(@QueryMap Map<String, String> params);

    @GET("/composition/getHotRecommend")
    Observable<HttpResult<List<CompositionBean>>> getHotRecommend(@QueryMap Map<String, String> params);

    /**
     * This method and the other ChartItemBean endpoints decode into the same item type, so one
     * adapter can render any of their results.
     */
    @GET("/composition/getShortCompositionSubjectCrunchies")
    Observable<HttpResult<List<ChartItemBean>>> getShortCompositionSubjectCrunchies(
            @QueryMap Map<String, String> params
    );

    @GET("/chart/getCompositionChartCrunchies")
    Observable<HttpResult<List<ChartItemBean>>> getCompositionChartCrunchies(
            @QueryMap Map<String, String> params
    );

    @GET("/composition/getCompositionOrShortBySubjectClass")
    Observable<HttpResult<List<CompositionBean>>> getCompositionsBySubjectClass(
            @QueryMap Map<String, String> params
    );

    @GET("/composition/getByWhatCount")
    Observable<HttpResult<List<CompositionBean>>> getByWhatCount(@QueryMap Map<String, String> params);

    /**
     * This method and the subject-list endpoint below both decode into List<MatchBean>. They
     * differ only in path, so the map each needs is set by the server.
     */
    @GET("/subject/GetAllSubjectList")
    Observable<HttpResult<List<MatchBean>>> getAllSubjectList(@QueryMap Map<String, String> params);

    @GET("/subject/GetSubjectListApplet")
    Observable<HttpResult<List<MatchBean>>> getSubjectList(@QueryMap Map<String, String> params);

    @GET("/my/alreadySubjec")
    Observable<HttpResult<List<MatchBean>>> getAlreadySubjects(@QueryMap Map<String, String> params);

    @GET("/composition/getCompositionByID")
    Observable<HttpResult<CompositionBean>> getCompositionById(@QueryMap Map<String, String> params);

    @GET("/composition/getCompositionSubjectCrunchies")
    Observable<HttpResult<List<ChartItemBean>>> getCompositionSubjectCrunchies(
            @QueryMap Map<String, String> params
    );

    @GET("/comment/getcommentpage")
    Observable<HttpResult<List<CommentBean>>> getCommentPage(@QueryMap Map<String, String> params);

    @GET("/chart/getChartAllInfo")
    Observable<HttpResult<List<ChartsBean>>> getChartAllInfo(@QueryMap Map<String, String> params);

    @GET("/chart/GetChartSlide")
    Observable<HttpResult<List<ChartsBean>>> getChartSlides(@QueryMap Map<String, String> params);

    @GET("/my/watchTheHistory")
    Observable<HttpResult<List<HistoryBean>>> getWatchHistory(@QueryMap Map<String, String> params);

    @GET("/my/composition")
    Observable<HttpResult<List<MyWorksBean>>> getMyCompositions(@QueryMap Map<String, String> params);

    @GET("/my/favorite")
    Observable<HttpResult<List<MyWorksBean>>> getFavorites(@QueryMap Map<String, String> params);

    @GET("/my/thumbup")
    Observable<HttpResult<List<MyWorksBean>>> getMyThumbups(@QueryMap Map<String, String> params);

    /**
     * This is the only fixed-path endpoint that takes no arguments at all, so its request never
     * has a query string.
     */
    @GET("/getclassify/columnClassifyName")
    Observable<HttpResult<List<WorksType>>> getColumnClassifyNames();

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * IntResponse is decoded directly rather than through HttpResult, so its fields are read
     * differently from the list endpoints.
     */
    @GET("/comment/getcount")
    Observable<IntResponse> getCommentCount(@QueryMap Map<String, String> params);

    @GET("/my/fs")
    Observable<HttpResult<List<UserInfoBean>>> getFans(@QueryMap Map<String, String> params);

    @GET("/my/gz")
    Observable<HttpResult<List<UserInfoBean>>> getFollowing(@QueryMap Map<String, String> params);

    @GET("/my/gzAndFs")
    Observable<HttpResult<List<UserInfoBean>>> getFollowingAndFans(@QueryMap Map<String, String> params);

    @GET("/my/myAndToWho")
    Observable<HttpResult<MemberInfo>> getMyAndToWho(@QueryMap Map<String, String> params);

    @GET("/my/background")
    Observable<HttpResult<List<CustomBgBean>>> getBackgrounds(@QueryMap Map<String, String> params);

    @GET("/resume/myResume")
    Observable<HttpResult<MyResumeBean>> getMyResume(@QueryMap Map<String, String> params);

    @GET("/resume/managementResume")
    Observable<HttpResult<List<WordBean>>> getManagementResumes(@QueryMap Map<String, String> params);

    /**
     * Although it fetches data, this method is a POST. Its map goes to the converter as the
     * request body, and because values are Object, each one is serialized according to its runtime
     * type.
     */
    @POST("/my/getAddressList")
    Observable<HttpResult<ContactsFriends>> getAddressList(@Body Map<String, Object> body);

    @GET("/resume/browseResume")
    Observable<HttpResult<List<LookBean>>> browseResume(@QueryMap Map<String, String> params);

    @GET("/resume/interviewInvite")
    Observable<HttpResult<List<InterviewBean>>> getInterviewInvites(@QueryMap Map<String, String> params);

    @GET("/ticket2/purchaseHistory")
    Observable<HttpResult<List<CouponBean>>> getPurchaseHistory(@QueryMap Map<String, String> params);

    @GET("/order/getECommerceOrder")
    Observable<HttpResult<List<OrderBean>>> getECommerceOrders(@QueryMap Map<String, String> params);

    @GET("/ticket2/getcouponApp")
    Observable<HttpResult<List<CouponBean>>> getCouponApp(@QueryMap Map<String, String> params);

    @GET("/purse/integralHistory")
    Observable<HttpResult<List<PointDetailsBean>>> getIntegralHistory(@QueryMap Map<String, String> params);

    /**
     * The payload is left as Object, so its runtime shape depends on the converter. Callers must
     * check its type before casting.
     */
    @GET("/purse/integral")
    Observable<HttpResult<Object>> getIntegral(@QueryMap Map<String, String> params);

    @GET("/ticket2/getPrebuyticketClass")
    Observable<HttpResult<OffersListBean>> getPrebuyTicketClass(@QueryMap Map<String, String> params);

    @GET("/message/getCommentMessages")
    Observable<HttpResult<List<MessageComment>>> getCommentMessages(@QueryMap Map<String, String> params);

    @GET("/message/getThumbupMessages")
    Observable<HttpResult<List<MessageThumbup>>> getThumbupMessages(@QueryMap Map<String, String> params);

    @GET("/message/getFansMessages")
    Observable<HttpResult<List<MessageFans>>> getFansMessages(@QueryMap Map<String, String> params);

    @GET("/message/getClassifyCount")
    Observable<HttpResult<MessageCount>> getClassifyMessageCount(@QueryMap Map<String, String> params);

    /**
     * This decodes into StringArrayResponse instead of HttpResult, as does the endpoint below, so
     * neither shares the wrapper handling used by the list endpoints.
     */
    @GET("/searchword/hottop")
    Observable<StringArrayResponse> getHotSearchWords(@QueryMap Map<String, String> params);

    @GET("/searchword/getHotTopPrestrain")
    Observable<StringArrayResponse> getHotTopPrestrain(@QueryMap Map<String, String> params);

    @GET("/member/getAllCity")
    Observable<HttpResult<List<CityBean>>> getAllCities(@QueryMap Map<String, String> params);

    @GET("/subject/GetArea")
    Observable<HttpResult<List<PlaceBean>>> getAreas(@QueryMap Map<String, String> params);

    @GET("/subject/GetGroup")
    Observable<HttpResult<List<GroupBean>>> getGroups(@QueryMap Map<String, String> params);

    @GET("/searchmember/topMember")
    Observable<HttpResult<List<UserInfoBean>>> getTopMembers(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/ticket2/changeStatus")
    Observable<StringArrayResponse> changeTicketStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/resume/DeleteVideoResume")
    Observable<GeneralResponse> deleteVideoResume(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/my/saveBackground")
    Observable<GeneralResponse> saveBackground(@FieldMap Map<String, String> params);

    /**
     * This write returns IntResponse rather than GeneralResponse, so its result is read as a
     * number.
     */
    @FormUrlEncoded
    @POST("/my/setPrivacy")
    Observable<IntResponse> setPrivacy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/composition/addShortComposition")
    Observable<GeneralResponse> addShortComposition(@FieldMap Map<String, String> params);

    @Multipart
    @POST("/fileLoad/uploadFile")
    Observable<ResponseBody> uploadFile(@Part MultipartBody.Part file,
                               @Part("memberCode") RequestBody memberCode);

    /**
     * Unlike the RequestBody parts in the other uploads, this String part goes through the
     * configured request body converter. Its bytes on the wire therefore depend on that converter,
     * not just on the string.
     */
    @Multipart
    @POST("/fileLoad/uploadImg")
    Observable<StringArrayResponse> uploadImage(@Part MultipartBody.Part file,
                                       @Part("fileName") String fileName);

    /**
     * The arguments have the same shape as uploadFile's, but the reply is decoded into
     * HttpResult<Object> instead of being handed back raw.
     */
    @Multipart
    @POST("/fileLoad/uploadPhoto")
    Observable<HttpResult<Object>> uploadPhoto(@Part MultipartBody.Part file,
                                      @Part("memberCode") RequestBody memberCode);

    /**
     * This and refreshUploadInfo both post form fields and decode into UploadInfo. They differ
     * only in path and in what the server does with the request.
     */
    @FormUrlEncoded
    @POST("/fileLoad/getUploadInfo")
    Observable<HttpResult<UploadInfo>> getUploadInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/fileLoad/refreshUploadInfo")
    Observable<HttpResult<UploadInfo>> refreshUploadInfo(@FieldMap Map<String, String> params);

    /**
     * No fixed path is given, so the caller supplies the full address. The map is serialized by
     * the converter as the body. The four methods here have the same shape and differ only in the
     * second type argument of OthersResult, which picks the payload class.
     */
    @POST
    Observable<OthersResult<String[], AliPayOrderBean>> requestAliPay(@Url String url, @Body Map<String, String> body);

    @POST
    Observable<OthersResult<String[], WxPayOrderBean>> requestWxPay(@Url String url, @Body Map<String, String> body);

    @POST
    Observable<OthersResult<String[], DevicesAllBean>> fetchDevices(@Url String url, @Body Map<String, String> body);

    @POST
    Observable<OthersResult<String[], OrderCheckBean>> checkOrder(@Url String url, @Body Map<String, String> body);

    @FormUrlEncoded
    @POST("/purse/pointToCoupon")
    Observable<GeneralResponse> pointToCoupon(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/member/updateArea")
    Observable<GeneralResponse> updateMemberArea(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/member/updateSex")
    Observable<GeneralResponse> updateSex(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/member/updateBirthDate")
    Observable<GeneralResponse> updateBirthDate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/resume/save")
    Observable<GeneralResponse> saveResume(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/resume/DeleteResume")
    Observable<GeneralResponse> deleteResume(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/resume/rechristen")
    Observable<GeneralResponse> rechristenResume(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/resume/alterLabel")
    Observable<GeneralResponse> alterResumeLabel(@FieldMap Map<String, String> params);

    /**
     * Registration and appLogin both decode into LoginResultBean, while loginByPhone below decodes
     * into LoginByMobileResult. Callers must handle the two login results separately.
     */
    @FormUrlEncoded
    @POST("/login/registerByPhone")
    Observable<HttpResult<LoginResultBean>> registerByPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/login/appLogin")
    Observable<HttpResult<LoginResultBean>> appLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/login/loginByPhone")
    Observable<HttpResult<LoginByMobileResult>> loginByPhone(@FieldMap Map<String, String> params);

    /**
     * The three sendSms endpoints have the same shape and return GeneralResponse. Only the path
     * decides which kind of code the server sends.
     */
    @FormUrlEncoded
    @POST("/sendSms/bindingCode")
    Observable<GeneralResponse> sendBindingCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/sendSms/registerCode")
    Observable<GeneralResponse> sendRegisterCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/sendSms/resetPasswordCode")
    Observable<GeneralResponse> resetPasswordCode(@FieldMap Map<String, String> params);

    /**
     * The payload is typed as a String inside HttpResult, unlike the GeneralResponse used by most
     * form posts.
     */
    @FormUrlEncoded
    @POST("/login/resetPassword")
    Observable<HttpResult<String>> resetLoginPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/member/mobileBinding")
    Observable<HttpResult<String>> bindMobile(@FieldMap Map<String, String> params);

    /**
     * Unlike the form-encoded member actions around it, this sends its map as a
     * converter-serialized body. Object values allow nested or non-string entries.
     */
    @POST("/member/allAttention")
    Observable<GeneralResponse> allAttention(@Body Map<String, Object> params);

    @FormUrlEncoded
    @POST("/member/thumbup")
    Observable<GeneralResponse> thumbupMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/member/attention")
    Observable<GeneralResponse> attentionMember(@FieldMap Map<String, String> params);

    /**
     * This is the only member action here whose reply holds a list of CompositionBean rather than
     * a plain status.
     */
    @FormUrlEncoded
    @POST("/member/ballot")
    Observable<HttpResult<List<CompositionBean>>> ballotMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/member/report")
    Observable<GeneralResponse> reportMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/member/retransmit")
    Observable<GeneralResponse> retransmitMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/member/public")
    Observable<GeneralResponse> publicMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/member/notInterest")
    Observable<GeneralResponse> notInterestMember(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/member/favorite")
    Observable<GeneralResponse> favoriteMember(@FieldMap Map<String, String> params);

    /**
     * Retrofit replaces {requestName} with the argument, percent-encoding it so that a "/" inside
     * becomes %2F rather than adding a path segment. A null value throws IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("/my/{requestName}")
    Observable<GeneralResponse> postMyAction(@Path("requestName") String requestName, @FieldMap Map<String, String> params);

    /**
     * Like setPrivacy, this form post returns IntResponse.
     */
    @FormUrlEncoded
    @POST("/my/continuePublic")
    Observable<IntResponse> continuePublic(@FieldMap Map<String, String> params);

    /**
     * This posts form fields and returns only a GeneralResponse status, so callers get no updated
     * CompositionBean back.
     */
    @FormUrlEncoded
    @POST("/composition/logicallyDelete")
    Observable<GeneralResponse> logicallyDeleteComposition(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/ticket2/generatePrebuyTicket")
    Observable<GeneralResponse> generatePrebuyTicket(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/comment/publishcomment")
    Observable<GeneralResponse> publishComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/comment/thumbup")
    Observable<GeneralResponse> thumbupComment(@FieldMap Map<String, String> params);

    /**
     * The form map is sent unchanged, so the field names must be exactly what this endpoint
     * expects.
     */
    @FormUrlEncoded
    @POST("/composition/recordComposition")
    Observable<GeneralResponse> recordComposition(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/subject/enlist")
    Observable<GeneralResponse> enlistSubject(@FieldMap Map<String, String> params);


    /**
     * This is a generic POST to any address. It decodes the first OthersResult type argument as
     * String and leaves the second untyped.
     */
    @POST
    Observable<OthersResult<String, Object>> postUrlForString(@Url String url, @Body Map<String, String> body);

    /**
     * Both OthersResult type arguments are Object here, so callers must inspect the decoded values
     * themselves.
     */
    @POST
    Observable<OthersResult<Object, Object>> postUrlForOthersResult(@Url String url, @Body Map<String, String> params);

    /**
     * The reply is handed back undecoded, so the caller parses it and must close the ResponseBody
     * afterwards.
     */
    @POST
    Observable<ResponseBody> postUrlForRaw(@Url String url, @Body Map<String, String> params);
}
