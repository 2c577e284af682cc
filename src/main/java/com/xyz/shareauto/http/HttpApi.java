/*
 * Builds and sends the app's server requests. Each public method fills a fresh OkGo HttpParams
 * with call-specific fields, and then posts it through the one OkGoWrapper held by the singleton
 * to one of several base URLs. Most calls name the server operation in an "api_name" field, and
 * most add the session token read from UserHelper at call time. Index, cart and pay calls instead
 * append a path segment to the base URL. There are two styles of result: older methods take a
 * Bean01Callback and return nothing, while the rest return an RxJava Observable built by
 * rxPostBean01. createOrder and checkReturnCar instead use rxPost with a converter that parses the
 * raw body with Gson.
 */
package com.xyz.shareauto.http;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.okgo.converter.MyConverter;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.xyz.shareauto.http.bean.AboutUsBean;
import com.xyz.shareauto.http.bean.AgreementBean;
import com.xyz.shareauto.http.bean.BannerBean;
import com.xyz.shareauto.http.bean.BaseBean;
import com.xyz.shareauto.http.bean.CarInfoBean;
import com.xyz.shareauto.http.bean.CarLocationBean;
import com.xyz.shareauto.http.bean.CarViolateBean;
import com.xyz.shareauto.http.bean.CheckReturnCarBean;
import com.xyz.shareauto.http.bean.ConsumerItemBean;
import com.xyz.shareauto.http.bean.CountDownBean;
import com.xyz.shareauto.http.bean.CreateOrderBean;
import com.xyz.shareauto.http.bean.DepositMoneyBean;
import com.xyz.shareauto.http.bean.DiscountBean;
import com.xyz.shareauto.http.bean.EditUserBean;
import com.xyz.shareauto.http.bean.FeedTypesBean;
import com.xyz.shareauto.http.bean.GetUserBean;
import com.xyz.shareauto.http.bean.GuideListBean;
import com.xyz.shareauto.http.bean.InsuranceInfoBean;
import com.xyz.shareauto.http.bean.IssueInfoBean;
import com.xyz.shareauto.http.bean.IssueListBean;
import com.xyz.shareauto.http.bean.LeaseInfoBean;
import com.xyz.shareauto.http.bean.LoginBean;
import com.xyz.shareauto.http.bean.MessagesDetailBean;
import com.xyz.shareauto.http.bean.MieyaoInfoBean;
import com.xyz.shareauto.http.bean.OrderInfoBean;
import com.xyz.shareauto.http.bean.PayOrderBean;
import com.xyz.shareauto.http.bean.PlayResultBean;
import com.xyz.shareauto.http.bean.PrivacyBean;
import com.xyz.shareauto.http.bean.QueryCarBean;
import com.xyz.shareauto.http.bean.RechargeBean;
import com.xyz.shareauto.http.bean.ReimburseBean;
import com.xyz.shareauto.http.bean.RewardMechanismBean;
import com.xyz.shareauto.http.bean.SearchStationBean;
import com.xyz.shareauto.http.bean.SendCodeBean;
import com.xyz.shareauto.http.bean.ServicePhoneBean;
import com.xyz.shareauto.http.bean.StartPageBean;
import com.xyz.shareauto.http.bean.StationCarsBean;
import com.xyz.shareauto.http.bean.TelnetProtocolBean;
import com.xyz.shareauto.http.bean.UploadBean;
import com.xyz.shareauto.http.bean.UserGuideBean;
import com.xyz.shareauto.http.bean.UserGuideNewBean;
import com.xyz.shareauto.http.bean.UserMessagesBean;
import com.xyz.shareauto.http.bean.UserMoney;
import com.xyz.shareauto.http.bean.UserOrderBean;
import com.xyz.shareauto.http.bean.UserOrdersBean;
import com.xyz.shareauto.http.bean.UserRewardBean;
import com.xyz.shareauto.utils.UserHelper;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

/**
 * Apart from the URL constants, the only instance field is the wrapper, which is set once in the
 * constructor. Each request builds and posts its own HttpParams, so calls do not share parameter
 * state.
 */
public class HttpApi {

