/*
 * Holds one search result's id, name, account and head icon; because it is Serializable, a chosen
 * user can be put into an Intent or Bundle and read on the next screen.
 */
package so.voc.vhome.model;

import java.io.Serializable;

/**
 * One account found by USER_SEARCH.
 */
public class SearchUserModel implements Serializable {
    private String id;
    private String name;
    private String account;
    private String headIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }
}
