/*
 * Holds the signed-in account's profile with getters only, so code cannot change an instance; the
 * private fields can be filled only by reflection, as a JSON parser does.
 */
package so.voc.vhome.model;

/**
 * The signed-in account as USER_SELF and USER_UPDATE return it.
 */
public class UserModel {
    private String id;
    private String account;
    private String name;
    private String mobilePhoneNumber;
    private String email;
    private String headIcon;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadIcon() {
        return headIcon;
    }
}
