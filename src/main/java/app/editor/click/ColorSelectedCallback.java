package app.editor.click;

import android.content.DialogInterface;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.ui.overlay.TextOverlayView;

/**
 * Receives the colour picked in the dialog and applies it to the text border.
 */
public class ColorSelectedCallback implements c.b.a.k.a_2 {
  public final ActivityPhotoEdit activity;

  public ColorSelectedCallback(ActivityPhotoEdit activity) {
    this.activity = activity;
  }

  @Override
  public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
    // Stored first, so later border edits reuse the picked colour.
    activity.borderColor = selectedColor;
    ((TextOverlayView) activity.overlay)
        .applyBorder(
            activity.borderRadius,
            activity.borderTransparency,
            selectedColor,
            activity.borderJoin,
            activity.borderMiter,
            activity.internalBorder);
    activity.colorPreview.setBackgroundColor(selectedColor);
    // The picked colour also seeds the next picker and is kept as the last picked colour.
    activity.initialColor = selectedColor;
    activity.lastPickedColor = selectedColor;
  }
}
