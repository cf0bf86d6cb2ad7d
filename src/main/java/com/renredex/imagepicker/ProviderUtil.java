/*
 * Builds the FileProvider authority by appending ".provider" to the app's package name.
 */
package com.renredex.imagepicker;

import android.content.Context;

/**
 * Description: fileProvider
 */
public class ProviderUtil {

    public static String getFileProviderName(Context context){
        return context.getPackageName() + ".provider";
    }
}
