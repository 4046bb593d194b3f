/*
 * Switches the font picker to its Arabic list. A click asks AssetLoader for the FONTSAR asset
 * paths. Its callback marks the activity's font language as ARABIC, fills the font list through
 * ActivityPhotoEdit.loadFontList and changes which panels and tab markers are visible. The list's
 * layout direction is set right-to-left at the end of onClick.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.loader.AssetLoader;

import java.util.List;

public class ArabicFontClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;
    public final View view;


    public ArabicFontClickListener(ActivityPhotoEdit activity, View view) {
        this.activity = activity;
        this.view = view;

    }

    @Override
    public void onClick(View v) {
        new AssetLoader().loadList(new AssetLoader.AssetPathCallback() {
            @Override
            public void onPathsLoaded(List<String> paths) {
                activity.fontLanguage = ActivityPhotoEdit.FontLanguage.ARABIC;
                ActivityPhotoEdit.loadFontList(activity, paths, view, true, activity.fontLanguage);
                view.findViewById(R.id.lnr_desc_my_font).setVisibility(View.GONE);
                view.findViewById(R.id.recycler_font_list).setVisibility(View.VISIBLE);
                // All five tab markers are hidden first and the Arabic one is shown again at the
                // end, so only it stays visible whichever tab was active before.
                view.findViewById(R.id.select_font_ar_tv).setVisibility(View.GONE);
                view.findViewById(R.id.select_font_fa_tv).setVisibility(View.GONE);
                view.findViewById(R.id.select_font_eng_tv).setVisibility(View.GONE);
                view.findViewById(R.id.select_font_choosen_tv).setVisibility(View.GONE);
                view.findViewById(R.id.select_font_fav_tv).setVisibility(View.GONE);
                view.findViewById(R.id.select_font_ar_tv).setVisibility(View.VISIBLE);
            }
        }, ActivityPhotoEdit.ExtraType.FONTSAR);
        // This runs right after loadList is called, not inside the callback, so the direction is
        // set whether or not the paths have arrived yet.
        view.findViewById(R.id.recycler_font_list).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

    }
}
