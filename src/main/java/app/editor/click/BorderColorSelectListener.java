/*
 * Applies the colour confirmed in the picker as the selected text overlay's border, keeping the
 * activity's width, transparency, join, miter and internal-border settings, then shows it in the
 * preview and stores it as the shared text and picked colour.
 */
package app.editor.click;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.TextOverlayView;

public class BorderColorSelectListener implements ColorPickerClickListener {
  public final ActivityPhotoEdit activity;

  public BorderColorSelectListener(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
    // Stored first, because the width and opacity seek bar listeners rebuild the border from
    // borderColor. The cast that follows expects a TextOverlayView.
    activity.borderColor = selectedColor;
    ((TextOverlayView) activity.currentView)
        .applyBorder(
            activity.borderWidth,
            activity.borderTransparency,
            selectedColor,
            activity.borderJoin,
            activity.borderMiter,
            activity.internalBorder);
    activity.colorizePreview.setBackgroundColor(selectedColor);
    activity.textColor = selectedColor;
    activity.pickedColor = selectedColor;
  }
}
