/*
 * Opens the font picker dialog when clicked. It queues a font fetch whose reply goes to a
 * FontsCallback, inflates layout_font_list, fills it with the English font category, shows only
 * the English tab's marker and gives each of the five tabs a listener bound to the same dialog
 * view. The built dialog is stored in activity.fontDialog before it is shown.
 */
package app.editor.click;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.photoedit.loader.AssetLoader;
import app.photoedit.loader.FontsCallback;
import app.photoedit.util.FileCatalog;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class FontDialogOpener implements View.OnClickListener {
    public final ActivityPhotoEdit activity;

    public FontDialogOpener(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AssetLoader loader = new AssetLoader();
        // The callback is set before the request is queued, so the loader already refers to the
        // activity when the reply is handled.
        loader.callback = activity;
        FileCatalog.listAssetCategory(G.context, ActivityPhotoEdit.ExtraType.FONTS);
        // The fetch is only queued here, and the dialog below is built without waiting for its
        // reply.
        loader.service.getFonts().enqueue(new FontsCallback(loader, activity));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_font_list, null);
        builder.setView(dialogView);
        builder.setCancelable(true);
        new AssetLoader();
        ActivityPhotoEdit.ExtraType category = ActivityPhotoEdit.ExtraType.FONTSEN;
        ActivityPhotoEdit.loadFontList(activity, FileCatalog.listAssetCategory(G.context, category), dialogView, true, activity.fontLanguage);
        // Only the English tab's marker starts visible
        dialogView.findViewById(R.id.select_font_ar_tv).setVisibility(View.GONE);
        dialogView.findViewById(R.id.select_font_fa_tv).setVisibility(View.GONE);
        dialogView.findViewById(R.id.select_font_eng_tv).setVisibility(View.GONE);
        dialogView.findViewById(R.id.select_font_choosen_tv).setVisibility(View.GONE);
        dialogView.findViewById(R.id.select_font_fav_tv).setVisibility(View.GONE);
        // This runs only after all five markers were hidden, so it is the single visible marker
        // whatever the layout's defaults are.
        dialogView.findViewById(R.id.select_font_eng_tv).setVisibility(View.VISIBLE);
        // Every tab listener gets the same dialogView, so each one works on the views of this one
        // dialog.
        dialogView.findViewById(R.id.font_eng_tab).setOnClickListener(new EnglishFontClickListener(activity, dialogView));
        dialogView.findViewById(R.id.font_ar_tab).setOnClickListener(new ArabicFontClickListener(activity, dialogView));
        dialogView.findViewById(R.id.font_fa_tab).setOnClickListener(new PersianFontClickListener(activity, dialogView));
        dialogView.findViewById(R.id.font_choosen_tab).setOnClickListener(new FontListClickListener(activity, dialogView));
        dialogView.findViewById(R.id.font_fav_tab).setOnClickListener(new FavoriteFontClickListener(activity, dialogView));
        (activity.fontDialog = builder.create()).show();
    }
}
