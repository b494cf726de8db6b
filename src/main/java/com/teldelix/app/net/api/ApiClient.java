/*
 * Gives the app one Retrofit client for its HTTP API, with one method per server call that hands
 * back an RxJava2 Observable for the caller to subscribe to. getInstance builds the object on
 * first use. Its constructor creates the shared OkHttpClient if absent, then a Retrofit with the
 * Gson converter and RxJava2 adapter, and stores the generated ApiService in a static field that
 * every wrapper reads. Most wrappers pass a parameter map through, some also pass a name string,
 * and the upload methods first turn a File into a multipart part. Results arrive in a few envelope
 * types or as a raw ResponseBody. Since the constructor is private and the wrappers are instance
 * methods, getInstance must run before any call.
 */
package com.teldelix.app.net.api;

import com.google.gson.GsonBuilder;
import com.teldelix.app.net.ProgressRequestBody;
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

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily created singleton that owns one OkHttpClient and one Retrofit ApiService. Every wrapper
 * below only forwards its arguments to the service, so the request path, method and response shape
 * come from the ApiService declaration.
 */
public class ApiClient {

    /**
     * Static and read by every wrapper; it stays null until the first getInstance call runs the
     * constructor, so it is only usable through an instance even though the field is static.
     */
    private static ApiService service;
    /**
     * Built at most once because of the constructor's null check; every request from every wrapper
     * shares this client's connection pool and its 30-second timeouts.
     */
    private static OkHttpClient client;

    //ApiClient 实例
    public static ApiClient instance;

    //Gson 转换器
    private static Converter.Factory converterFactory=GsonConverterFactory.create();
    //Rxjava2 适配器
    private static CallAdapter.Factory callAdapterFactory=RxJava2CallAdapterFactory.create();

    //懒汉式
    public static ApiClient getInstance(){
        // Unlocked first check: once the instance exists, every later call returns without taking
        // the class monitor.
        if (instance==null){
            // Locking on the class object makes threads that all saw a null instance at the same
            // moment run the inner block one at a time.
            synchronized (ApiClient.class){
                // Re-checked under the lock so a thread that waited while another thread built the
                // client does not run the constructor again and replace the static service.
                if (instance==null){
                    instance=new ApiClient();
                }
            }
        }
        // The public static field holds this same reference, but it is null until the first call
        // here.
        return instance;
    }

    /**
     * Private, so getInstance is the only route to an instance; it wires the static client and
     * service that all wrappers use.
     */
    private ApiClient(){
        new GsonBuilder().setLenient().create();
        // The timeouts apply per phase: a connect slower than 30 seconds, or a gap of more than 30
        // seconds between reads or between writes on an open connection, fails the request, and
        // the IOException reaches the subscriber's onError.
        if (client==null){
            client=new OkHttpClient().newBuilder()
                    //链接超时
                    .connectTimeout(30, TimeUnit.SECONDS)
                    //读取数据超时
                    .readTimeout(30,TimeUnit.SECONDS)
                    //写入超时
                    .writeTimeout(30,TimeUnit.SECONDS)
                    .build();
        }
        // The base URL is read from the teldelix.api.url system property only here, so changing
        // the property after the first getInstance has no effect. Retrofit's builder throws if the
        // value is not an HTTP URL or has a path that does not end in a slash.
        Retrofit retrofit=new Retrofit
                .Builder()
                .baseUrl(System.getProperty("teldelix.api.url", "https://api.example"))
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build();
        // Each service method returns a cold Observable: nothing is sent until subscription, and
        // each new subscription sends the request again. Because the adapter came from create(),
        // the call runs synchronously on the subscribing thread, so callers need their own
        // subscribeOn to keep it off the calling thread.
        service=retrofit.create(ApiService.class);
    }

    /**
     * Delegates to getCompositionById; many wrappers here call an ApiService method with a
     * different name, so search the service by the called name rather than the wrapper's.
     */
    public Observable<HttpResult<CompositionBean>> fetchComposition(Map<String, String> params){
        return ApiClient.service.getCompositionById(params);
    }

    public Observable<GeneralResponse> rechristenResume(Map<String, String> params){
        // The params map is sent exactly as the caller built it.
        return ApiClient.service.rechristenResume(params);
    }

