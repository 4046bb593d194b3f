/*
 * Runs the home screen. onCreate reapplies the stored language in three ways: it sets the
 * Calligraphy font through ViewPump, sets the resource locale, and chooses night or day mode. Only
 * then does it inflate the layout and attach click handlers, and it finishes with a write-storage
 * permission check. The static helpers take the activity as a parameter: one builds the
 * create-project dialog, two request permissions through Dexter, and one opens the image gallery.
 * Camera (request 0) and picker (request 1) results come back to onActivityResult, which sends the
 * image URI to ActivityCrop as "imgUri".
 */
package com.renvonex.android.photoeditor.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;

import app.editor.click.AboutClickListener;
import app.editor.click.BaseEditorActivity;
import app.editor.click.CameraPermissionListener;
import app.editor.click.ComingSoonMainListener;
import app.editor.click.FontsFolderPermissionListener;
import app.editor.click.GalleryPermissionListener;
import app.editor.click.InstagramClickListener;
import app.editor.click.MainActionClickListener;
import app.editor.click.OpenCameraClickListener;
import app.editor.click.OpenPhotoGalleryClickListener;
import app.editor.click.PanelSwitchListener;
import app.editor.click.ReadPermissionClickListener;
import app.editor.click.SettingsClickListener;
import app.editor.click.SolidColorClickListener;

import com.karumi.dexter.Dexter;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.G;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.util.Locale;

public class ActivityMain extends BaseEditorActivity {

    public TextView settingsView;
    public TextView createProjectView;

    /**
     * Inflates the dialog layout and shows it, then finds every row inside the inflated view
     * rather than the activity. The views exist once inflated, so showing the dialog first does
     * not stop the lookups.
     */
    public static void showCreateDialog(final ActivityMain activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View createView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_create, null);
        builder.setView(createView);
        AlertDialog alertDialog = builder.create();

        alertDialog.show();


        LinearLayout lnrSelectImage = createView.findViewById(R.id.lnr_select_image);
        LinearLayout lnrSelectColorBg = createView.findViewById(R.id.lnr_select_color_bg);

        LinearLayout lnrSelectImageGallery = createView.findViewById(R.id.lnr_select_image_gallery);
        LinearLayout lnrSelectImageCamera = createView.findViewById(R.id.lnr_select_image_camera);
        LinearLayout lnrSelectImageTheme = createView.findViewById(R.id.lnr_select_image_theme);

        LinearLayout lnrOpenGallery = createView.findViewById(R.id.lnr_open_gallery);
        LinearLayout lnrOpenCamera = createView.findViewById(R.id.lnr_open_camera);
        LinearLayout lnrOpenTheme = createView.findViewById(R.id.lnr_open_theme);

        TextView newOnPicTxt_0 = createView.findViewById(R.id.new_on_pic_txt_0);
        TextView newOnPicTxt_1 = createView.findViewById(R.id.new_on_pic_txt_1);
        TextView newOnPicTxt_2 = createView.findViewById(R.id.new_on_pic_txt_2);

        // The panel switch handler gets the select-image row, the three caption text views and the
        // gallery, camera and theme option rows, and toggles between them on click.
        lnrSelectImage.setOnClickListener(new PanelSwitchListener(
                activity,
                lnrSelectImage,
                newOnPicTxt_0,
                newOnPicTxt_1,
                newOnPicTxt_2,
                lnrSelectImageGallery,
                lnrSelectImageCamera,
                lnrSelectImageTheme
        ));

        lnrSelectColorBg.setOnClickListener(new SolidColorClickListener(
                activity));

        // Tapping the gallery row goes through a read-permission handler instead of opening the
        // picker directly.
        lnrOpenGallery.setOnClickListener(new ReadPermissionClickListener(
                activity));

        lnrOpenCamera.setOnClickListener(new OpenCameraClickListener(
                activity));

        lnrOpenTheme.setOnClickListener(new OpenPhotoGalleryClickListener(
                activity));
    }

    /**
     * Asks for a single permission, and GalleryPermissionListener receives the grant or denial.
     */
    public static void requestReadStoragePermission(final ActivityMain activity) {
        Dexter.withActivity(activity)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new GalleryPermissionListener(activity)).check();
    }

    /**
     * Camera and external-write permissions are requested together. The camera result is later
     * read from camera1.jpg in external storage.
     */
    public static void requestCameraPermissions(final ActivityMain activity) {
        Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new CameraPermissionListener(
                        activity)).check();
    }

    /**
     * Opens the paged online image gallery.
     */
    public static void openPhotoGallery(final ActivityMain activity) {
        activity.startActivity(new Intent(activity, ActivityPhotoGalleryDef.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //language and font

        String language = G.preferences.getString("language", G.defaultLanguage);
        // ViewPump is initialized again with the font for the stored language. For a language
        // other than AR, EN or FA, the setup from G stays in place.
        if (language.equals("AR")) {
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
            ViewPump.init(ViewPump.builder()
                    .addInterceptor(new CalligraphyInterceptor(
                            new CalligraphyConfig.Builder()
                                    .setDefaultFontPath("customFont/bnazanin.ttf")
                                    .setFontAttrId(R.attr.fontPath)
                                    .build()
                    ))
                    .build());
        }
        /*Set Language */
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Locale lowercases the language, so a stored "FA" gives the locale "fa".
        // updateConfiguration then applies it to this activity's resources before the layout is
        // inflated.
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, dm);
        /*Set theme*/
        if (G.preferences.getBoolean("isNightMode", true)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // The layout is inflated only after the locale and night mode are set, so it picks up
        // both.
        this.setContentView(R.layout.activity_main);

        settingsView = this.findViewById(R.id.tv_setting);
        createProjectView = this.findViewById(R.id.tv_create_project);


        this.settingsView.setOnClickListener(new SettingsClickListener(this));

        this.createProjectView.setOnClickListener(new MainActionClickListener(
                this));

        this.findViewById(R.id.iv_insta).setOnClickListener(new InstagramClickListener(this));

        this.findViewById(R.id.lnr_about).setOnClickListener(new AboutClickListener(this));

        findViewById(R.id.tv_saved_projects).setOnClickListener(new ComingSoonMainListener(this));

        // The write-permission check runs on every creation of this screen, and
        // FontsFolderPermissionListener handles the outcome.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new FontsFolderPermissionListener(this)).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Intent intent;
        // Cancelled or failed results are ignored, as are unknown request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // Request 0 is the camera. The photo is expected in camera1.jpg at the external
                // storage root and is exposed through the FileProvider authority made of the
                // package name plus ".provider".
                File imageFile = new File(Environment.getExternalStorageDirectory(), "camera1.jpg");
                Uri imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", imageFile);
                intent = new Intent(ActivityMain.this, ActivityCrop.class);
                intent.putExtra("imgUri", imageUri.toString());
                startActivity(intent);
            } else if (requestCode == 1) {
                // Request 1 is a picked image, whose URI comes from the result intent's data.
                String imgUri = data.getData().toString();
                intent = new Intent(ActivityMain.this, ActivityCrop.class);
                intent.putExtra("imgUri", imgUri);
                startActivity(intent);
            }
        }
    }
}
