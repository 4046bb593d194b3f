/*
 * Switches the font picker to the user's favorite fonts: their names are the keys of
 * G.favFontPreferences, read at once without a loader callback, and are passed to loadFontList. It
 * then hides the descriptive panel and every tab label except the favorites one, and lays the list
 * out left to right.
 */
package app.editor.click;

import android.view.View;

import app.photoedit.loader.AssetLoader;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FavoriteFontClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;
    public final View view;

    public FavoriteFontClickListener(ActivityPhotoEdit act, View mainView) {
        activity = act;
        view = mainView;
    }

    @Override
    public void onClick(View view) {
        AssetLoader assetLoader = new AssetLoader();
        List<String> favorites = new ArrayList<>();
        // Only the keys are used and stored values are ignored; an empty preference set gives an
        // empty font list, and the map fixes no order for the keys.
        Map<String, ?> favFontMap = G.favFontPreferences.getAll();
        for (Map.Entry<String, ?> entry : favFontMap.entrySet()) {
            favorites.add(entry.getKey());
        }
        // fontLanguage is set before loadFontList, which also receives FAVORITE directly.
        activity.fontLanguage = ActivityPhotoEdit.FontLanguage.FAVORITE;
        ActivityPhotoEdit.loadFontList(activity, favorites, this.view, true, ActivityPhotoEdit.FontLanguage.FAVORITE);
        this.view.findViewById(R.id.lnr_desc_my_font).setVisibility(View.GONE);
        this.view.findViewById(R.id.recycler_font_list).setVisibility(View.VISIBLE);
        this.view.findViewById(R.id.select_font_ar_tv).setVisibility(View.GONE);
        this.view.findViewById(R.id.select_font_fa_tv).setVisibility(View.GONE);
        this.view.findViewById(R.id.select_font_eng_tv).setVisibility(View.GONE);
        this.view.findViewById(R.id.select_font_choosen_tv).setVisibility(View.GONE);
        this.view.findViewById(R.id.select_font_fav_tv).setVisibility(View.GONE);
        // The favorites label is hidden with the others and then shown again, so it alone stays
        // visible.
        this.view.findViewById(R.id.select_font_fav_tv).setVisibility(View.VISIBLE);
        this.view.findViewById(R.id.recycler_font_list).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }
}