    public Observable<HttpResult<List<CompositionBean>>> getAppHomepageVideos(Map<String, String> params){
        return ApiClient.service.getAppHomepageVideos(params);
    }

    public Observable<HttpResult<String>> resetLoginPassword(Map<String, String> params){
        // The response payload is the raw String inside HttpResult.
        return ApiClient.service.resetLoginPassword(params);
    }

    /**
     * Unlike most wrappers the map's values are Object, so non-string values reach the service as
     * they are, and how they are encoded is decided by the ApiService declaration and the Gson
     * converter.
     */
    public Observable<HttpResult<ContactsFriends>> fetchContacts(Map<String, Object> params){
        return ApiClient.service.getAddressList(params);
    }

    public Observable<GeneralResponse> saveBackground(Map<String, String> params){
        return ApiClient.service.saveBackground(params);
    }

    /**
     * Forwards to getNewestApply and yields a single ActContestantInfo rather than a list.
     */
    public Observable<HttpResult<ActContestantInfo>> fetchContestant(Map<String, String> params){
        return ApiClient.service.getNewestApply(params);
    }

    public Observable<GeneralResponse> publishComment(Map<String, String> params){
        return ApiClient.service.publishComment(params);
    }

    public Observable<HttpResult<List<CustomBgBean>>> fetchCustomBackgrounds(Map<String, String> params){
        return ApiClient.service.getBackgrounds(params);
    }

    public Observable<GeneralResponse> sendBindingCode(Map<String, String> params){
        return ApiClient.service.sendBindingCode(params);
    }

    public Observable<HttpResult<List<UserInfoBean>>> getFans(Map<String, String> params){
        return ApiClient.service.getFans(params);
    }

    public Observable<GeneralResponse> sendRegisterCode(Map<String, String> params){
        return ApiClient.service.sendRegisterCode(params);
    }

    public Observable<HttpResult<List<UserInfoBean>>> getFollowing(Map<String, String> params){
        return ApiClient.service.getFollowing(params);
    }

    /**
     * The service method is named resetPasswordCode, without the send prefix.
     */
    public Observable<GeneralResponse> sendResetPasswordCode(Map<String, String> params){
        return ApiClient.service.resetPasswordCode(params);
    }

    public Observable<HttpResult<List<GroupBean>>> fetchGroups(Map<String, String> params){
        return ApiClient.service.getGroups(params);
    }

    /**
     * Answers with IntResponse rather than GeneralResponse; continuePublic and getCommentCount use
     * the same envelope.
     */
    public Observable<IntResponse> setPrivacy(Map<String, String> params){
        return ApiClient.service.setPrivacy(params);
    }

    /**
     * Forwards to getWatchHistory.
     */
    public Observable<HttpResult<List<HistoryBean>>> fetchHistory(Map<String, String> params){
        return ApiClient.service.getWatchHistory(params);
    }

    /**
     * Forwards to getSystemPublic and yields one SystemPublish object.
     */
    public Observable<HttpResult<SystemPublish>> fetchSystemPublish(Map<String, String> params){
        return ApiClient.service.getSystemPublic(params);
    }

    public Observable<HttpResult<List<CompositionBean>>> getHotRecommend(Map<String, String> params){
        return ApiClient.service.getHotRecommend(params);
    }

    public Observable<GeneralResponse> thumbupMember(Map<String, String> params){
        return ApiClient.service.thumbupMember(params);
    }

    /**
     * StringArrayResponse is also the envelope of uploadImage, changeTicketStatus and
     * getHotTopPrestrain.
     */
    public Observable<StringArrayResponse> getHotSearchWords(Map<String, String> params){
        return ApiClient.service.getHotSearchWords(params);
    }

    public Observable<GeneralResponse> thumbupComment(Map<String, String> params){
        return ApiClient.service.thumbupComment(params);
    }

    /**
     * Forwards to getInterviewInvites.
     */
    public Observable<HttpResult<List<InterviewBean>>> fetchInterviews(Map<String, String> params){
        return ApiClient.service.getInterviewInvites(params);
    }

    public Observable<GeneralResponse> reportMember(Map<String, String> params){
        return ApiClient.service.reportMember(params);
    }

    public Observable<HttpResult<List<MatchBean>>> getAlreadySubjects(Map<String, String> params){
        return ApiClient.service.getAlreadySubjects(params);
    }