    /**
     * Base URL for calls that run before or around sign-in: sendCode, both upload variants,
     * register, changePwd, both login variants, identity and agreement. Every call here is told
     * apart only by its "api_name" field.
     */
    private final String sServerUrl = "https://api.shareauto.example/app/Public/api";
    /**
     * Car endpoint: coupons, car info, violations, door, seek, energize and location commands,
     * returnCar and checkReturnCar. queryCar and getStartPage use the lowercase variant below
     * instead.
     */
    private final String sServerUrlCar = "https://api.shareauto.example/app/Car/api";
    // Some endpoints are served under the lowercase "car" path
    private final String sServerUrlCarLower = "https://api.shareauto.example/app/car/api";
    /**
     * Order endpoint: order listing, details, cancel and pay, insurance info, createOrder and
     * borrowCarImg.
     */
    private final String sServerUrlOrder = "https://api.shareauto.example/app/Order/api";
    /**
     * Station endpoint: searchStation, stationCars, userOrder, countDown and judgeOpenImg are
     * posted here.
     */
    private final String sServerUrlStation = "https://api.shareauto.example/app/Station/api";
    /**
     * User endpoint, the busiest one: profile, wallet, recharge, deposit, feedback, messages,
     * reward and service-info calls all post here with a token.
     */
    private final String sServerUrlUser = "https://api.shareauto.example/app/User/api";
    /**
     * Index base without a trailing slash; callers append "/compassInfo", "/issueList",
     * "/issueInfo", "/compassList" or "/privacy_policy". None of those calls sends api_name or
     * token.
     */
    private final String sServerUrlIndex = "https://api.shareauto.example/app/index";
    /**
     * Pay base; only getMieyaoInfo uses it, by appending its own path segment.
     */
    private final String sServerUrlPay = "https://api.shareauto.example/app/pay";
    /**
     * Cart base; only getBanner uses it, by appending "/getBanner".
     */
    private final String sServerUrlCart = "https://api.shareauto.example/app/cart";

    /**
     * Holder idiom: the JVM initialises this nested class only on the first call to get(), and
     * class initialisation runs once. Concurrent first callers therefore still see a single
     * instance, without any locking in get().
     */
    private static class InstanceHolder {
        private static final HttpApi sInstance = new HttpApi();
    }

    /**
     * Returns the one shared instance; the constructor is private, so this is the only way in.
     */
    public static HttpApi get() {
        return InstanceHolder.sInstance;
    }

    /**
     * Taken once from OkGoWrapper.instance() in the constructor and reused by every request
     * method; it is never reassigned afterwards.
     */
    private OkGoWrapper mOkGoWrapper;

    /**
     * Private so that the holder is the only creator of HttpApi.
     */
    private HttpApi() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    /**
     * Reads the token from UserHelper on every request instead of caching it here. A token stored
     * after login, or replaced later, is picked up by the next call without touching this class.
     */
    private String getToken() {
        return UserHelper.get().getToken();
    }

    /**
     * A fixed "2.0"; carInfo is the only request that sends it, under the key "version".
     */
    private String getVersion() {
        return "2.0";
    }


