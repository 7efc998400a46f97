/*
 * Robolectric tests that build the launcher activity from the package's launch intent before each
 * test. They then check that the Utilities helpers read application meta-data and secure settings
 * through that activity. Each test starts unset.
 */
package com.beldavel.Utilities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import com.beldavel.LLActivity.LLActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    private Intent intent;
    private LLActivity activity;

    @Before
    public void launch() {
        // The launch intent comes from the package manager, so the first test can check that the
        // manifest marks this activity as the launcher.
        intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.alrero.hitmasters");
        activity = Robolectric.buildActivity(LLActivity.class, intent).create().get();
    }

    private Bundle metaData() {
        Bundle metaData = new Bundle();
        // Installs an empty bundle as the application's meta-data in the shadow package manager,
        // so entries put into the returned bundle become visible to later lookups.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.alrero.hitmasters").applicationInfo.metaData = metaData;
        return metaData;
    }

    @Test
    public void startMakesTheLauncherActivityTheContext() {
        assertEquals(LLActivity.class.getName(), intent.getComponent().getClassName());
        assertSame(activity, LLActivity.selfInstance);
        assertEquals(34, activity.getApplicationInfo().targetSdkVersion);
    }

    @Test
    public void metaDataStringIsReadBackOrNull() {
        // Before any meta-data is installed, a missing key must yield null rather than throw.
        assertNull(Utilities.UtilitiesGetMetaDataString("key"));
        metaData().putString("key", "value");
        assertEquals("value", Utilities.UtilitiesGetMetaDataString("key"));
    }

    @Test
    public void metaDataIntIsReadBackOrZero() {
        // A missing int key reads as 0.
        assertEquals(0, Utilities.UtilitiesGetMetaDataInt("key"));
        metaData().putInt("key", 7);
        assertEquals(7, Utilities.UtilitiesGetMetaDataInt("key"));
    }

    @Test
    public void amazonAdvertisingIdFollowsTrackingLimit() {
        assertEquals("00000000-0000-0000-0000-000000000000", Utilities.UtilitiesGetAmazonAdvertisingId());
        Settings.Secure.putString(activity.getContentResolver(), "advertising_id", "ad-id");
        Settings.Secure.putInt(activity.getContentResolver(), "limit_ad_tracking", 1);
        // A stored id is still hidden while tracking is limited, and only a limit of 0 exposes it.
        assertEquals("00000000-0000-0000-0000-000000000000", Utilities.UtilitiesGetAmazonAdvertisingId());
        Settings.Secure.putInt(activity.getContentResolver(), "limit_ad_tracking", 0);
        assertEquals("ad-id", Utilities.UtilitiesGetAmazonAdvertisingId());
    }
}