    public Observable<GeneralResponse> retransmitMember(Map<String, String> params){
        return ApiClient.service.retransmitMember(params);
    }

    public Observable<HttpResult<List<LookBean>>> browseResume(Map<String, String> params){
        return ApiClient.service.browseResume(params);
    }

    /**
     * Returns a list of CompositionBean, while the other member actions here such as thumbupMember
     * or reportMember return only a GeneralResponse.
     */
    public Observable<HttpResult<List<CompositionBean>>> ballotMember(Map<String, String> params){
        return ApiClient.service.ballotMember(params);
    }

    public Observable<HttpResult<List<ChartItemBean>>> getCompositionChartCrunchies(Map<String, String> params){
        return ApiClient.service.getCompositionChartCrunchies(params);
    }

    public Observable<HttpResult<List<CompositionBean>>> searchCompositionByTitleAndClassAndSubject(Map<String, String> params){
        return ApiClient.service.searchCompositionByTitleAndClassAndSubject(params);
    }

    public Observable<HttpResult<List<MatchBean>>> getSubjectList(Map<String, String> params){
        return ApiClient.service.getSubjectList(params);
    }

    /**
     * With Object as the payload type, Gson builds generic values: a JSON object becomes a map and
     * a JSON number becomes a Double, so a payload of 5 arrives as 5.0.
     */
    public Observable<HttpResult<Object>> fetchIntegral(Map<String, String> params){
        return ApiClient.service.getIntegral(params);
    }

    /**
     * Forwards to getClassifyMessageCount.
     */
    public Observable<HttpResult<MessageCount>> fetchMessageCount(Map<String, String> params){
        return ApiClient.service.getClassifyMessageCount(params);
    }

    public Observable<HttpResult<List<MyWorksBean>>> getFavorites(Map<String, String> params){
        return ApiClient.service.getFavorites(params);
    }

    /**
     * Forwards to getMyAndToWho and returns one MemberInfo.
     */
    public Observable<HttpResult<MemberInfo>> fetchMemberInfo(Map<String, String> params){
        return ApiClient.service.getMyAndToWho(params);
    }

    public Observable<HttpResult<List<MyWorksBean>>> getMyThumbups(Map<String, String> params){
        return ApiClient.service.getMyThumbups(params);
    }

    public Observable<HttpResult<List<MyWorksBean>>> getMyCompositions(Map<String, String> params){
        return ApiClient.service.getMyCompositions(params);
    }

    /**
     * Forwards to getCommentMessages; fetchMessageFans and fetchMessageThumbups follow the same
     * pattern with their own message types.
     */
    public Observable<HttpResult<List<MessageComment>>> fetchMessageComments(Map<String, String> params){
        return ApiClient.service.getCommentMessages(params);
    }

    public Observable<HttpResult<List<UserInfoBean>>> getFollowingAndFans(Map<String, String> params){
        return ApiClient.service.getFollowingAndFans(params);
    }

    public Observable<HttpResult<List<MessageFans>>> fetchMessageFans(Map<String, String> params){
        return ApiClient.service.getFansMessages(params);
    }

    /**
     * The file is wrapped as an octet-stream form part named file, with name used both as the
     * part's filename and as the service's second argument. OkHttp reads the file only when the
     * request body is written, so the file must still exist and be readable when the Observable is
     * subscribed, not just when this method returns.
     */
    public Observable<StringArrayResponse> uploadImage(String name, File file){
        RequestBody requestFile= RequestBody
                .create(MediaType.parse("application/octet-stream"),file);
        MultipartBody.Part part=MultipartBody
                .Part
                .createFormData("file",name,requestFile);
        return ApiClient.service.uploadImage(part,name);
    }

    /**
     * Forwards to getCouponApp.
     */
    public Observable<HttpResult<List<CouponBean>>> fetchCoupons(Map<String, String> params){
        return ApiClient.service.getCouponApp(params);
    }

    public Observable<HttpResult<List<MessageThumbup>>> fetchMessageThumbups(Map<String, String> params){
        return ApiClient.service.getThumbupMessages(params);
    }

    /**
     * The HttpResult<String> carries whatever string the server returns for that call.
     */
    public Observable<HttpResult<String>> bindMobile(Map<String, String> params){
        return ApiClient.service.bindMobile(params);
    }

