/*
 * Lets the user pick a solid colour and an aspect ratio, shown as a rounded preview box. The
 * palette callback stores each pick in selectedColor and repaints the preview. onResume waits for
 * the preview's first layout, records its visible size in previewWidth and previewHeight and makes
 * it square. Each ratio button sizes the preview from those two values, sets the ratio label and
 * ratioIndex, and highlights its own button. A ratio tap before that first layout gives zero-sized
 * params.
 */
package com.renvonex.android.photoeditor.view.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.editor.click.BaseEditorActivity;
import app.editor.click.SolidColorCloseClickListener;
import app.editor.click.SolidColorCheckClickListener;

import com.renvonex.android.photoeditor.R;
import com.thebluealliance.spectrum.SpectrumPalette;

public class ActivitySolidColor extends BaseEditorActivity implements SpectrumPalette.OnColorSelectedListener {


    /**
     * Ratio code set by onRatioClicked: 0 for 1:1, 1 for 4:3, 2 for 3:4, 3 for 3:2 and 4 for 16:9;
     * it stays 0 until a ratio is tapped.
     */
    public int ratioIndex;
    public int defaultColor;
    public TextView ratioText;
    public LinearLayout colorPreview;
    public LinearLayout colorShowParent;
    public Button ratio43Button;
    public Button ratio32Button;
    public Button ratio34Button;
    public Button ratio11Button;
    public Button ratio169Button;

