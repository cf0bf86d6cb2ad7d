package so.voc.vhome.model;

/**
 * The tokens LOGIN returns; the field names are the JSON keys.
 */
public class LoginReturnModel {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