    /**
     * Forwards to getMyResume.
     */
    public Observable<HttpResult<MyResumeBean>> fetchResume(Map<String, String> params){
        return ApiClient.service.getMyResume(params);
    }

    public Observable<GeneralResponse> updateMemberArea(Map<String, String> params){
        return ApiClient.service.updateMemberArea(params);
    }

    /**
     * Forwards to getChartAllInfo.
     */
    public Observable<HttpResult<List<ChartsBean>>> fetchCharts(Map<String, String> params){
        return ApiClient.service.getChartAllInfo(params);
    }

    public Observable<GeneralResponse> updateBirthDate(Map<String, String> params){
        return ApiClient.service.updateBirthDate(params);
    }

    /**
     * Forwards to getPrebuyTicketClass and yields a single OffersListBean.
     */
    public Observable<HttpResult<OffersListBean>> fetchOffers(Map<String, String> params){
        return ApiClient.service.getPrebuyTicketClass(params);
    }

    public Observable<GeneralResponse> updateSex(Map<String, String> params){
        return ApiClient.service.updateSex(params);
    }

    /**
     * Forwards to getECommerceOrders.
     */
    public Observable<HttpResult<List<OrderBean>>> fetchOrders(Map<String, String> params){
        return ApiClient.service.getECommerceOrders(params);
    }

    public Observable<GeneralResponse> favoriteMember(Map<String, String> params){
        return ApiClient.service.favoriteMember(params);
    }

    /**
     * Forwards to getAreas.
     */
    public Observable<HttpResult<List<PlaceBean>>> fetchPlaces(Map<String, String> params){
        return ApiClient.service.getAreas(params);
    }

    /**
     * The body is not run through Gson; the subscriber gets the raw ResponseBody and must read or
     * close it, as OkHttp requires, to release the connection.
     */
    public Observable<ResponseBody> postUrlForRaw(String name, Map<String, String> params){
        return ApiClient.service.postUrlForRaw(name, params);
    }

    /**
     * Forwards to getIntegralHistory.
     */
    public Observable<HttpResult<List<PointDetailsBean>>> fetchPointDetails(Map<String, String> params){
        return ApiClient.service.getIntegralHistory(params);
    }

    public Observable<IntResponse> continuePublic(Map<String, String> params){
        return ApiClient.service.continuePublic(params);
    }

    public Observable<GeneralResponse> publicMember(Map<String, String> params){
        return ApiClient.service.publicMember(params);
    }

    public Observable<GeneralResponse> logicallyDeleteComposition(Map<String, String> params){
        return ApiClient.service.logicallyDeleteComposition(params);
    }

    public Observable<HttpResult<List<CompositionBean>>> guessYouLike(Map<String, String> params){
        return ApiClient.service.guessYouLike(params);
    }

    public Observable<GeneralResponse> deleteVideoResume(Map<String, String> params){
        return ApiClient.service.deleteVideoResume(params);
    }

    public Observable<GeneralResponse> recordComposition(Map<String, String> params){
        return ApiClient.service.recordComposition(params);
    }

    public Observable<GeneralResponse> deleteResume(Map<String, String> params){
        return ApiClient.service.deleteResume(params);
    }

    public Observable<StringArrayResponse> changeTicketStatus(Map<String, String> params){
        return ApiClient.service.changeTicketStatus(params);
    }

    public Observable<GeneralResponse> pointToCoupon(Map<String, String> params){
        return ApiClient.service.pointToCoupon(params);
    }

    public Observable<GeneralResponse> generatePrebuyTicket(Map<String, String> params){
        return ApiClient.service.generatePrebuyTicket(params);
    }

    /**
     * Takes Object values like fetchContacts.
     */
    public Observable<GeneralResponse> allAttention(Map<String, Object> params){
        return ApiClient.service.allAttention(params);
    }

    public Observable<HttpResult<List<WordBean>>> getManagementResumes(Map<String, String> params){
        return ApiClient.service.getManagementResumes(params);
    }

    public Observable<HttpResult<MatchBean>> getSubjectInfo(Map<String, String> params){
        return ApiClient.service.getSubjectInfo(params);
    }

