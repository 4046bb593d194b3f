/*
 * Shows and changes two app-wide settings kept in shared preferences: night mode under
 * "isNightMode" and a language code under "language". onCreate sets the theme switch and language
 * radio buttons from the stored values. A change writes the new value, starts ActivityMain and
 * finishes this screen. The theme switch is inverted: checked means night mode is off.
 */
package com.renvonex.android.photoeditor.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDelegate;

import app.editor.click.BaseEditorActivity;
import app.editor.click.SettingsBackClickListener;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.G;

public class ActivitySettings extends BaseEditorActivity implements CompoundButton.OnCheckedChangeListener {

    public Switch themeSwitch;


    @Override
    public void onBackPressed() {
        // After the default back handling, ActivityMain is opened instead of simply returning to
        // the previous screen.
        super.onBackPressed();
        startActivity(new Intent(ActivitySettings.this, ActivityMain.class));
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        themeSwitch = findViewById(R.id.switch_theme);


        findViewById(R.id.btn_back_setting).setOnClickListener(new SettingsBackClickListener(this));

        // Night mode defaults to true, so on first run the switch starts unchecked.
        Boolean isNightMode = G.preferences.getBoolean("isNightMode", true);
        if (isNightMode)
            themeSwitch.setChecked(false);
        else
            themeSwitch.setChecked(true);

        String language = G.preferences.getString("language", G.defaultLanguage);

        // A stored code other than EN, FA or AR leaves every radio button unchecked.
        switch (language) {
            case "EN":
                ((RadioButton) findViewById(R.id.rb_english)).setChecked(true);
                break;
            case "FA":
                ((RadioButton) findViewById(R.id.rb_persian)).setChecked(true);
                break;
            case "AR":
                ((RadioButton) findViewById(R.id.rb_arabic)).setChecked(true);
                break;
        }
        // Attached only after the initial setChecked, so restoring the saved state does not fire
        // onCheckedChanged and restart the app.
        themeSwitch.setOnCheckedChangeListener(this);

    }

    public final void saveLanguage(String lang) {
        SharedPreferences.Editor updateLanguage = G.preferences.edit();
        updateLanguage.putString("language", lang);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // ActivityMain started next reads the new value.
        updateLanguage.apply();
        startActivity(new Intent(ActivitySettings.this, ActivityMain.class));
        finish();
    }

    public final void saveNightMode(boolean mode) {
        SharedPreferences.Editor updateTheme = G.preferences.edit();
        updateTheme.putBoolean("isNightMode", mode);
        updateTheme.apply();
        startActivity(new Intent(ActivitySettings.this, ActivityMain.class));
        finish();
    }

    /**
     * Maps the tapped radio button to its language code and saves it. A view with any other id
     * returns without touching the preference.
     */
    public void clickLanguage(View view) {


        String language = "EN";
        switch (view.getId()) {
            case R.id.rb_english:
                language = "EN";
                break;
            case R.id.rb_persian:
                language = "FA";
                break;
            case R.id.rb_arabic:
                language = "AR";
                break;
            default:
                return;
        }

        saveLanguage(language);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // mode is the stored night flag: a checked switch selects light mode and stores false, and
        // an unchecked switch selects night mode and stores true.
        boolean mode = true;
        //change theme of app
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            mode = false;
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        }
        saveNightMode(mode);
        recreate();

    }
}
