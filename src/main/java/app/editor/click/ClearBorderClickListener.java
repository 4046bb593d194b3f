/*
 * Removes the outline from the text overlay being edited when clicked. It writes a zero-width,
 * transparent stroke straight into the overlay's MagicTextView and then forces a redraw.
 */
package app.editor.click;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.photoedit.util.ViewTint;
import app.ui.overlay.TextOverlayView;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;
import com.renvonex.android.photoeditor.view.customView.MagicTextView;

public class ClearBorderClickListener implements View.OnClickListener {
    private final ActivityPhotoEdit editActivity;

    public ClearBorderClickListener(ActivityPhotoEdit editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public void onClick(View view) {
        // Assumes currentView is a TextOverlayView; any other overlay type throws
        // ClassCastException here.
        TextOverlayView textOverlay = (TextOverlayView) editActivity.currentView;
        // Remove the outline: a zero-width, fully transparent black stroke
        int transparentBlack = ViewTint.withAlpha(Color.BLACK, 0.0);
        MagicTextView magicTextView = textOverlay.textView;
        // Width zero plus a transparent colour hides the stroke both ways, even if one of the two
        // values is ignored when drawing.
        magicTextView.strokeWidth = 0.0F;
        magicTextView.strokeColor = transparentBlack;
        // Join and miter are set as well, so a later border choice does not carry over the
        // previous shape settings.
        magicTextView.strokeJoin = Paint.Join.MITER;
        magicTextView.strokeMiter = 10.0F;
        // The stroke fields are assigned directly and nothing triggers a redraw, so without this
        // the old outline would stay on screen.
        textOverlay.textView.invalidate();
    }
}
