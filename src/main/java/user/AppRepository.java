/*
 * Builds one Retrofit client over the private Api interface, with JSON converted by Gson and calls
 * returned as RxJava 2 types. Each public method builds the request body as a map, calls the
 * matching Api route, and wraps it either in ioToMain, returning it unstarted to the caller, or in
 * send. The auth token is state kept by RetrofitHelper: login, signUp and resetPassword store the
 * token of the returned user, and logout and deleteAccount clear it. getChannel also writes into
 * the current user held by UserManager. Call getInstance first; the constructor is private.
 */
package user;

import android.util.Log;

import com.google.gson.JsonObject;
import com.mingle.twine.models.ChannelSettings;
import com.mingle.twine.models.CreditProduct;
import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.FeedVideo;
import com.mingle.twine.models.IapTransaction;
import com.mingle.twine.models.User;
import com.mingle.twine.models.UserPhoto;
import com.mingle.twine.models.UserVideo;
import com.mingle.twine.models.response.VerificationResult;
import com.mingle.twine.models.requests.ReportUser;
import com.mingle.twine.models.requests.UpdateFeedSearchHidden;
import com.mingle.twine.models.requests.UpdateUserSetting;
import com.mingle.twine.models.response.charm.CharmSendResponse;
import com.mingle.twine.models.response.FeedUserResponse;
import com.mingle.twine.models.response.MyFansCountResponse;
import com.mingle.twine.models.response.RewindResponse;
import com.mingle.twine.net.RetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.config.ApiConfig;
import data.UserManager;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every call the app makes to its server, at ApiConfig.BASE_URL. Each call runs on the io
 * scheduler and answers on the main thread; a refused call fails with retrofit's HttpException,
 * which ErrorParser turns into the server's BaseError. The calls that return nothing
 * (saveUser, updateUserPushToken, sendScreenViewTracking) are sent at once and only log a failure.
 */
public class AppRepository {
    private static final String TAG = "AppRepository";
    /**
     * Created on first use by getInstance and kept for the life of the process.
     */
    private static AppRepository instance;

    /**
     * Retrofit's generated implementation of Api, made once in the constructor and shared by every
     * call.
     */
    private final Api api;

    private AppRepository() {
        // The builder gets 30-second connect and read timeouts, then goes through
        // RetrofitHelper.configureClient before it is built.
        OkHttpClient client = RetrofitHelper.configureClient(new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS))
                .build();
        // The "/" is appended because Retrofit requires a base URL that ends in a slash; the
        // relative route paths such as "api/sessions" then resolve beneath it.
        api = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * Synchronized, so threads calling it together for the first time still get a single instance.
     */
    public static synchronized AppRepository getInstance() {
        if (instance == null) {
            instance = new AppRepository();
        }
        return instance;
    }

    // region Account

    /** Signs in; the user comes back with its auth token, which later calls carry. */
    public Single<User> login(String email, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        // doOnSuccess sits upstream of the thread switch, so the token is stored on the io thread
        // before the main-thread subscriber receives the user.
        return ioToMain(api.login(body).doOnSuccess(AppRepository::onSignedIn));
    }

