/*
 * Switches the font picker to English fonts. AssetLoader is asked for the FONTSEN asset paths, and
 * its callback fills the font list through loadFontList, hides the descriptive panel and shows the
 * list. The view field is the picker's root layout, distinct from the tapped view passed to
 * onClick.
 */
package app.editor.click;

import android.view.View;

import app.photoedit.loader.AssetLoader;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit.FontLanguage;

import java.util.List;

public class EnglishFontClickListener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;
    public final View view;

    public EnglishFontClickListener(ActivityPhotoEdit act, View mainView) {
        activity = act;
        view = mainView;
    }

    @Override
    public void onClick(View view) {
        // The onClick parameter shadows the view field, so the callback reaches the root as
        // EnglishFontClickListener.this.view and the last line uses this.view.
        new AssetLoader().loadList(new AssetLoader.AssetPathCallback() {
            @Override
            public void onPathsLoaded(List<String> paths) {
                // fontLanguage is set before loadFontList, which also receives ENGLISH directly.
                activity.fontLanguage = FontLanguage.ENGLISH;
                ActivityPhotoEdit.loadFontList(activity, paths, EnglishFontClickListener.this.view, true, ActivityPhotoEdit.FontLanguage.ENGLISH);
                EnglishFontClickListener.this.view.findViewById(R.id.lnr_desc_my_font).setVisibility(View.GONE);
                EnglishFontClickListener.this.view.findViewById(R.id.recycler_font_list).setVisibility(View.VISIBLE);
                // Every tab label is hidden, English included, and the English label is shown
                // again at the end, so only it stays visible.
                EnglishFontClickListener.this.view.findViewById(R.id.select_font_ar_tv).setVisibility(View.GONE);
                EnglishFontClickListener.this.view.findViewById(R.id.select_font_fa_tv).setVisibility(View.GONE);
                EnglishFontClickListener.this.view.findViewById(R.id.select_font_eng_tv).setVisibility(View.GONE);
                EnglishFontClickListener.this.view.findViewById(R.id.select_font_choosen_tv).setVisibility(View.GONE);
                EnglishFontClickListener.this.view.findViewById(R.id.select_font_fav_tv).setVisibility(View.GONE);
                EnglishFontClickListener.this.view.findViewById(R.id.select_font_eng_tv).setVisibility(View.VISIBLE);
            }
        }, ActivityPhotoEdit.ExtraType.FONTSEN);
        // Runs right after loadList returns rather than inside the callback, making the list lay
        // out left to right.
        this.view.findViewById(R.id.recycler_font_list).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }
}
