/*
 * Builds the About screen: it inflates the layout, wires the back control, and fills the credit
 * text fields. It also attaches the email, share-app and rate-app click handlers, and each handler
 * receives this activity.
 */
package com.renvonex.android.photoeditor.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.click.AboutBackClickListener;
import app.editor.click.EmailUsClickListener;
import app.editor.click.RateAppClickListener;
import app.editor.click.ShareAppClickListener;
import app.support.ViewLookup;

import com.renvonex.android.photoeditor.R;

public class ActivityAbout extends AppCompatActivity {

    /**
     * Only emailUsView gets a click handler; the other credit views are simply held in these
     * fields after lookup.
     */
    public TextView emailUsView;
    public TextView zomatoView;
    public TextView picassoView;
    public TextView mColorPickerView;
    public TextView uCropView;
    public TextView ibrandifyView;
    public TextView winkimagesView;
    public TextView popularFreePickView;
    public TextView gregorCresnarView;
    public TextView smashiconsView;
    public TextView freepickView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_about);

        // The back control is looked up and wired directly, without being stored in a field.
        this.findViewById(R.id.rtl_back).setOnClickListener(new AboutBackClickListener(this));

        freepickView = this.findViewById(R.id.freepick);
        // Each lookup passes the view found in the step before as the first argument, so the order
        // of this chain matters. Moving a line means also changing which view the next call
        // receives.
        smashiconsView = (TextView) ViewLookup.findView(freepickView, this, R.id.smashicons);
        gregorCresnarView = (TextView) ViewLookup.findView(smashiconsView, this, R.id.gregor_cresnar);
        popularFreePickView = (TextView) ViewLookup.findView(gregorCresnarView, this, R.id.popular_free_pick);
        winkimagesView = (TextView) ViewLookup.findView(popularFreePickView, this, R.id.winkimages);
        ibrandifyView = (TextView) ViewLookup.findView(winkimagesView, this, R.id.ibrandify);
        uCropView = (TextView) ViewLookup.findView(ibrandifyView, this, R.id.uCrop);
        mColorPickerView = (TextView) ViewLookup.findView(uCropView, this, R.id.mColorPicker);
        picassoView = (TextView) ViewLookup.findView(mColorPickerView, this, R.id.picasso);
        zomatoView = (TextView) ViewLookup.findView(picassoView, this, R.id.zomato);
        emailUsView = (TextView) ViewLookup.findView(zomatoView, this, R.id.email_us);

        //click listener(s):
        emailUsView.setOnClickListener(new EmailUsClickListener(this));

        // The share and rate controls are found by id and wired inline, and neither is kept as a
        // field.
        this.findViewById(R.id.shareApp).setOnClickListener(new ShareAppClickListener(this));

        this.findViewById(R.id.rateApp).setOnClickListener(new RateAppClickListener(this));
    }
}
