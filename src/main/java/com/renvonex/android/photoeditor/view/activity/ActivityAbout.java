package com.renvonex.android.photoeditor.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.click.AboutBackClickListener;
import app.editor.click.AttributionClickListener;
import app.editor.click.RateAppClickListener;
import app.editor.click.ShareAppClickListener;
import app.support.StringBuilderFactory;

import com.renvonex.android.photoeditor.R;

/**
 * About screen that wires back, attribution, share and rate actions to their listeners.
 */
public class ActivityAbout extends AppCompatActivity {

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

        this.findViewById(R.id.rtl_back).setOnClickListener(new AboutBackClickListener(this));

        // Each lookup below is chained through the previously found view, so the fields must be
        // filled in this order; a null earlier view may affect every later one.
        freepickView = this.findViewById(R.id.freepick);
        smashiconsView = (TextView) StringBuilderFactory.findView(freepickView, this, R.id.smashicons);
        gregorCresnarView = (TextView) StringBuilderFactory.findView(smashiconsView, this, R.id.gregor_cresnar);
        popularFreePickView = (TextView) StringBuilderFactory.findView(gregorCresnarView, this, R.id.popular_free_pick);
        winkimagesView = (TextView) StringBuilderFactory.findView(popularFreePickView, this, R.id.winkimages);
        ibrandifyView = (TextView) StringBuilderFactory.findView(winkimagesView, this, R.id.ibrandify);
        uCropView = (TextView) StringBuilderFactory.findView(ibrandifyView, this, R.id.uCrop);
        mColorPickerView = (TextView) StringBuilderFactory.findView(uCropView, this, R.id.mColorPicker);
        picassoView = (TextView) StringBuilderFactory.findView(mColorPickerView, this, R.id.picasso);
        zomatoView = (TextView) StringBuilderFactory.findView(picassoView, this, R.id.zomato);
        emailUsView = (TextView) StringBuilderFactory.findView(zomatoView, this, R.id.email_us);

        //click listener(s):
        emailUsView.setOnClickListener(new AttributionClickListener(this));

        this.findViewById(R.id.shareApp).setOnClickListener(new ShareAppClickListener(this));

        this.findViewById(R.id.rateApp).setOnClickListener(new RateAppClickListener(this));
    }
}
