/*
 * Checks how the app start picks its language and font, reading the static G.defaultLanguage and
 * G.defaultFont and the typeface and text of views in activities it starts. Locales come either
 * from a Robolectric qualifier or from Locale.setDefault followed by a direct rerun of G.onCreate,
 * and a stored "language" preference is written before that rerun. Every started activity is
 * recorded and destroyed after each test.
 */
package com.renvonex.android.photoeditor.view;

import android.widget.TextView;

import com.renvonex.android.photoeditor.AppTestSupport;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityMain;
import com.renvonex.android.photoeditor.view.activity.ActivitySettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import static com.renvonex.android.photoeditor.AppTestSupport.app;
import static com.renvonex.android.photoeditor.AppTestSupport.grantStorageAndCamera;
import static com.renvonex.android.photoeditor.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The app start (G.onCreate): the language from the device locale or the stored setting, and its font. */
@RunWith(RobolectricTestRunner.class)
public class GTest {

    /**
     * Every activity controller a test builds goes here so destroyActivities can tear it down
     * after that test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startFresh() {
        AppTestSupport.startFresh();
    }

    @After
    public void destroyActivities() {
        // AppCompat keeps live activities in a static list and recreates them on a night-mode
        // change, so none may outlive its test.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
    }

    @Test
    @Config(qualifiers = "fa")
    public void startsInTheDeviceLanguageWithItsFont() {
        assertEquals("FA", G.defaultLanguage);
        assertEquals("customFont/bnazanin.ttf", G.defaultFont);
        // setup() drives the activity through create, start and resume, so its views and fonts are
        // in place before the lookup.
        ActivityController<ActivitySettings> settings = Robolectric.buildActivity(ActivitySettings.class).setup();
        started.add(settings);
        TextView back = settings.get().findViewById(R.id.btn_back_setting);
        // assertSame relies on TypefaceUtils.load returning its cached Typeface per asset path, so
        // the button must carry exactly the instance loaded from that font file.
        assertSame(TypefaceUtils.load(app().getAssets(), "customFont/bnazanin.ttf"), back.getTypeface());
    }

    @Test
    public void detectsTheLanguageFromTheLocaleAndFallsBackToEnglish() {
        // Each pair is a locale code and the language it should map to; German and French have no
        // mapping of their own and must come out as EN.
        String[][] cases = {{"en", "EN"}, {"fa", "FA"}, {"ar", "AR"}, {"de", "EN"}, {"fr", "EN"}};
        for (String[] c : cases) {
            // Each pass changes the JVM default locale and reruns G.onCreate, so the language is
            // worked out again from that locale; the locale code is the assertion message on
            // failure.
            Locale.setDefault(new Locale(c[0]));
            ((G) app()).onCreate();
            assertEquals(c[0], c[1], G.defaultLanguage);
        }
        // The last case is fr, which fell back to EN, so the font left behind must be the English
        // one.
        assertEquals("customFont/Roboto-Regular.ttf", G.defaultFont);
    }

    @Test
    @Config(qualifiers = "fa")
    public void aStoredLanguageWinsOverTheDetectedOne() {
        // commit() writes synchronously, so the rerun of onCreate below already sees the stored
        // AR.
        G.preferences.edit().putString("language", "AR").commit();
        ((G) app()).onCreate();
        // The detected FA stays in defaultLanguage, while the font below follows the stored AR;
        // the stored setting wins for what is shown, not for this field.
        assertEquals("FA", G.defaultLanguage);
        assertEquals("customFont/Cairo-SemiBold.ttf", G.defaultFont);

        grantStorageAndCamera();
        ActivityController<ActivityMain> home = Robolectric.buildActivity(ActivityMain.class).setup();
        started.add(home);
        idle();
        TextView settings = home.get().findViewById(R.id.tv_setting);
        // The label must be the stored language's text even though the device qualifier is fa.
        assertEquals("الإعدادات", settings.getText().toString());
        assertSame(TypefaceUtils.load(app().getAssets(), "customFont/Cairo-SemiBold.ttf"), settings.getTypeface());
    }
}
