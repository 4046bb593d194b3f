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
 * Opens the tashkil tab and loads its asset list when no sticker category files are found.
 */
public class CalligraphyTabClickListener implements View.OnClickListener {

    public final ActivityPhotoEdit editor;

    public CalligraphyTabClickListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        // Tab and panel are shown before hidePanels runs, unlike the shape and expression tabs.
        this.editor.extraTab = ActivityPhotoEdit.ExtraTab.TASHKIL;
        this.editor.showPanel();
        ViewTint.applyTint((View) this.editor.tashkilTab, this.editor.tintColor);
        this.editor.hidePanels();
        new StickerLoader();
        ActivityPhotoEdit.ExtraTab extraTab = ActivityPhotoEdit.ExtraTab.TASHKIL;
        // Checks the STICKER category; tashkil assets load only when it returns null.
        if (FileCatalog.listCategoryFiles(ActivityPhotoEdit.ExtraTab.STICKER) == null) {
            List<String> dataList = FileCatalog.listAssetCategory(G.context, extraTab);
            this.editor.loadingView.setVisibility(View.VISIBLE);
            ActivityPhotoEdit.showAssetList(this.editor, dataList);
        }
    }
}
