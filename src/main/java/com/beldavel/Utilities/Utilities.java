/*
 * Reads values from the app's manifest meta-data and the device advertising id, using the running
 * LLActivity instance for its context and content resolver. The two meta-data getters share one
 * private lookup that returns null when the package cannot be found, so they return null or 0
 * instead of throwing. LLActivity.selfInstance must be set before any call.
 */
package com.beldavel.Utilities;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import com.beldavel.LLActivity.LLActivity;

public class Utilities {

    private static ApplicationInfo GetApplicationInfo() {
        Context context = LLActivity.selfInstance.getApplicationContext();

        ApplicationInfo returnVal = null;
        try {
            // GET_META_DATA is required here, otherwise the returned metaData bundle is not filled
            // in.
            returnVal = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return returnVal;
    }

    public static String UtilitiesGetMetaDataString(String name) {
        ApplicationInfo applicationInfo = GetApplicationInfo();
        if (applicationInfo != null && applicationInfo.metaData != null) {
            return applicationInfo.metaData.getString(name);
        }
        return null;
    }

    public static int UtilitiesGetMetaDataInt(String name) {
        ApplicationInfo applicationInfo = GetApplicationInfo();
        if (applicationInfo != null && applicationInfo.metaData != null) {
            // Bundle.getInt also yields 0 for a missing or non-int key, so callers cannot tell
            // that case from a stored 0.
            return applicationInfo.metaData.getInt(name);
        }

        return 0;
    }

    public static String UtilitiesGetAmazonAdvertisingId() {
        ContentResolver cr = LLActivity.selfInstance.getContentResolver();
        String udid = null;
        boolean trackingEnabled = false;
        try {
            // Amazon devices expose the ad id and the tracking limit flag through secure settings
            trackingEnabled = Settings.Secure.getInt(cr, "limit_ad_tracking") == 0;
            udid = Settings.Secure.getString(cr, "advertising_id");
        } catch (Settings.SettingNotFoundException e) {
            Log.d("AdvertisingId", "Advertising id is not supported!");
            udid = "00000000-0000-0000-0000-000000000000";
        }
        // A nonzero limit flag or a missing setting makes the placeholder replace any id that was
        // read.
        if (!trackingEnabled) {
            udid = "00000000-0000-0000-0000-000000000000";
        }
        return udid;
    }
}
