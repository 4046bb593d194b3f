/*
 * Switches the editor's extra panel to expression mode: it sets extraType, hides the open option
 * panels, resets the tab tints and highlights the expression tab with activeColor before it loads
 * any content.
 */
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
 * Opens the expression tab and lists its assets when no expression category files are found.
 */
public class ExpressionTabClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit editor;

    public ExpressionTabClickListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onClick(View view) {
        editor.extraType = ActivityPhotoEdit.ExtraType.EXPRESSION;
        editor.hideOptionPanels();
        editor.resetTabTints();
        ViewTint.tint(editor.extraExpressionText, editor.activeColor);
        new StickerLoader();
        ActivityPhotoEdit.ExtraType tabEnum = ActivityPhotoEdit.ExtraType.EXPRESSION;
        // If the category has no listing on the device, the asset names are read through the
        // app-wide G.context and shown in extraBottomList, which is made visible first; otherwise
        // nothing is listed here.
        if (FileCatalog.listCategoryFiles(tabEnum) == null) {
            List<String> assetList = FileCatalog.listAssetCategory(G.context, tabEnum);
            editor.extraBottomList.setVisibility(View.VISIBLE);
            ActivityPhotoEdit.showExtraList(editor, assetList);
        }
    }
}
