package app.editor.click;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

/**
 * Shows the background thumbnail list over a scaled copy of the current image.
 */
public class BackgroundPreviewListener implements View.OnClickListener {

    public final ActivityPhotoEdit editor;

    public BackgroundPreviewListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Shows the background list over a scaled copy of the current image and turns off brush
        // drawing.
        ActivityPhotoEdit.prepareBackground(editor);
        this.editor.clearOverlay();
        this.editor.mainPanel.setVisibility(View.GONE);
        this.editor.secondaryPanel.setVisibility(View.GONE);
        ViewTint.applyTint((View) this.editor.backgroundTab, this.editor.tintColor);
        ActivityPhotoEdit.drawingView.getBrushDrawingView().setBrushDrawingMode(false);
        this.editor.thumbnailList.setVisibility(View.VISIBLE);
        Bitmap bitmap = c.d.b.a.b.j.j.a(this.editor.imageHolder.a);
        bitmap = c.d.b.a.b.j.j.a(bitmap);
        // Fixed 1280 by 1280 with no filtering, so non-square images are stretched.
        bitmap = Bitmap.createScaledBitmap(bitmap, 1280, 1280, false);
        ActivityPhotoEdit.drawingView.setBackground(new BitmapDrawable(bitmap));
        LinearLayoutManager
                layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        layoutManager.i(0);
        // Reset the pending scroll position to the first item.
        layoutManager.z = 0;
        // Clears the pending scroll offset together with the reset position above.
        layoutManager.A = Integer.MIN_VALUE;
        LinearLayoutManager.d_2 savedState = layoutManager.B;
        if (savedState != null) {
            savedState.b = -1;
        }
        layoutManager.o();
        this.editor.thumbnailList.setLayoutManager(layoutManager);
        this.editor.thumbnailList.setHasFixedSize(true);
        this.editor.getApplication();
        // Posted so filter loading runs after this click returns and the list has its layout
        // manager.
        new Handler().post(new FilterLoaderTask(this.editor));
        // overlayView may be null when no overlay exists.
        if (this.editor.overlayView != null) {
            this.editor.overlayView.setControlItemsHidden(true);
        }
    }
}
