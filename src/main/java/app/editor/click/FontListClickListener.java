/*
 * Shows the user's own fonts in the font picker. A click lists external fonts through FileCatalog;
 * when there are any, they are loaded into the recycler with font language CHOSEN, otherwise the
 * description panel replaces the list. Either way the tab markers are reset so only the
 * chosen-fonts marker shows, and the list's layout direction is restored.
 */
package app.editor.click;

import android.view.View;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import app.photoedit.loader.AssetLoader;
import app.photoedit.util.FileCatalog;

import java.util.List;

public class FontListClickListener implements View.OnClickListener {
    public final View view;
    public final ActivityPhotoEdit activity;

    public FontListClickListener(ActivityPhotoEdit activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        new AssetLoader();
        List<String> fonts = FileCatalog.listExternalFonts();
        // A null result and an empty list are treated alike: both show the description panel and
        // hide the list.
        if (fonts != null && fonts.size() > 0) {
            view.findViewById(R.id.lnr_desc_my_font).setVisibility(View.GONE);
            view.findViewById(R.id.recycler_font_list).setVisibility(View.VISIBLE);
            activity.fontLanguage = ActivityPhotoEdit.FontLanguage.CHOSEN;
            ActivityPhotoEdit.loadFontList(activity, fonts, view, false, activity.fontLanguage);
        } else {
            view.findViewById(R.id.lnr_desc_my_font).setVisibility(View.VISIBLE);
            view.findViewById(R.id.recycler_font_list).setVisibility(View.GONE);
        }

        view.findViewById(R.id.select_font_ar_tv).setVisibility(View.GONE);
        view.findViewById(R.id.select_font_fa_tv).setVisibility(View.GONE);
        view.findViewById(R.id.select_font_eng_tv).setVisibility(View.GONE);
        view.findViewById(R.id.select_font_choosen_tv).setVisibility(View.GONE);
        view.findViewById(R.id.select_font_fav_tv).setVisibility(View.GONE);

        view.findViewById(R.id.select_font_choosen_tv).setVisibility(View.VISIBLE);
        // INHERIT takes the direction from the parent, undoing the right-to-left direction that
        // ArabicFontClickListener sets on a list with this id.
        view.findViewById(R.id.recycler_font_list).setLayoutDirection(View.LAYOUT_DIRECTION_INHERIT);
    }
}
