/*
 * String helpers that normalise empty-looking values and insert colons between character pairs.
 */
package so.voc.vhome.util;

/**
 * 工具类
 */
public class Utils {

    public static String initNullStr(String defaultStr){
        // The literal text "null", a null reference and "" all map to "".
        if("null".equals(defaultStr) || defaultStr == null || "".equals(defaultStr)) {
            return "";
        }else {
           return defaultStr;
        }
    }

    public static String splicingColon(String defaultStr){
        String value = "";
        // Walks the string two characters at a time and adds a colon after every pair except the
        // last, so "A1B2C3" becomes "A1:B2:C3".
        for (int i = 0; i < defaultStr.length(); i = i+2){
            String substring = defaultStr.substring(i, i+2);
            if (i != defaultStr.length()-2) {
                substring = substring + ":";
            }
            value = value + substring;
        }
        return value;
    }
}
