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
 * Opens the shape tab and lists shape assets when no shape category files are found.
 */
public class ShapeTabClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit editor;

    public ShapeTabClickListener(ActivityPhotoEdit editor) {
        this.editor = editor;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onClick(View view) {
        editor.extraType = ActivityPhotoEdit.ExtraType.SHAPE;
        editor.hideOptionPanels();
        editor.resetTabTints();
        ViewTint.tint(editor.extraShapesText, editor.activeColor);
        new StickerLoader();
        ActivityPhotoEdit.ExtraType tabEnum = ActivityPhotoEdit.ExtraType.SHAPE;
        // Assets load only when the shape category has no folder on the device.
        if (FileCatalog.listCategoryFiles(tabEnum) == null) {
            List<String> assetList = FileCatalog.listAssetCategory(G.context, tabEnum);
            editor.extraBottomList.setVisibility(View.VISIBLE);
            ActivityPhotoEdit.showExtraList(editor, assetList);
        }
    }
}
