package app.editor.click;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.photoedit.util.DrawableUtil;
import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Shows the filter thumbnail list over a scaled copy of the current image.
 */
public class EffectsClickListener implements View.OnClickListener {

    public final ActivityPhotoEdit editor;

    public EffectsClickListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Shows the filter list over a scaled copy of the current image and turns off brush
        // drawing.
        ActivityPhotoEdit.closeToolLayouts(editor);
        // Every tool button is reset before the effects button is tinted active.
        this.editor.resetToolButtonTints();
        this.editor.hideRightOption.setVisibility(View.GONE);
        this.editor.hideLeftOption.setVisibility(View.GONE);
        ViewTint.tint(this.editor.btnEffects, this.editor.activeColor);
        // Brush mode is switched off so touches on the image do not draw while a filter is chosen.
        ActivityPhotoEdit.drawingFrame.getBrushDrawingView().setBrushDrawingMode(false);
        this.editor.thumbnailsRecycler.setVisibility(View.VISIBLE);
        // The image is reloaded from imageInfo.uri on every click, so any earlier background on
        // the frame is replaced.
        Bitmap bitmap = DrawableUtil.toBitmap(DrawableUtil.fromUri(this.editor.imageInfo.uri));
        // Fixed 1280 by 1280 with no filtering, so non-square images are stretched.
        bitmap = Bitmap.createScaledBitmap(bitmap, 1280, 1280, false);
        ActivityPhotoEdit.drawingFrame.setBackground(new BitmapDrawable(bitmap));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.editor);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Reset the pending scroll position to the first item.
        layoutManager.scrollToPosition(0);
        this.editor.thumbnailsRecycler.setLayoutManager(layoutManager);
        // setHasFixedSize tells the list that its size does not depend on adapter content, which
        // saves relayouts when items change.
        this.editor.thumbnailsRecycler.setHasFixedSize(true);
        this.editor.getApplication();
        // Posted so filter loading runs after this click returns and the list has its layout
        // manager.
        new Handler().post(new FilterLoaderTask(this.editor));
        // currentView may be null when no overlay exists.
        if (this.editor.currentView != null) {
            // The overlay handles are hidden so they do not cover the image while a filter is
            // picked.
            this.editor.currentView.setControlItemsHidden(true);
        }
    }
}