    /**
     * Replaced by defaultColor in onCreate, then by each colour picked on the palette.
     */
    public int selectedColor = Color.RED;
    /**
     * Visible size of the preview after its first layout, filled in by the listener registered in
     * onResume; both are 0 before that.
     */
    public int previewWidth;
    public int previewHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solid_color);
        SpectrumPalette palette = findViewById(R.id.palette);
        palette.setOnColorSelectedListener(this);
        // The theme's text colour is the starting selection, so the preview has a colour before
        // any palette pick.
        defaultColor = getResources().getColor(R.color.textColor);
        selectedColor = defaultColor;
        palette.setColors(getResources().getIntArray(R.array.demo_colors));
        findViewById(R.id.btn_back).setOnClickListener(new SolidColorCloseClickListener(this));
        findViewById(R.id.btn_check).setOnClickListener(new SolidColorCheckClickListener(this));
        colorPreview = findViewById(R.id.lnr_show_color);
        colorShowParent = findViewById(R.id.lnr_show_color_parent);
        ratioText = findViewById(R.id.tv_show_ratio);
        ratio11Button = findViewById(R.id.btn_1_1);
        ratio32Button = findViewById(R.id.btn_3_2);
        ratio34Button = findViewById(R.id.btn_3_4);
        ratio43Button = findViewById(R.id.btn_4_3);
        ratio169Button = findViewById(R.id.btn_16_9);

    }

    @Override
    public void onColorSelected(int color) {
        this.selectedColor = color;
        updatePreviewColor(color);

    }

    /**
     * Resets all five ratio buttons to the plain background before marking btn, so exactly one
     * button appears selected.
     */
    public final void highlightRatioButton(Button btn) {

        ratio11Button.setBackgroundResource(R.drawable.btn_bg_ratio);
        ratio32Button.setBackgroundResource(R.drawable.btn_bg_ratio);
        ratio34Button.setBackgroundResource(R.drawable.btn_bg_ratio);
        ratio43Button.setBackgroundResource(R.drawable.btn_bg_ratio);
        ratio169Button.setBackgroundResource(R.drawable.btn_bg_ratio);
        btn.setBackgroundResource(R.drawable.btn_bg_ratio_selceted);

    }

    /**
     * Scales by densityDpi over the 160 dpi baseline; at 480 dpi the factor is 3, so 10 dp gives
     * 30 px.
     */
    public int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.densityDpi / 160f));
        return px;
    }


    public void updatePreviewColor(int color) {

        GradientDrawable background = new GradientDrawable();
        // 3 dp converted to pixels and truncated by the cast: 6 px at density 2 and 9 px at
        // density 3.
        int cornerRadius = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        background.setCornerRadius(cornerRadius);
        background.setColor(color);
        // A new drawable is built on each call, so a colour or shape change never alters a
        // drawable still in use.
        this.colorPreview.setBackgroundDrawable(background);

    }

    public void onRatioClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_1_1:

                //change shape of preview
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.previewHeight, this.previewHeight);
                params.gravity = Gravity.CENTER;
                this.colorPreview.setLayoutParams(params);
                updatePreviewColor(selectedColor);
                ratioText.setText("1:1");
                colorShowParent.invalidate();
                ratioIndex = 0;
                highlightRatioButton(ratio11Button);


                break;
            case R.id.btn_16_9:
                //change shape of preview
                LinearLayout.LayoutParams params169 = new LinearLayout.LayoutParams(this.previewWidth, (Math.round(this.previewWidth * 9 / 16)));
                params169.gravity = Gravity.CENTER;
                this.colorPreview.setLayoutParams(params169);
                updatePreviewColor(selectedColor);
                ratioText.setText("16:9");
                colorShowParent.invalidate();
                ratioIndex = 4;
                highlightRatioButton(ratio169Button);

                break;
            case R.id.btn_3_4:
                //change shape of preview
                LinearLayout.LayoutParams params34 = new LinearLayout.LayoutParams((Math.round(this.previewHeight * 3 / 4)), this.previewHeight);
                params34.gravity = Gravity.CENTER;
                this.colorPreview.setLayoutParams(params34);

                updatePreviewColor(selectedColor);
                ratioText.setText("3:4");
                colorShowParent.invalidate();
                ratioIndex = 2;
                highlightRatioButton(ratio34Button);

                break;
            case R.id.btn_3_2:
                //change shape of preview
                LinearLayout.LayoutParams params32 = new LinearLayout.LayoutParams(Math.round(this.previewHeight * 3 / 2), this.previewHeight);
                params32.gravity = Gravity.CENTER;
                this.colorPreview.setLayoutParams(params32);

                updatePreviewColor(selectedColor);
                ratioText.setText("3:2");
                colorShowParent.invalidate();
                ratioIndex = 3;
                highlightRatioButton(ratio32Button);
                break;
            case R.id.btn_4_3:
                //change shape of preview
                LinearLayout.LayoutParams params43 = new LinearLayout.LayoutParams(Math.round(this.previewHeight * 4 / 3), this.previewHeight);
                params43.gravity = Gravity.CENTER;
                this.colorPreview.setLayoutParams(params43);

                updatePreviewColor(selectedColor);
                ratioText.setText("4:3");
                colorShowParent.invalidate();
                ratioIndex = 1;
                highlightRatioButton(ratio43Button);
                break;
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        try {
            // The size is read in a global layout callback because it is zero until the view has
            // been laid out.
            this.colorPreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //here is just ratio code
                    ViewGroup.LayoutParams params = colorPreview.getLayoutParams();
                    Rect bounds = new Rect();
                    // getGlobalVisibleRect returns only the on-screen part, so a clipped preview
                    // records its visible size rather than its full size.
                    colorPreview.getGlobalVisibleRect(bounds);
                    previewHeight = bounds.height();
                    previewWidth = bounds.width();
                    // Both sides take the measured height, which resets the preview to a square
                    // each time the listener runs.
                    params.width = bounds.height();
                    params.height = bounds.height();
                    colorPreview.setLayoutParams(params);
                    // Every call to onResume registers a new listener, which repaints the
                    // preview with the colour chosen so far.
                    updatePreviewColor(selectedColor);
                    colorPreview.invalidate();


                    // Removed after its first call, so each registration measures and resizes the
                    // preview only once.
                    colorPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Log.i("widt ..", "" + previewWidth);
                    Log.i("widt ..h", "" + previewHeight);

                }
            });
        } catch (Exception e) {
        }
    }
}
