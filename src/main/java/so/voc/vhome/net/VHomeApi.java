/*
 * Builds every server URL as a constant from one base: HOST, then "/api", then a fixed path, so
 * changing the host moves every call together. The values are fixed when the class loads; callers
 * use them as they are or append a value to the ones that end in "/".
 */
package so.voc.vhome.net;

/**
 * vhome 服务器接口. The host is a setting: the system property "vhome.host", loopback by default.
 * A constant ending in "/" takes a path value appended by its caller.
 */
public class VHomeApi {
    /**
     * Read from the system property only at class load, so setting the property later changes
     * nothing; with no property, LOGIN is the default host followed by /api/user/login.
     */
    public static final String HOST = System.getProperty("vhome.host", "http://127.0.0.1:8080");
    private static final String API = HOST + "/api";

    public static final String LOGIN = API + "/user/login";
    public static final String USER_SELF = API + "/user/self";
    /**
     * Ends in "/" so the caller appends a value: USER_BIND + "x" gives HOST + "/api/user/bind/x".
     */
    public static final String USER_BIND = API + "/user/bind/";
    public static final String USER_LOGOUT = API + "/user/logout";
    public static final String USER_UPDATE = API + "/user/update";
    public static final String USER_SEARCH = API + "/user/search";
    public static final String REGISTER_USER = API + "/user/register";
    public static final String FORGET_PWD = API + "/user/forgetPassword";
    public static final String UPDATE_ACCOUNT = API + "/user/updateAccount";
    public static final String UPDATE_PASSWORD = API + "/user/updatePassword";
    public static final String UPDATE_EMAIL = API + "/user/updateEmail";
    public static final String GET_EMAIL_CODE = API + "/email/code";
    public static final String GET_SMS_REGISTER = API + "/sms/register/";
    public static final String GET_SMS_PASSWORDFORGET = API + "/sms/passwordForget/";
    public static final String GET_SMS_UPDATEACCOUNT = API + "/sms/updateAccount/";

    /**
     * The list path has no trailing slash, while unbinding, update and the user calls below end in
     * "/" and take a value after it.
     */
    public static final String DEVICE_LIST = API + "/device/list";
    public static final String DEVICE_UNBINDING = API + "/device/unbinding/";
    public static final String DEVICE_UPDATE = API + "/device/update/";
    public static final String DEVICE_USER_LIST = API + "/device/user/list/";
    public static final String DEVICE_USER_UPDATE = API + "/device/user/update/";
    public static final String DEVICE_USER_DELETE = API + "/device/user/delete/";
    public static final String DEVICE_SHARE_APPLY = API + "/device/share/apply";
    public static final String DEVICE_SHARE_APPLY_LIST = API + "/device/share/applyList";
    public static final String DEVICE_SHARE_APPLY_SHARE = API + "/device/share/accept/";
    public static final String DEVICE_SHARE_REFUSE = API + "/device/share/refuse/";
    public static final String DEVICE_SHARE_STATISTIC = API + "/device/share/statistic";
    public static final String DEVICE_RECEIVED_LIST = API + "/device/share/receivedList";

    public static final String MESSAGE_LIST = API + "/message/list";
    public static final String BLUELOCK_EXECUTE = API + "/bluelock/execute";
    public static final String BLUELOCK_RESULT = API + "/bluelock/result";
    public static final String CONFIG_VERSION = API + "/config/version/";
}
