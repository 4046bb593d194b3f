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
        editor.extraType = ActivityPhotoEdit.ExtraType.EXPERSSION;
        editor.hideOptionPanels();
        editor.hideAllPanels();
        ViewTint.tint((View) editor.extraExpressionText, editor.activeColor);
        new StickerLoader();
        ActivityPhotoEdit.ExtraType tabEnum = ActivityPhotoEdit.ExtraType.EXPERSSION;
        // Checks the STICKER category, not the expression one.
        if (FileCatalog.listCategoryFiles(ActivityPhotoEdit.ExtraType.STICKER) == null) {
            List<String> assetList = FileCatalog.listAssetCategory(G.context, tabEnum);
            editor.extraBottomList.setVisibility(View.VISIBLE);
            ActivityPhotoEdit.showExtraList(editor, assetList);
        }
    }
}
