/*
 * Switches the font panel to the FONTSFA asset list when tapped. The click starts an AssetLoader
 * list load. When the loader hands back paths, the callback sets the editor's fontLanguage to
 * PERSIAN, fills the panel through loadFontList, hides the description, reveals the font recycler,
 * and leaves select_font_fa_tv as the only visible language label.
 */
package app.editor.click;

import android.view.View;

import app.photoedit.loader.AssetLoader;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import java.util.List;

public class PersianFontClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit editor;
    /**
     * Root of the font panel; every findViewById here searches inside it, so it must contain the
     * recycler, the description and all five label views.
     */
    public final View view;

    public PersianFontClickListener(ActivityPhotoEdit editor, View view) {
        this.editor = editor;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AssetLoader.AssetPathCallback pathCallback =
                new AssetLoader.AssetPathCallback() {
                    @Override
                    public void onPathsLoaded(final List<String> paths) {
                        editor.fontLanguage = ActivityPhotoEdit.FontLanguage.PERSIAN;
                        ActivityPhotoEdit.loadFontList(
                                editor, paths, view, true, editor.fontLanguage);
                        view.findViewById(R.id.lnr_desc_my_font).setVisibility(View.GONE);
                        view.findViewById(R.id.recycler_font_list).setVisibility(View.VISIBLE);
                        // All five labels are hidden first and select_font_fa_tv is shown again
                        // last, so the fa label ends visible whatever state the others were in.
                        view.findViewById(R.id.select_font_ar_tv).setVisibility(View.GONE);
                        view.findViewById(R.id.select_font_fa_tv).setVisibility(View.GONE);
                        view.findViewById(R.id.select_font_eng_tv).setVisibility(View.GONE);
                        view.findViewById(R.id.select_font_choosen_tv).setVisibility(View.GONE);
                        view.findViewById(R.id.select_font_fav_tv).setVisibility(View.GONE);
                        view.findViewById(R.id.select_font_fa_tv).setVisibility(View.VISIBLE);
                    }
                };
        new AssetLoader().loadList(pathCallback, ActivityPhotoEdit.ExtraType.FONTSFA);
        view.findViewById(R.id.recycler_font_list).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }
}