    /**
     * Needs no token, since it is used before a session exists. type is an int passed through
     * unchanged; its meaning is decided by the caller and the server, not here.
     */
    public void sendCode(String mobile, int type, Bean01Callback<SendCodeBean> iBaseCallback
    ) {

        // Parameters are built fresh for each call, so nothing from an earlier request leaks into
        // this one.
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "sendCode");
        httpParams.put("mobile", mobile);
        httpParams.put("type", type);
        mOkGoWrapper.post(sServerUrl,
                httpParams,
                SendCodeBean.class,
                iBaseCallback);

    }

    /**
     * Sends only the "img" file part: no api_name and no token, unlike rxUpload, which adds
     * api_name "uploadImg". Both variants post to the same Public URL.
     */
    public void uploadFile(File file, Bean01Callback<UploadBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("img", file);
        mOkGoWrapper.post(sServerUrl,
                httpParams,
                UploadBean.class,
                callback);
    }

    /**
     * The single password is sent as both password1 and password2, so any match check the server
     * makes on those two fields always passes. A caller with a confirm-password field must compare
     * the two itself before calling.
     */
    public void register(String phone,
                         String password,
                         String code,
                         String reward_code,
                         Bean01Callback<BaseBean> iBaseCallback
    ) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "register");
        httpParams.put("mobile", phone);
        httpParams.put("password1", password);
        httpParams.put("password2", password);
        httpParams.put("code", code);

        // The device field is sent as this fixed literal, not a value read from the phone; login
        // and rxLogin send the same one.
        httpParams.put("device", "todo123456");
        httpParams.put("reward_code", reward_code);

        mOkGoWrapper.post(sServerUrl,
                httpParams,
                BaseBean.class,
                iBaseCallback);
    }

    /**
     * Authenticated by mobile and code only, with no token, so it can run while signed out. The
     * password is duplicated into password1 and password2 just as register does.
     */
    public void changePwd(String phone,
                          String password,
                          String code,
                          Bean01Callback<BaseBean> iBaseCallback
    ) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "changePwd");
        httpParams.put("mobile", phone);
        httpParams.put("password1", password);
        httpParams.put("password2", password);
        httpParams.put("code", code);
        mOkGoWrapper.post(sServerUrl,
                httpParams,
                BaseBean.class,
                iBaseCallback);
    }

    /**
     * Callback-style login; unlike the rxLogin overloads it sends no "type" or "code" fields.
     */
    public void login(String phone,
                      String password,
                      Bean01Callback<LoginBean> iBaseCallback
    ) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "login");
        httpParams.put("mobile", phone);
        httpParams.put("password", password);

        httpParams.put("device", "todo123456");
        mOkGoWrapper.post(sServerUrl,
                httpParams,
                LoginBean.class,
                iBaseCallback);


    }


    /**
     * Delegates with type "1" and an empty code. For example, rxLogin("138...", "pw") posts
     * mobile, password, device, type=1 and code="" to the Public URL.
     */
    public Observable<LoginBean> rxLogin(String phone,
                                         String password) {
        return rxLogin(phone, password, "1","");
    }

    /**
     * Full login form: type and code are sent as given, so the caller picks the login mode. Empty
     * strings are still posted, not dropped.
     */
    public Observable<LoginBean> rxLogin(String phone,
                                         String password,
                                         String type,
                                         String code) {


        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "login");
        httpParams.put("mobile", phone);
        httpParams.put("password", password);
        httpParams.put("device", "todo123456");
        httpParams.put("type", type);
        httpParams.put("code", code);
        return mOkGoWrapper.rxPostBean01(sServerUrl,
                httpParams,
                LoginBean.class);


    }

    /**
     * Needs a token already held by UserHelper; it returns the signed-in user's profile from the
     * User endpoint.
     */
    public Observable<GetUserBean> rxGetUser() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());

        httpParams.put("api_name", "userInfo");

        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                GetUserBean.class);
    }

    /**
     * Only wraps the path in a File and delegates. Nothing here checks that the file exists; that
     * surfaces wherever OkGo reads the file during upload.
     */
    public void uploadFile(String pathname,
                           Bean01Callback<UploadBean> iBaseCallback
    ) {
        uploadFile(new File(pathname), iBaseCallback);
    }

    /**
     * Reactive upload; unlike the callback uploadFile it names the operation "uploadImg". The
     * Observable emits the parsed UploadBean.
     */
    public Observable<UploadBean> rxUpload(String pathname) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "uploadImg");
        httpParams.put("img", new File(pathname));
        return mOkGoWrapper.rxPostBean01(sServerUrl,
                httpParams,
                UploadBean.class);
    }

    /**
     * A null argument is left out of the request entirely, so pass null for any field that should
     * not be sent. An empty string is not null and is still sent. A new mobile goes with the code
     * sent to it.
     */
    public Observable<EditUserBean> rxEditUser(String userCover,
                                               String mobile,
                                               String nickname,
                                               String code) {
        // Token and api_name are always sent, so a call with all four arguments null still posts a
        // bare editUser request.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());

        httpParams.put("api_name", "editUser");
        if (userCover != null)
            httpParams.put("user_cover", userCover);
        if (mobile != null)
            httpParams.put("mobile", mobile);
        if (nickname != null)
            httpParams.put("nickname", nickname);
        if (code != null)
            httpParams.put("code", code);
        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                EditUserBean.class);

    }

    /**
     * The four images go as strings, not as File parts, so the caller must already hold what the
     * server expects for each field. img1 to img4 are sent in that fixed order under their own
     * keys.
     */
    public Observable<BaseBean> identity(String img1,
                                         String img2,
                                         String img3,
                                         String img4) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "UserIdentity");
        httpParams.put("token", getToken());
        httpParams.put("img1", img1);
        httpParams.put("img2", img2);
        httpParams.put("img3", img3);
        httpParams.put("img4", img4);
        return mOkGoWrapper.rxPostBean01(sServerUrl,
                httpParams,
                BaseBean.class);
    }

    /**
     * The page size is fixed at 10 under the lowercase key "pagesize". The user's tickets are
     * fetched from the Car URL, not the User URL.
     */
    public void coupon(int page, Bean01Callback<DiscountBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getUserDiscountTickets");
        httpParams.put("token", getToken());
        httpParams.put("page", page);
        httpParams.put("pagesize", 10);
        mOkGoWrapper.post(sServerUrlCar,
                httpParams,
                DiscountBean.class,
                callback);

    }

    /**
     * Lists the recharge packages; a package id from this list is what payMent sends when money is
     * not positive.
     */
    public void recharge(Bean01Callback<RechargeBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getRechargePackages");
        httpParams.put("token", getToken());
        mOkGoWrapper.post(sServerUrlUser,
                httpParams,
                RechargeBean.class,
                callback);
    }

    /**
     * Needs only the token; it returns the balance as a UserMoney bean.
     */
    public void getUserMoney(Bean01Callback<UserMoney> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getUserMoney");
        httpParams.put("token", getToken());
        mOkGoWrapper.post(sServerUrlUser,
                httpParams,
                UserMoney.class,
                callback);
    }

    /**
     * Like coupon, it pages with a fixed size of 10 under the lowercase key "pagesize"; page is
     * passed through unchanged.
     */
    public void getAccountLog(int page, Bean01Callback<ConsumerItemBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getAccountLog");
        httpParams.put("token", getToken());
        httpParams.put("page", page);
        httpParams.put("pagesize", 10);
        mOkGoWrapper.post(sServerUrlUser,
                httpParams,
                ConsumerItemBean.class,
                callback);
    }

    /**
     * Sends api_name "refundDeposit" with the token only; which deposit is refunded is decided by
     * the server from the token.
     */
    public void reimburse(Bean01Callback<ReimburseBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "refundDeposit");
        httpParams.put("token", getToken());
        mOkGoWrapper.post(sServerUrlUser,
                httpParams,
                ReimburseBean.class,
                callback);
    }

    /**
     * money and package_id are mutually exclusive in the request. A positive money sends money and
     * leaves package_id out; zero or a negative money sends package_id instead. For example,
     * payMent(3, 0, 1, cb) posts package_id=3 and payment=1, while payMent(3, 50, 1, cb) posts
     * money=50 and no package_id.
     */
    public void payMent(int package_id, int money, int payment, Bean01Callback<PlayResultBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "createRechargeLog");
        httpParams.put("token", getToken());
        if (money > 0) {
            httpParams.put("money", money);
        } else {
            httpParams.put("package_id", package_id);
        }
        httpParams.put("payment", payment);

        mOkGoWrapper.post(sServerUrlUser,
                httpParams,
                PlayResultBean.class,
                callback);
    }

    /**
     * Unlike payMent, money here is a String and is always sent, with no branch on its value.
     */
    public void depositPayment(String money, int payment, Bean01Callback<PlayResultBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "createDepositLog");
        httpParams.put("token", getToken());
        httpParams.put("money", money);
        httpParams.put("payment", payment);
        mOkGoWrapper.post(sServerUrlUser,
                httpParams,
                PlayResultBean.class,
                callback);
    }

    /**
     * Fetches the deposit amount to charge; depositPayment is then called with the money to pay.
     */
    public void depositMoney(Bean01Callback<DepositMoneyBean> callback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getPaymentMoney");
        httpParams.put("token", getToken());
        mOkGoWrapper.post(sServerUrlUser,
                httpParams,
                DepositMoneyBean.class,
                callback);
    }

    /**
     * Coordinates are passed as strings and sent unchanged, so any formatting or precision is the
     * caller's job. type is also forwarded as given.
     */
    public Observable<SearchStationBean> searchStation(String lon,
                                                       String lat,
                                                       String keyword,
                                                       String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "search_station");
        httpParams.put("token", getToken());

        httpParams.put("lon", lon);
        httpParams.put("lat", lat);
        httpParams.put("keyword", keyword);
        httpParams.put("type", type);

        return mOkGoWrapper.rxPostBean01(sServerUrlStation,
                httpParams,
                SearchStationBean.class);
    }

    /**
     * Lists the cars at one station; station_id and type are forwarded unchanged to the Station
     * endpoint.
     */
    public Observable<StationCarsBean> stationCars(String station_id, String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "station_cars");
        httpParams.put("token", getToken());
        httpParams.put("station_id", station_id);
        httpParams.put("type", type);
        return mOkGoWrapper.rxPostBean01(sServerUrlStation,
                httpParams,
                StationCarsBean.class);
    }

    /**
     * The only request that sends getVersion(), under the key "version", next to car_id and type.
     */
    public Observable<CarInfoBean> carInfo(String car_id,
                                           String type) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "get_car_info");
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);
        httpParams.put("version", getVersion());
        httpParams.put("type", type);
        return mOkGoWrapper.rxPostBean01(sServerUrlCar,
                httpParams,
                CarInfoBean.class);
    }

    /**
     * Uses the camel-case key "pageSize", as does userReward(int, int). coupon, getAccountLog,
     * carViolate and userMessages use lowercase "pagesize", so the key has to match what each
     * endpoint reads.
     */
    public Observable<UserOrdersBean> userOrders(String status,
                                                 int page,
                                                 int pageSize) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getUserOrders");
        httpParams.put("token", getToken());
        httpParams.put("status", status);
        httpParams.put("page", page);
        httpParams.put("pageSize", pageSize);
        return mOkGoWrapper.rxPostBean01(sServerUrlOrder,
                httpParams,
                UserOrdersBean.class);

    }

    /**
     * Fetches a single order by id; the result parses into OrderInfoBean.
     */
    public Observable<OrderInfoBean> orderInfo(String order_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getOrderInfo");
        httpParams.put("token", getToken());
        httpParams.put("order_id", order_id);

        return mOkGoWrapper.rxPostBean01(sServerUrlOrder,
                httpParams,
                OrderInfoBean.class);

    }

    /**
     * The cancel response is parsed into the same OrderInfoBean type that orderInfo returns.
     */
    public Observable<OrderInfoBean> cancelOrder(String order_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "cancelOrder");
        httpParams.put("token", getToken());
        httpParams.put("order_id", order_id);

        return mOkGoWrapper.rxPostBean01(sServerUrlOrder,
                httpParams,
                OrderInfoBean.class);

    }

    /**
     * payment and coupon_id are strings and are always put, with no check here for an empty or
     * absent coupon.
     */
    public Observable<PayOrderBean> payOrder(String order_id,
                                             String payment,
                                             String coupon_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "payOrder");
        httpParams.put("token", getToken());
        httpParams.put("order_id", order_id);
        httpParams.put("payment", payment);
        httpParams.put("coupon_id", coupon_id);

        return mOkGoWrapper.rxPostBean01(sServerUrlOrder,
                httpParams,
                PayOrderBean.class);
    }

    /**
     * Returns the feedback categories; a feed_typeid from this list is what addFeed sends.
     */
    public Observable<FeedTypesBean> feedTypes() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getFeedTypes");
        httpParams.put("token", getToken());

        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                FeedTypesBean.class);

    }

    /**
     * Sends the text fields and the file list in one multipart request to the User endpoint.
     */
    public Observable<BaseBean> addFeed(String car_number,
                                        String memo,
                                        String feed_typeid,
                                        List<File> files) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "addFeed");
        httpParams.put("token", getToken());
        httpParams.put("car_number", car_number);

        httpParams.put("memo", memo);
        httpParams.put("feed_typeid", feed_typeid);
        // Every file in the list is added as its own part under the same field name "pic[]", so
        // the server receives them as one repeated field.
        httpParams.putFileParams("pic[]", files);

        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                BaseBean.class);

    }

    /**
     * The lang_key is forwarded as given, so it picks which language version of the insurance text
     * comes back.
     */
    public Observable<InsuranceInfoBean> insuranceInfo(String langKey) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getInsuranceInfo");
        httpParams.put("token", getToken());
        httpParams.put("lang_key", langKey);
        return mOkGoWrapper.rxPostBean01(sServerUrlOrder,
                httpParams,
                InsuranceInfoBean.class);
    }

    /**
     * When bean is null only the base order fields are sent. Otherwise all twelve passenger fields
     * are sent, a name, phone and price for each of the copilot, left, centre and right seats,
     * whether or not each seat is filled.
     */
    public Observable<CreateOrderBean> createOrder(String car_id,
                                                   String insurance,
                                                   String makeType,
                                                   LeaseInfoBean bean,
                                                   String carsType) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "createOrder");
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);
        httpParams.put("insurance", insurance);
        httpParams.put("cars_type", carsType);
        httpParams.put("make_type", makeType);
        if (bean != null) {
            httpParams.put("copilot_name", bean.copilot_name);
            httpParams.put("copilot_phone", bean.copilot_phone);
            httpParams.put("copilot_price", bean.copilot_price);

            httpParams.put("left_name", bean.left_name);
            httpParams.put("left_phone", bean.left_phone);
            httpParams.put("left_price", bean.left_price);

            httpParams.put("centre_name", bean.centre_name);
            httpParams.put("centre_phone", bean.centre_phone);
            httpParams.put("centre_price", bean.centre_price);

            httpParams.put("right_name", bean.right_name);
            httpParams.put("right_phone", bean.right_phone);
            httpParams.put("right_price", bean.right_price);
        }
        // Uses rxPost with its own converter instead of rxPostBean01, so the whole response body
        // is handed straight to Gson as a CreateOrderBean.
        return mOkGoWrapper.rxPost(sServerUrlOrder,
                httpParams,
                new MyConverter<CreateOrderBean>(CreateOrderBean.class) {
                    @Override
                    public CreateOrderBean convert(String response) {
                        // A new Gson is built for each response. Any field in the JSON that
                        // CreateOrderBean lacks is ignored by Gson.
                        return new Gson().fromJson(response, CreateOrderBean.class);

                    }
                });
    }

    /**
     * The id goes as the only parameter to the "/compassInfo" path under the index base; no token
     * or api_name is sent.
     */
    public Observable<UserGuideNewBean> userGuide(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        return mOkGoWrapper.rxPostBean01(sServerUrlIndex + "/compassInfo",
                httpParams,
                UserGuideNewBean.class);
    }

    /**
     * Sends api_name "get_reward" and parses the reply as UserGuideBean.
     */
    public Observable<UserGuideBean> reward() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "get_reward");
        httpParams.put("token", getToken());
        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                UserGuideBean.class);
    }


    /**
     * Submits a reward code under api_name "user_reward". The int overload further down lists
     * reward records under a different api_name.
     */
    public Observable<BaseBean> userReward(String reward_code) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "user_reward");
        httpParams.put("token", getToken());
        httpParams.put("reward_code", reward_code);
        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                BaseBean.class);
    }

    /**
     * page and pageSize are sent unchanged under "page" and the lowercase "pagesize".
     */
    public Observable<CarViolateBean> carViolate(int page,
                                                 int pageSize) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "car_violate");
        httpParams.put("token", getToken());
        httpParams.put("page", page);
        httpParams.put("pagesize", pageSize);
        return mOkGoWrapper.rxPostBean01(sServerUrlCar,
                httpParams,
                CarViolateBean.class);

    }

    /**
     * Lists the user's messages page by page; the page size goes under the lowercase "pagesize".
     */
    public Observable<UserMessagesBean> userMessages(int page,
                                                     int pageSize) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getUserMessages");
        httpParams.put("token", getToken());
        httpParams.put("page", page);
        httpParams.put("pagesize", pageSize);
        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                UserMessagesBean.class);

    }

    /**
     * Looks up one message by the id taken from the userMessages list.
     */
    public Observable<MessagesDetailBean> messagesDetail(String id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "messagesDetail");
        httpParams.put("token", getToken());
        httpParams.put("id", id);
        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                MessagesDetailBean.class);

    }

    /**
     * Unlike the order listing calls, this one posts to the Station endpoint, not the Order one.
     */
    public Observable<UserOrderBean> userOrder() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "userOrder");
        httpParams.put("token", getToken());

        return mOkGoWrapper.rxPostBean01(sServerUrlStation,
                httpParams,
                UserOrderBean.class);

    }

    /**
     * Needs only the token; the reply is parsed into ServicePhoneBean.
     */
    public Observable<ServicePhoneBean> servicePhone() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getService");
        httpParams.put("token", getToken());

        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                ServicePhoneBean.class);


    }

    /**
     * putUrlParams adds each string in urls as a separate value under the one key "img". For
     * example, two URLs post img twice along with order_id.
     */
    public Observable<BaseBean> borrowCarImg(String order_id,
                                             List<String> urls) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "borrow_car_img");
        httpParams.put("token", getToken());
        httpParams.put("order_id", order_id);
        httpParams.putUrlParams("img", urls);

        return mOkGoWrapper.rxPostBean01(sServerUrlOrder,
                httpParams,
                BaseBean.class);

    }

    /**
     * This and the other car commands below (seekCar, openDoor, closeDoor, energize, closeSeekCar)
     * share one shape: api_name, token and car_id posted to the Car endpoint, answered with a
     * BaseBean.
     */
    public Observable<BaseBean> openCar(String car_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "openCar");
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);


        return mOkGoWrapper.rxPostBean01(sServerUrlCar,
                httpParams,
                BaseBean.class);

    }

    public Observable<BaseBean> seekCar(String car_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "seekCar");
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);


        return mOkGoWrapper.rxPostBean01(sServerUrlCar,
                httpParams,
                BaseBean.class);

    }

    /**
     * The one door command that also sends order_id along with car_id.
     */
    public Observable<BaseBean> openDoor(String car_id,
                                         String order_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "openDoor");
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);
        httpParams.put("order_id", order_id);

        return mOkGoWrapper.rxPostBean01(sServerUrlCar,
                httpParams,
                BaseBean.class);

    }

    /**
     * Sends car_id with no token, unlike its neighbours, and posts to the Station endpoint instead
     * of the Car one.
     */
    public Observable<CountDownBean> countDown(String car_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "countDown");
        httpParams.put("car_id", car_id);


        return mOkGoWrapper.rxPostBean01(sServerUrlStation,
                httpParams,
                CountDownBean.class);

    }

    /**
     * Same shape as openCar, with api_name "closeDoor".
     */
    public Observable<BaseBean> closeDoor(String car_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "closeDoor");
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);


        return mOkGoWrapper.rxPostBean01(sServerUrlCar,
                httpParams,
                BaseBean.class);

    }

    /**
     * The location comes back as a CarLocationBean, not as a BaseBean.
     */
    public Observable<CarLocationBean> getCarLocation(String car_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getCarLocation");
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);


        return mOkGoWrapper.rxPostBean01(sServerUrlCar,
                httpParams,
                CarLocationBean.class);

    }

    /**
     * The img argument is sent under the key "returnImg", not "img", next to car_id, order_id and
     * station_id.
     */
    public Observable<BaseBean> returnCar(String car_id,
                                          String order_id,
                                          String img,
                                          String station_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "returnCar");
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);
        httpParams.put("order_id", order_id);
        httpParams.put("returnImg", img);
        httpParams.put("station_id", station_id);


        return mOkGoWrapper.rxPostBean01(sServerUrlCar,
                httpParams,
                BaseBean.class);

    }

    /**
     * Keyed by order_id only and posted to the Station endpoint.
     */
    public Observable<BaseBean> judgeOpenImg(String order_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "judgeOpenImg");
        httpParams.put("token", getToken());
        httpParams.put("order_id", order_id);


        return mOkGoWrapper.rxPostBean01(sServerUrlStation,
                httpParams,
                BaseBean.class);

    }

    /**
     * Same shape as openCar, with api_name "openEnergize".
     */
    public Observable<BaseBean> openEnergize(String car_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "openEnergize");
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);


        return mOkGoWrapper.rxPostBean01(sServerUrlCar,
                httpParams,
                BaseBean.class);

    }

    /**
     * Counterpart of openEnergize: it posts api_name "outEnergize" with the same car_id.
     */
    public Observable<BaseBean> outEnergize(String car_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "outEnergize");
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);


        return mOkGoWrapper.rxPostBean01(sServerUrlCar,
                httpParams,
                BaseBean.class);

    }


    /**
     * Sends a token even though the content is general; the reply is parsed into AboutUsBean.
     */
    public Observable<AboutUsBean> aboutUs() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "aboutUs");
        httpParams.put("token", getToken());


        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                AboutUsBean.class);

    }

    /**
     * Counterpart of seekCar: it posts api_name "closeSeekCar" for the same car_id.
     */
    public Observable<BaseBean> closeSeekCar(String car_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "closeSeekCar");
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);


        return mOkGoWrapper.rxPostBean01(sServerUrlCar,
                httpParams,
                BaseBean.class);

    }

    /**
     * Like createOrder, it bypasses rxPostBean01 and parses the full body with a fresh Gson, here
     * into CheckReturnCarBean. The converter's convert declares Throwable, so a parse failure
     * propagates out of the converter.
     */
    public Observable<CheckReturnCarBean> checkReturnCar(String car_id) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "checkReturnCar");
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);


        return mOkGoWrapper.rxPost(sServerUrlCar,
                httpParams,
                new MyConverter<CheckReturnCarBean>(CheckReturnCarBean.class) {
                    @Override
                    public CheckReturnCarBean convert(String response) throws Throwable {
                        return new Gson().fromJson(response, CheckReturnCarBean.class);
                    }
                });

    }

    /**
     * Posts an empty HttpParams to "/issueList", so no fields are sent at all.
     */
    public Observable<IssueListBean> issueList() {
        HttpParams httpParams = new HttpParams();

        return mOkGoWrapper.rxPostBean01(sServerUrlIndex + "/issueList",
                httpParams,
                IssueListBean.class);
    }

    /**
     * Posts only the id to "/issueInfo"; no token is needed.
     */
    public Observable<IssueInfoBean> issueInfo(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);

        return mOkGoWrapper.rxPostBean01(sServerUrlIndex + "/issueInfo",
                httpParams,
                IssueInfoBean.class);
    }

    /**
     * Same empty-parameter shape as issueList, on the "/compassList" path.
     */
    public Observable<GuideListBean> compassList() {
        HttpParams httpParams = new HttpParams();

        return mOkGoWrapper.rxPostBean01(sServerUrlIndex + "/compassList",
                httpParams,
                GuideListBean.class);
    }


    /**
     * Posts to the lowercase car base, not to sServerUrlCar, as getStartPage does.
     */
    public Observable<QueryCarBean> queryCar(String car_id){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("car_id", car_id);
        httpParams.put("api_name", "queryCar");

        return mOkGoWrapper.rxPostBean01(sServerUrlCarLower,
                httpParams,
                QueryCarBean.class);
    }

    /**
     * Sends only the token and api_name "telnet_protocol" to the User endpoint.
     */
    public Observable<TelnetProtocolBean> telnetProtocol(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("api_name", "telnet_protocol");

        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                TelnetProtocolBean.class);
    }

    /**
     * Lists reward records under api_name "rewardLog"; the page size goes under the camel-case key
     * "pageSize".
     */
    public Observable<UserRewardBean> userReward(int page,int pageSize){
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getToken());
        httpParams.put("api_name", "rewardLog");
        httpParams.put("page",page);
        httpParams.put("pageSize",pageSize);

        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                UserRewardBean.class);
    }

    /**
     * No token, so it can be shown before login; the operation is named only by api_name.
     */
    public Observable<AgreementBean> agreement(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "agreement");

        return mOkGoWrapper.rxPostBean01(sServerUrl,
                httpParams,
                AgreementBean.class);
    }

    /**
     * Passes null as the parameter set, rather than an empty HttpParams as issueList and
     * compassList do.
     */
    public Observable<PrivacyBean> privacy_policy(){

        return mOkGoWrapper.rxPostBean01(sServerUrlIndex + "/privacy_policy",
                null,
                PrivacyBean.class);
    }
    /**
     * Sends api_name "reward_mechanism" with the token; it shares no code with the reward call
     * that posts "get_reward".
     */
    public Observable<RewardMechanismBean> getReward(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "reward_mechanism");
        httpParams.put("token",getToken());
        return mOkGoWrapper.rxPostBean01(sServerUrlUser,
                httpParams,
                RewardMechanismBean.class);
    }


    /**
     * Sends both a path segment on the Pay base and an api_name field of the same value, together
     * with the token.
     */
    public Observable<MieyaoInfoBean> getMieyaoInfo(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "getMieyaoInfo");
        httpParams.put("token",getToken());
        return mOkGoWrapper.rxPostBean01(sServerUrlPay + "/getMieyaoInfo",
                httpParams,
                MieyaoInfoBean.class);
    }

    /**
     * Posts to the lowercase car base with api_name "startPage" and the token.
     */
    public Observable<StartPageBean> getStartPage(){
        HttpParams httpParams = new HttpParams();
        httpParams.put("api_name", "startPage");
        httpParams.put("token",getToken());
        return mOkGoWrapper.rxPostBean01(sServerUrlCarLower,
                httpParams,
                StartPageBean.class);
    }

    /**
     * Posts an empty HttpParams, with no token, to the "/getBanner" path under the Cart base.
     */
    public Observable<BannerBean> getBanner(){
        HttpParams httpParams = new HttpParams();
        return mOkGoWrapper.rxPostBean01(sServerUrlCart + "/getBanner",
                httpParams,
                BannerBean.class);
    }

}
