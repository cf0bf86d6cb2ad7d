/*
 * Checks phone and e-mail input against two precompiled patterns; each check returns false for
 * null and trims surrounding whitespace before matching the whole string.
 */
package so.voc.vhome.util;

import java.util.regex.Pattern;

/**
 * Input checks: a mainland mobile number (11 digits, 1[3-9]...) and an e-mail address.
 */
public class AppValidation {
    /**
     * Example: 13812345678 passes, while 12812345678 fails on its second digit.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
