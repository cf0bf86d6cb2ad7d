/*
 * Serializes objects to JSON text through one shared Gson instance.
 */
package so.voc.vhome.util;

import com.google.gson.Gson;

/**
 * JSON helpers (Gson).
 */
public class Convert {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
