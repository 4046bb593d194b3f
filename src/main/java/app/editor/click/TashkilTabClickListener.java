package app.editor.click;

import android.annotation.SuppressLint;
import android.view.View;

import app.photoedit.loader.StickerLoader;
import app.photoedit.util.FileCatalog;
import app.photoedit.util.ViewTint;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import java.util.List;

/**
 * Opens the tashkil tab and loads its asset list when no tashkil category files are found.
 */
public class TashkilTabClickListener implements View.OnClickListener {

    public final ActivityPhotoEdit editor;

    public TashkilTabClickListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        // Tab and panel are shown before resetTabTints runs, unlike the shape and expression tabs.
        this.editor.extraType = ActivityPhotoEdit.ExtraType.TASHKIL;
        this.editor.resetTabTints();
        // This runs after resetTabTints, so it is the last tint applied to extraTashkilText.
        ViewTint.tint(this.editor.extraTashkilText, this.editor.activeColor);
        this.editor.hideOptionPanels();
        new StickerLoader();
        ActivityPhotoEdit.ExtraType extraTab = ActivityPhotoEdit.ExtraType.TASHKIL;
        // Tashkil assets load only when the tashkil category has no folder on the device.
        if (FileCatalog.listCategoryFiles(extraTab) == null) {
            List<String> dataList = FileCatalog.listAssetCategory(G.context, extraTab);
            // The bottom list is made visible before showExtraList fills it.
            this.editor.extraBottomList.setVisibility(View.VISIBLE);
            ActivityPhotoEdit.showExtraList(this.editor, dataList);
        }
    }
}