    public Single<User> signUp(String name, String email, String password, String gender, int yearOfBirth) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("email", email);
        body.put("password", password);
        body.put("gender", gender);
        // year_of_birth goes into the JSON as a number, not a string.
        body.put("year_of_birth", yearOfBirth);
        return ioToMain(api.signUp(body).doOnSuccess(AppRepository::onSignedIn));
    }

    /** Asks the server to send a reset token for the account with this email. */
    public Completable forgotPassword(String email) {
        Map<String, Object> body = new HashMap<>();
        body.put("email", email);
        // A Completable takes no response body: the caller learns only success or failure.
        return ioToMain(api.forgotPassword(body));
    }

    /** Sets a new password with the reset token; the user is signed in with it. */
    public Single<User> resetPassword(String token, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("token", token);
        body.put("password", password);
        return ioToMain(api.resetPassword(body).doOnSuccess(AppRepository::onSignedIn));
    }

    public Completable deleteAccount(int userId) {
        // The token is cleared only when the server confirms the deletion; after a failure it
        // stays set.
        return ioToMain(api.deleteAccount(userId).doOnComplete(() -> RetrofitHelper.setAuthToken(null)));
    }

    public Completable logout() {
        // As with deleteAccount, a failed logout keeps the token.
        return ioToMain(api.logout().doOnComplete(() -> RetrofitHelper.setAuthToken(null)));
    }

    // endregion

    // region User and settings

    public Observable<User> updateUser(int userId, User user) {
        return ioToMain(api.updateUser(userId, user));
    }

    public void saveUser(int userId, User user) {
        // The same route as updateUser, but ignoreElements drops the returned user and send starts
        // the call at once, so a caller learns nothing of the result.
        send(api.updateUser(userId, user).ignoreElements());
    }

    public Observable<Object> updateUserSetting(int userId, UpdateUserSetting request) {
        return ioToMain(api.updateUserSetting(userId, request));
    }

    public Observable<Object> updateFeedSearchHidden(int userId, UpdateFeedSearchHidden request) {
        return ioToMain(api.updateFeedSearchHidden(userId, request));
    }

    /** Sends a photo (base64 JPEG) for verification; the answer is the verification result. */
    public Single<VerificationResult> verifyPhoto(int userId, String photoBase64, String source) {
        Map<String, Object> body = new HashMap<>();
        body.put("photo", photoBase64);
        body.put("source", source);
        return ioToMain(api.verifyPhoto(userId, body));
    }

    /** Uploads a photo (the file, base64) the user took; the answer is the stored photo. */
    public Single<UserPhoto> uploadPhoto(int userId, String photoBase64) {
        Map<String, Object> body = new HashMap<>();
        body.put("photo", photoBase64);
        return ioToMain(api.uploadPhoto(userId, body));
    }

    /** Uploads a video (the file, base64) the user recorded, named by its caption; the answer is the stored video. */
    public Single<UserVideo> uploadVideo(int userId, String name, String videoBase64) {
        Map<String, Object> body = new HashMap<>();
        body.put("name", name);
        body.put("video", videoBase64);
        return ioToMain(api.uploadVideo(userId, body));
    }

    public void updateUserPushToken(int userId, Map<String, Object> params) {
        send(api.updateUserPushToken(userId, params));
    }

    /** Fetches the user's channel settings and keeps them on the current user. */
    public Single<ChannelSettings> getChannel(int userId) {
        // Runs on the io thread before delivery. The channel is stored only if the current user is
        // still this id, for example not after a sign-out meanwhile; the caller receives the
        // channel either way.
        return ioToMain(api.getChannel(userId).doOnSuccess(channel -> {
            User user = UserManager.INSTANCE.getCurrentUser();
            if (user != null && user.getId() == userId) {
                user.setChannelSettings(channel);
                UserManager.INSTANCE.saveUser(user);
            }
        }));
    }

    public void sendScreenViewTracking(int userId) {
        Map<String, Object> body = new HashMap<>();
        // Always reports the same screen name, so the only variable is the user id in the path.
        body.put("screen", "power_account");
        send(api.sendScreenViewTracking(userId, body));
    }

    // endregion

    // region Users to meet

    /** One page of users to meet, less the ids the app has already shown (excludedUserIds). */
    public Single<ArrayList<FeedUser>> getMeetUsers(int page, List<Long> excludedUserIds) {
        // The ids go as one comma-separated query value: [12, 40, 7] becomes "12,40,7", and a null
        // or empty list sends an empty string.
        return ioToMain(api.getMeetUsers(page, join(excludedUserIds)));
    }

    public Single<ArrayList<FeedUser>> loadFeedUsers(List<String> userIds, boolean checkMatched) {
        // The string ids are joined the same way; checkMatched is sent as a true or false query
        // value.
        return ioToMain(api.loadFeedUsers(join(userIds), checkMatched));
    }

    public Completable markProfileViewed(int userId, String source) {
        Map<String, Object> body = new HashMap<>();
        body.put("source", source);
        return ioToMain(api.markProfileViewed(userId, body));
    }

    public Single<FeedUserResponse> getPeopleILiked(int userId, String page) {
        // page is passed through unchanged as a query string; Retrofit leaves a null query value
        // out of the URL.
        return ioToMain(api.getPeopleILiked(userId, page));
    }

    /** One page of the users who liked this user (a hi counts). */
    public Single<FeedUserResponse> getFans(int userId, String page) {
        return ioToMain(api.getFans(userId, page));
    }

    /** One page of the users who viewed this user's profile, latest first. */
    public Single<FeedUserResponse> getViewers(int userId, String page) {
        return ioToMain(api.getViewers(userId, page));
    }

    /** The user's notifications, latest first: id, message, timestamp, read and info (with its type). */
    public Single<List<JsonObject>> getNotifications(int userId) {
        return ioToMain(api.getNotifications(userId));
    }

    public Completable clearNotifications(int userId) {
        return ioToMain(api.clearNotifications(userId));
    }

    public Single<ArrayList<FeedUser>> getDailySetOfUsers() {
        return ioToMain(api.getDailySetOfUsers());
    }

    /** One page of the video feed: a video each of users to meet. */
    public Single<ArrayList<FeedVideo>> getFeedVideos(int page) {
        return ioToMain(api.getFeedVideos(page));
    }

    /** Likes the users picked from the daily set; the answer tells how many matched. */
    public Maybe<JsonObject> sendDailySetOfIds(List<Integer> userIds) {
        Map<String, Object> body = new HashMap<>();
        // The list becomes a JSON array under "ids".
        body.put("ids", userIds);
        return ioToMain(api.sendDailySetOfIds(body));
    }

    // endregion

    // region Interactions

    public Completable sendLike(int userId, Map<String, Object> options) {
        // The body is the caller's options plus receiver_id; see withReceiver.
        return ioToMain(api.sendLike(withReceiver(userId, options)));
    }

    /** Says hi; the "coin" charm_option pays with coins, which the server refuses when they run out. */
    public Single<CharmSendResponse> sendCharm(int userId, Map<String, Object> options) {
        return ioToMain(api.sendCharm(withReceiver(userId, options)));
    }

    /** Takes back the last like or hi sent to this user. */
    public Single<RewindResponse> rewind(int userId) {
        // With null options the body holds receiver_id alone.
        return ioToMain(api.rewind(withReceiver(userId, null)));
    }

    public Completable remind(int userId) {
        return ioToMain(api.remind(withReceiver(userId, null)));
    }

    public Completable block(int userId) {
        Map<String, Object> body = new HashMap<>();
        // Blocking names the user in the body as user_id, while unblock puts the id in the path.
        body.put("user_id", userId);
        return ioToMain(api.block(body));
    }

    public Completable unblock(int userId) {
        return ioToMain(api.unblock(userId));
    }

    public Completable unblockUser(int userId) {
        // Same request as unblock; both names lead to one call.
        return unblock(userId);
    }

    public Completable reportUser(int userId, ReportUser report) {
        return ioToMain(api.reportUser(userId, report));
    }

    public Single<MyFansCountResponse> getFansCount(int userId) {
        return ioToMain(api.getFansCount(userId));
    }

    // endregion

    // region Purchases

    /** The coin packs ("coin") or power-account packages ("pa") sold in a country. */
    public Single<List<CreditProduct>> getCreditProducts(String countryCode, String type) {
        // Both values go into the query; the route is the same for either kind of product.
        return ioToMain(api.getCreditProducts(countryCode, type));
    }

    /** Has the server verify a store purchase; it answers with the user, credited. */
    public Single<User> processIapTransaction(IapTransaction transaction) {
        return ioToMain(api.processIapTransaction(transaction));
    }

    // endregion

    private static void onSignedIn(User user) {
        // Reads the token off the signed-in user returned by login, signUp or resetPassword.
        RetrofitHelper.setAuthToken(user.getAuthToken());
    }

    private static Map<String, Object> withReceiver(int userId, Map<String, Object> options) {
        // Copies the options so the caller's map is never changed; receiver_id is put last, so it
        // replaces any receiver_id already in the options.
        Map<String, Object> body = options != null ? new HashMap<>(options) : new HashMap<>();
        body.put("receiver_id", userId);
        return body;
    }

    /**
     * Joins with String.valueOf of each element and no spaces; a one-element list gives just that
     * value, with no comma.
     */
    private static String join(List<?> values) {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (Object value : values) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(value);
            }
        }
        return sb.toString();
    }

    private static void send(Completable request) {
        // Subscribes immediately on the io scheduler with no main-thread hop, since no result is
        // passed back; the disposable is not kept, and a failure is only logged as a warning under
        // TAG.
        request.subscribeOn(Schedulers.io())
                .subscribe(() -> { }, throwable -> Log.w(TAG, "request failed", throwable));
    }

    /**
     * subscribeOn makes the network call run on the io scheduler and observeOn delivers its result
     * or error on the main thread; the overloads below do the same for Observable, Maybe and
     * Completable, which share no common type.
     */
    private static <T> Single<T> ioToMain(Single<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> Observable<T> ioToMain(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> Maybe<T> ioToMain(Maybe<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static Completable ioToMain(Completable request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The server's routes (paths relative to BASE_URL). */
    private interface Api {
        /**
         * Map bodies are serialized by Gson as JSON objects whose keys are the map's keys.
         */
        @POST("api/sessions")
        Single<User> login(@Body Map<String, Object> body);

        @POST("api/users")
        Single<User> signUp(@Body Map<String, Object> body);

        @POST("api/passwords/forgot")
        Completable forgotPassword(@Body Map<String, Object> body);

        @POST("api/passwords/reset")
        Single<User> resetPassword(@Body Map<String, Object> body);

        /**
         * The account is named only by the id in the path; the request body is empty.
         */
        @DELETE("api/users/{id}")
        Completable deleteAccount(@Path("id") int userId);

        /**
         * Takes no id or body.
         */
        @DELETE("api/sessions")
        Completable logout();

        /**
         * The whole User object is sent as the JSON body, and the server answers with the updated
         * user.
         */
        @PUT("api/users/{id}")
        Observable<User> updateUser(@Path("id") int userId, @Body User user);

        @PUT("api/users/{id}/user_setting")
        Observable<Object> updateUserSetting(@Path("id") int userId, @Body UpdateUserSetting request);

        @PUT("api/users/{id}/feed_search_hidden")
        Observable<Object> updateFeedSearchHidden(@Path("id") int userId, @Body UpdateFeedSearchHidden request);

        @POST("api/users/{id}/verification_photo")
        Single<VerificationResult> verifyPhoto(@Path("id") int userId, @Body Map<String, Object> body);

        @POST("api/users/{id}/photos")
        Single<UserPhoto> uploadPhoto(@Path("id") int userId, @Body Map<String, Object> body);

        @POST("api/users/{id}/videos")
        Single<UserVideo> uploadVideo(@Path("id") int userId, @Body Map<String, Object> body);

        /**
         * The caller's params map is sent unchanged as the body.
         */
        @PUT("api/users/{id}/push_token")
        Completable updateUserPushToken(@Path("id") int userId, @Body Map<String, Object> params);

        @GET("api/users/{id}/channel")
        Single<ChannelSettings> getChannel(@Path("id") int userId);

        @POST("api/users/{id}/screen_views")
        Completable sendScreenViewTracking(@Path("id") int userId, @Body Map<String, Object> body);

        @GET("api/users/{id}/fans_count")
        Single<MyFansCountResponse> getFansCount(@Path("id") int userId);

        @GET("api/users/{id}/liked_users")
        Single<FeedUserResponse> getPeopleILiked(@Path("id") int userId, @Query("page") String page);

        @GET("api/users/{id}/fans")
        Single<FeedUserResponse> getFans(@Path("id") int userId, @Query("page") String page);

        @GET("api/users/{id}/viewers")
        Single<FeedUserResponse> getViewers(@Path("id") int userId, @Query("page") String page);

        @GET("api/users/{id}/notifications")
        Single<List<JsonObject>> getNotifications(@Path("id") int userId);

        @DELETE("api/users/{id}/notifications")
        Completable clearNotifications(@Path("id") int userId);

        /**
         * exclude_ids carries the comma-separated string built by join.
         */
        @GET("api/meet_users")
        Single<ArrayList<FeedUser>> getMeetUsers(@Query("page") int page, @Query("exclude_ids") String excludedUserIds);

        @GET("api/feed_users")
        Single<ArrayList<FeedUser>> loadFeedUsers(@Query("ids") String userIds, @Query("check_matched") boolean checkMatched);

        @POST("api/users/{id}/profile_views")
        Completable markProfileViewed(@Path("id") int userId, @Body Map<String, Object> body);

        /**
         * The same path as sendDailySetOfIds: GET reads the set, POST answers it.
         */
        @GET("api/daily_set")
        Single<ArrayList<FeedUser>> getDailySetOfUsers();

        @GET("api/feed_videos")
        Single<ArrayList<FeedVideo>> getFeedVideos(@Query("page") int page);

        /**
         * Maybe, so the answer may be a JSON object or nothing.
         */
        @POST("api/daily_set")
        Maybe<JsonObject> sendDailySetOfIds(@Body Map<String, Object> body);

        @POST("api/likes")
        Completable sendLike(@Body Map<String, Object> body);

        @POST("api/charms")
        Single<CharmSendResponse> sendCharm(@Body Map<String, Object> body);

        @POST("api/rewinds")
        Single<RewindResponse> rewind(@Body Map<String, Object> body);

        @POST("api/reminds")
        Completable remind(@Body Map<String, Object> body);

        @POST("api/blocks")
        Completable block(@Body Map<String, Object> body);

        /**
         * Unblocking deletes by the user id in the path.
         */
        @DELETE("api/blocks/{id}")
        Completable unblock(@Path("id") int userId);

        @POST("api/users/{id}/reports")
        Completable reportUser(@Path("id") int userId, @Body ReportUser report);

        @GET("api/credit_products")
        Single<List<CreditProduct>> getCreditProducts(@Query("country_code") String countryCode, @Query("type") String type);

        /**
         * The transaction object is the whole JSON body; the answer is a User.
         */
        @POST("api/iap_transactions")
        Single<User> processIapTransaction(@Body IapTransaction transaction);
    }
}
