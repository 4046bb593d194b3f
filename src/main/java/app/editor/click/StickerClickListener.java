/*
 * Switches the extras tab to stickers: it sets extraType to STICKER, hides option panels and
 * highlights the poster tab. It then lists external sticker files. Only when that call returns
 * null does it list the asset stickers for the same category and show them in the bottom list.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.loader.StickerLoader;
import app.photoedit.util.FileCatalog;
import app.photoedit.util.ViewTint;

import java.util.List;

public class StickerClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;
    public StickerClickListener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        
        activity.extraType = ActivityPhotoEdit.ExtraType.STICKER;
        activity.hideOptionPanels();
        activity.resetTabTints();
        ViewTint.tint(activity.extraPosterText, activity.activeColor);
        new StickerLoader();
        ActivityPhotoEdit.ExtraType category = ActivityPhotoEdit.ExtraType.STICKER;
        List<String> extPaths = FileCatalog.listCategoryFiles(ActivityPhotoEdit.ExtraType.STICKER);
        // An empty non-null list does not fall back, and when external files exist this method
        // shows nothing further.
        if (extPaths == null) {
            List<String> assetPaths = FileCatalog.listAssetCategory(G.context, category);

            activity.extraBottomList.setVisibility(View.VISIBLE);

            ActivityPhotoEdit.showExtraList(activity, assetPaths);

        }
    }
}