    public Observable<StringArrayResponse> getHotTopPrestrain(Map<String, String> params){
        return ApiClient.service.getHotTopPrestrain(params);
    }

    public Observable<HttpResult<List<ChartItemBean>>> getShortCompositionSubjectCrunchies(Map<String, String> params){
        return ApiClient.service.getShortCompositionSubjectCrunchies(params);
    }

    /**
     * Forwards to getUploadInfo; refreshUploadInfo below returns the same UploadInfo type from a
     * separate service method.
     */
    public Observable<HttpResult<UploadInfo>> fetchUploadInfo(Map<String, String> params){
        return ApiClient.service.getUploadInfo(params);
    }

    public Observable<HttpResult<List<MatchBean>>> getAllSubjectList(Map<String, String> params){
        return ApiClient.service.getAllSubjectList(params);
    }

    public Observable<HttpResult<List<UserInfoBean>>> searchMembers(Map<String, String> params){
        return ApiClient.service.searchMembers(params);
    }

    /**
     * Forwards to getAllCities.
     */
    public Observable<HttpResult<List<CityBean>>> fetchCities(Map<String, String> params){
        return ApiClient.service.getAllCities(params);
    }

    public Observable<HttpResult<List<UserInfoBean>>> getTopMembers(Map<String, String> params){
        return ApiClient.service.getTopMembers(params);
    }

    public Observable<HttpResult<List<CompositionBean>>> getCompositionsBySubjectClass(Map<String, String> params){
        return ApiClient.service.getCompositionsBySubjectClass(params);
    }

    /**
     * Forwards to searchCompositionByTitleAndClassApp and yields one SearchVideobean, while
     * searchCompositionByTitleAndClassAndSubject returns a plain list of compositions.
     */
    public Observable<HttpResult<SearchVideobean>> searchVideos(Map<String, String> params){
        return ApiClient.service.searchCompositionByTitleAndClassApp(params);
    }

    public Observable<HttpResult<List<ChartsBean>>> getChartSlides(Map<String, String> params){
        return ApiClient.service.getChartSlides(params);
    }

    public Observable<GeneralResponse> notInterestMember(Map<String, String> params){
        return ApiClient.service.notInterestMember(params);
    }

    public Observable<HttpResult<List<CouponBean>>> getPurchaseHistory(Map<String, String> params){
        return ApiClient.service.getPurchaseHistory(params);
    }

    /**
     * Forwards to loginByPhone and yields LoginByMobileResult, whereas login and registerByPhone
     * both yield LoginResultBean.
     */
    public Observable<HttpResult<LoginByMobileResult>> loginByMobile(Map<String, String> params){
        return ApiClient.service.loginByPhone(params);
    }

    public Observable<HttpResult<List<CompositionBean>>> getByWhatCount(Map<String, String> params){
        return ApiClient.service.getByWhatCount(params);
    }

    /**
     * Forwards to appLogin.
     */
    public Observable<HttpResult<LoginResultBean>> login(Map<String, String> params){
        return ApiClient.service.appLogin(params);
    }

    public Observable<HttpResult<MatchBean>> getSubjectById(Map<String, String> params){
        return ApiClient.service.getSubjectById(params);
    }

    public Observable<GeneralResponse> alterResumeLabel(Map<String, String> params){
        return ApiClient.service.alterResumeLabel(params);
    }

    public Observable<HttpResult<List<ChartItemBean>>> getCompositionSubjectCrunchies(Map<String, String> params){
        return ApiClient.service.getCompositionSubjectCrunchies(params);
    }

    public Observable<GeneralResponse> saveResume(Map<String, String> params){
        return ApiClient.service.saveResume(params);
    }

    public Observable<IntResponse> getCommentCount(Map<String, String> params){
        return ApiClient.service.getCommentCount(params);
    }

    public Observable<HttpResult<UploadInfo>> refreshUploadInfo(Map<String, String> params){
        return ApiClient.service.refreshUploadInfo(params);
    }

    /**
     * Forwards to getCommentPage.
     */
    public Observable<HttpResult<List<CommentBean>>> fetchComments(Map<String, String> params){
        return ApiClient.service.getCommentPage(params);
    }

    public Observable<HttpResult<LoginResultBean>> registerByPhone(Map<String, String> params){
        return ApiClient.service.registerByPhone(params);
    }

