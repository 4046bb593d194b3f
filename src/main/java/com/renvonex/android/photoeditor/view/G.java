/*
 * Sets up app-wide state once the process starts, before any screen opens. It keeps the
 * application context, assets, package name and two private preference stores in static fields
 * that other classes read later. It works out a default language code from the device's display
 * language, and a language stored in preferences takes precedence over it. For the language AR, EN
 * or FA it records that language's font path and initializes ViewPump with a Calligraphy
 * interceptor using it. Mobile ads are initialized last.
 */
package com.renvonex.android.photoeditor.view;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import app.editor.AdsInitializationListener;

import com.google.android.gms.ads.MobileAds;
import com.renvonex.android.photoeditor.R;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.Locale;

public class G extends Application {

    /**
     * These statics are null until onCreate runs, so they can only be read after the Application
     * has been created.
     */
    public static Context context;
    public static AssetManager assets;
    public static String packageName;
    public static SharedPreferences preferences;
    public static SharedPreferences favFontPreferences;
    /**
     * Stays "fontDefault" when the resolved language is not AR, EN or FA, because only those three
     * branches below overwrite it.
     */
    public static String defaultFont = "fontDefault";
    /**
     * Replaced in onCreate by the detected code, and used by ActivityMain as the fallback when no
     * language is stored.
     */
    public static String defaultLanguage = "languageDefault";
    public static String fontKey = "font";


    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        packageName = context.getPackageName();
        assets = context.getAssets();
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        favFontPreferences = context.getSharedPreferences("preferencesFavFonts", Context.MODE_PRIVATE);
        String languageCode = "EN";

        // getDisplayLanguage names the language in the default locale's own language, so a Persian
        // device reports "فارسی" rather than "Persian".
        String localeDisplayLanguage = Locale.getDefault().getDisplayLanguage();

        // Any display language other than English, Persian or Arabic keeps the code "EN".
        if (!localeDisplayLanguage.equals("English")) {
            if (localeDisplayLanguage.equals("فارسی")) {
                languageCode = "FA";
            } else {
                if (localeDisplayLanguage.equals("العربية")) {
                    languageCode = "AR";
                }
            }
        }

        defaultLanguage = languageCode;
        // A "language" value already saved in preferences wins over the detected code, which only
        // applies when nothing is stored.
        String language = preferences.getString("language", languageCode);
        /*Set font*/
        preferences.getString("font", defaultFont);
        // Each branch records the font path in defaultFont and passes the same path to ViewPump;
        // setFontAttrId lets a layout pick another font for a single view through the fontPath
        // attribute.
        if (language.equals("AR")) {
            defaultFont = "customFont/Cairo-SemiBold.ttf";
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("customFont/Cairo-SemiBold.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()
                    ))
                    .build());
        }
        if (language.equals("EN")) {
            defaultFont = "customFont/Roboto-Regular.ttf";
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("customFont/Roboto-Regular.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()
                    ))
                    .build());
        }
        if (language.equals("FA")) {
            defaultFont = "customFont/bnazanin.ttf";
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("customFont/bnazanin.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()
                    ))
                    .build());
        }

        // Ads start after fonts and preferences are set, with AdsInitializationListener as the
        // initialization listener.
        MobileAds.initialize(context,
                new AdsInitializationListener(this)
        );
    }
}
