/*
 * Robolectric tests that drive the home, settings and about activities by clicking their views and
 * then check the intents those clicks start, the toasts and dialogs shown, the stored preferences
 * and the night mode in effect. Every activity goes through start, which records its controller so
 * that destroyActivities can tear it down after the test. Before each test, storage and camera are
 * granted and the static default night mode is reset. Any change to the global night mode
 * therefore shows up in the next activity the same test starts.
 */
package com.renvonex.android.photoeditor.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.photoedit.util.FileCatalog;

import com.karumi.dexter.DexterActivity;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.G;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.renvonex.android.photoeditor.AppTestSupport.app;
import static com.renvonex.android.photoeditor.AppTestSupport.grantStorageAndCamera;
import static com.renvonex.android.photoeditor.AppTestSupport.startFresh;
import static com.renvonex.android.photoeditor.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the home, settings and about screens, started and clicked as the app does. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Each controller built by start. An activity built without going through start is not listed
     * here, so it would survive the test and could be recreated on a later night-mode change.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void grantAndFollowTheSystemTheme() {
        // Runs before every test. The grants let ActivityMain proceed without asking for
        // permissions; one test undoes this by denying a single permission afterwards.
        startFresh();
        grantStorageAndCamera();
        // The default night mode is static and outlives a test: start each from the system's.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @After
    public void destroyActivities() {
        // AppCompat keeps live activities in a static list and recreates them on a night-mode
        // change, so none may outlive its test.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
    }

    /**
     * setup() runs create, start, resume and visible on the activity. idle() follows so that the
     * test reads the activity's state after those calls.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so calling this after
     * each click yields that click's intent. It yields null if nothing was started, and the caller
     * then fails with a NullPointerException.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Compares only the target class name; the action, data and extras go unchecked.
     */
    private static void assertOpens(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /**
     * Fails unless the intent is a chooser, then unwraps the EXTRA_INTENT that the chooser
     * carries, so the caller checks the real action.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void homeMakesTheFontsFolderAndOpensItsScreens() {
        ActivityMain home = start(ActivityMain.class, null);
        // The folder exists only because storage was granted in the set-up; the denied-permission
        // test checks the opposite.
        assertTrue(new File(FileCatalog.fontsDir()).isDirectory());

        home.findViewById(R.id.tv_create_project).performClick();
        // getLatestDialog gives the most recently created dialog, here the one the create-project
        // click opened.
        Dialog create = ShadowDialog.getLatestDialog();
        assertTrue(create.isShowing());
        assertNotNull(create.findViewById(R.id.lnr_select_image));

        home.findViewById(R.id.tv_saved_projects).performClick();
        // Saved projects has no screen yet: the click only shows this toast and starts nothing.
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.iv_insta).performClick();
        Intent insta = next(home);
        assertEquals(Intent.ACTION_VIEW, insta.getAction());
        assertEquals("https://www.instagram.com/_u/renvonex", insta.getDataString());

        home.findViewById(R.id.lnr_about).performClick();
        assertOpens(ActivityAbout.class, next(home));
        home.findViewById(R.id.tv_setting).performClick();
        assertOpens(ActivitySettings.class, next(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeWithoutStoragePermissionAsksForItInDextersActivity() {
        // Denies after the grant in the set-up, so only this one permission is missing.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app()).checkActivities(true); // starts resolve against the manifest
        start(ActivityMain.class, null);
        // Read from the application's shadow rather than the activity's, because that is where the
        // permission request was recorded.
        Intent ask = shadowOf(app()).getNextStartedActivity();
        assertOpens(DexterActivity.class, ask);

        // a "no" on the system's screen (which no manifest declares) ends Dexter's request, and no
        // fonts folder is made
        shadowOf(app()).checkActivities(false);
        // Dexter's activity is built from the captured intent itself, so it receives the same
        // extras as a real start would.
        DexterActivity dexter = start(DexterActivity.class, ask);
        // Request code 0 and a denial are fed in directly, standing in for the system dialog,
        // which is never shown here.
        dexter.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(dexter.isFinishing());
        assertFalse(new File(FileCatalog.fontsDir()).exists());
    }

    @Test
    public void homeIsNightByDefaultAndDayWhenStoredSo() {
        // Because the set-up reset the mode to follow the system, the MODE_NIGHT_YES checked next
        // can only have been set by home, with no "isNightMode" stored.
        ActivityMain night = start(ActivityMain.class, null);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                night.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        // commit() writes synchronously, so the second home start already reads false.
        G.preferences.edit().putBoolean("isNightMode", false).commit();
        ActivityMain day = start(ActivityMain.class, null);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Masking keeps only the night bits of uiMode, so the other flags in the configuration do
        // not affect the comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_NO,
                day.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void aLanguageRadioStoresItAndBringsHomeBackInIt() {
        ActivitySettings settings = start(ActivitySettings.class, null);
        // English is checked when no language has been stored yet.
        assertTrue(((RadioButton) settings.findViewById(R.id.rb_english)).isChecked());
        settings.findViewById(R.id.rb_persian).performClick();
        assertEquals("FA", G.preferences.getString("language", null));
        assertTrue(settings.isFinishing());

        // Home is built from the intent that settings started, as the app would relaunch it. Its
        // settings label must then read in Persian.
        ActivityMain home = start(ActivityMain.class, next(settings));
        assertEquals("تنظیمات", ((TextView) home.findViewById(R.id.tv_setting)).getText().toString());
    }

    @Test
    public void theThemeSwitchStoresAndAppliesNightModeOffAndOn() {
        ActivitySettings settings = start(ActivitySettings.class, null);
        // The switch shows day mode when it is checked. It starts unchecked, and a click stores
        // "isNightMode" as false and applies MODE_NIGHT_NO. The reopened screen then shows the
        // switch checked, and a second click switches back to night.
        assertFalse(settings.themeSwitch.isChecked());
        settings.themeSwitch.performClick();
        assertFalse(G.preferences.getBoolean("isNightMode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Toggling the theme also sends the user home.
        assertOpens(ActivityMain.class, next(settings));

        settings = start(ActivitySettings.class, null);
        assertTrue(settings.themeSwitch.isChecked());
        settings.themeSwitch.performClick();
        assertTrue(G.preferences.getBoolean("isNightMode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void settingsBackReturnsHome() {
        ActivitySettings settings = start(ActivitySettings.class, null);
        settings.findViewById(R.id.btn_back_setting).performClick();
        assertOpens(ActivityMain.class, next(settings));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutRatesSharesEmailsAndGoesBack() {
        ActivityAbout about = start(ActivityAbout.class, null);
        // The store page part shared by the rate and share checks. For package p it is
        // "details?id=p", placed after the market scheme for rating and after the store's web
        // address for sharing.
        String page = "details?id=" + app().getPackageName();

        about.findViewById(R.id.rateApp).performClick();
        Intent rate = next(about);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://" + page, rate.getDataString());

        about.findViewById(R.id.shareApp).performClick();
        // Sharing goes through a chooser that wraps a plain-text ACTION_SEND carrying the web
        // address.
        Intent share = chosen(next(about));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/" + page, share.getStringExtra(Intent.EXTRA_TEXT));

        about.findViewById(R.id.email_us).performClick();
        Intent email = chosen(next(about));
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // Only the mailto scheme is checked, not the address.
        assertEquals("mailto", email.getData().getScheme());

        about.findViewById(R.id.rtl_back).performClick();
        assertOpens(ActivityMain.class, next(about));
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        // The web fallback uses http, unlike the https address in the share text.
        String web = "http://play.google.com/store/apps/details?id=" + app().getPackageName();
        // Registers a fake browser so that only the web address resolves. No store app is
        // registered, so the market intent resolves to nothing.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        ActivityAbout about = start(ActivityAbout.class, null);
        // Turned on after About is built, so only the click's starts are checked. The market start
        // then fails, and only the web start is recorded.
        shadowOf(app()).checkActivities(true);

        about.findViewById(R.id.rateApp).performClick();
        assertEquals(web, next(about).getDataString());
    }
}