    /**
     * name is passed as the first service argument next to the map; how the service uses it is set
     * by its ApiService declaration, as with the other wrappers that take a name.
     */
    public Observable<HttpResult<List<CompositionBean>>> getCompositionsByUrl(String name, Map<String, String> params){
        return ApiClient.service.getCompositionsByUrl(name, params);
    }

    /**
     * The OthersResult envelope takes two type arguments, here String[] and DevicesAllBean;
     * checkOrder and both pay-order wrappers use the same String[] first argument.
     */
    public Observable<OthersResult<String[], DevicesAllBean>> fetchDevices(String name, Map<String, String> params){
        return ApiClient.service.fetchDevices(name, params);
    }

    /**
     * Forwards to requestWxPay; createAliPayOrder does the same through requestAliPay.
     */
    public Observable<OthersResult<String[], WxPayOrderBean>> createWxPayOrder(String name, Map<String, String> params){
        return ApiClient.service.requestWxPay(name, params);
    }

    /**
     * Returns OthersResult with String and Object type arguments, so the second part arrives as
     * Gson's generic maps, lists and Doubles.
     */
    public Observable<OthersResult<String, Object>> postUrlForString(String name, Map<String, String> params){
        return ApiClient.service.postUrlForString(name, params);
    }

    public Observable<GeneralResponse> postMyAction(String name, Map<String, String> params){
        return ApiClient.service.postMyAction(name, params);
    }

    public Observable<GeneralResponse> attentionMember(Map<String, String> params){
        return ApiClient.service.attentionMember(params);
    }

    /**
     * Both type arguments are Object, so the subscriber receives Gson's generic structures for
     * both.
     */
    public Observable<OthersResult<Object, Object>> postUrlForOthersResult(String name, Map<String, String> params){
        return ApiClient.service.postUrlForOthersResult(name, params);
    }

    public Observable<GeneralResponse> addShortComposition(Map<String, String> params){
        return ApiClient.service.addShortComposition(params);
    }

    /**
     * The only wrapper that takes no arguments.
     */
    public Observable<HttpResult<List<WorksType>>> fetchWorksTypes(){
        return ApiClient.service.getColumnClassifyNames();
    }

    public Observable<OthersResult<String[], OrderCheckBean>> checkOrder(String name, Map<String, String> params){
        return ApiClient.service.checkOrder(name, params);
    }

    public Observable<GeneralResponse> enlistSubject(Map<String, String> params){
        return ApiClient.service.enlistSubject(params);
    }

    /**
     * url is passed through unchanged; the raw ResponseBody must be read or closed by the
     * subscriber to release the connection.
     */
    public Observable<ResponseBody> downloadFile(String url){
        return ApiClient.service.downloadFile(url);
    }

    //带进度的文件上传
    public Observable<ResponseBody> uploadWithProgress(
            String realName,
            File file,
            ProgressRequestBody requestBody){
        // realName travels as a separate description part next to the file part.
        RequestBody description=RequestBody.create(MediaType.parse("multiple/form-data"),realName);
        // The file contributes only its name: a file at /tmp/a.mp4 gives the filename a.mp4, while
        // the bytes sent come entirely from requestBody, so the two must describe the same upload.
        MultipartBody.Part part=MultipartBody
                .Part
                .createFormData("file",file.getName(),requestBody);
        return ApiClient.service.uploadFile(part,description);
    }

    /**
     * Unlike uploadWithProgress, the body is built straight from the file, and the result is
     * decoded as HttpResult with an untyped payload.
     */
    public Observable<HttpResult<Object>> uploadPhoto(String realName,File file){
        RequestBody body=RequestBody.create(MediaType.parse("multiple/form-data"),file);
        RequestBody descriptionBody=RequestBody.create(MediaType.parse("multiple/form-data"),realName);
        MultipartBody.Part part=MultipartBody
                .Part
                .createFormData("file",file.getName(),body);
        return ApiClient.service.uploadPhoto(part,descriptionBody);
    }

    /**
     * Forwards to requestAliPay, with name passed through as the first argument.
     */
    public Observable<OthersResult<String[], AliPayOrderBean>> createAliPayOrder(String name, Map<String, String> params){
        return ApiClient.service.requestAliPay(name, params);
    }

}
