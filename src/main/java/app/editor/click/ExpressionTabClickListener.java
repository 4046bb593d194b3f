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
 * Opens the expression tab and lists its assets when no sticker category files are found.
 */
public class ExpressionTabClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit editor;

    public ExpressionTabClickListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onClick(View view) {
        editor.extraTab = ActivityPhotoEdit.ExtraTab.EXPERSSION;
        editor.hidePanels();
        editor.showPanel();
        ViewTint.applyTint((View) editor.expressionTab, editor.tintColor);
        new StickerLoader();
        ActivityPhotoEdit.ExtraTab tabEnum = ActivityPhotoEdit.ExtraTab.EXPERSSION;
        // Checks the STICKER category, not the expression one.
        if (FileCatalog.listCategoryFiles(ActivityPhotoEdit.ExtraTab.STICKER) == null) {
            List<String> assetList = FileCatalog.listAssetCategory(G.context, tabEnum);
            editor.loadingView.setVisibility(View.VISIBLE);
            ActivityPhotoEdit.showAssetList(editor, assetList);
        }
    }
}
