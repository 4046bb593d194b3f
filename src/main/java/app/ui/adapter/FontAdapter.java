/*
 * Lists fonts as preview rows, each showing a 1-based number, the preview text drawn in that font,
 * and a favourite star. Fonts load from assets or from file paths, depending on fromAssets. A tap
 * on the row passes the loaded Typeface to OnFontPickedListener through FontSelectClickListener. A
 * tap on the star toggles the favourite through FavoriteClickListener. Favourites live in shared
 * preferences keyed by font path; they are read when a row is bound and written by the star
 * listener through this adapter's single editor.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> fontPaths = new ArrayList<>();
    /**
     * Shared with FavoriteClickListener: binding reads favourites from here, and the star listener
     * writes them through favoritesEditor below.
     */
    public SharedPreferences favorites = G.favFontPreferences;
    public SharedPreferences.Editor favoritesEditor = this.favorites.edit();
    /**
     * When true, paths are resolved inside the app's assets; when false, they are opened as file
     * paths.
     */
    public boolean fromAssets = true;
    public OnFontPickedListener listener;
    public String previewText;
    /**
     * The script only chooses how the preview text is aligned.
     */
    public ActivityPhotoEdit.FontLanguage script;

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView numberView;
        public ImageView starView;
        public TextView titleView;

        public FontViewHolder(View view) {
            super(view);
            this.numberView = view.findViewById(R.id.txt_font_Number);
            this.titleView = view.findViewById(R.id.txt_font_title);
            this.container = view.findViewById(R.id.lnr_font_container);
            this.starView = view.findViewById(R.id.img_font_star);
        }
    }

    public interface OnFontPickedListener {
        void onFontPicked(Typeface typeface);
    }

    @Override
    public int getItemCount() {
        return this.fontPaths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
        String fontPath = this.fontPaths.get(position);
        // Row numbers are 1-based; for example, position 0 shows "1 . ".
        fontViewHolder.numberView.setText((position + 1) + " . ");
        Typeface font;
        // An exception from either loader falls back to createFromFile, whose own failure is not
        // caught here. So a file path that fails to load is tried twice before the exception
        // leaves the bind.
        try {
            if (this.fromAssets) {
                font = Typeface.createFromAsset(this.context.getAssets(), fontPath);
            } else {
                font = Typeface.createFromFile(fontPath);
            }
        } catch (Exception unused) {
            font = Typeface.createFromFile(fontPath);
        }
        fontViewHolder.titleView.setTypeface(font);
        fontViewHolder.titleView.setText(this.previewText);
        if (this.favorites.getString(fontPath, null) != null) {
            fontViewHolder.starView.setImageResource(R.drawable.ic_star_fill);
        } else {
            fontViewHolder.starView.setImageResource(R.drawable.ic_star_emtpy);
        }
        // Right-to-left scripts are aligned right, all others left; both are centred vertically.
        if (this.script == ActivityPhotoEdit.FontLanguage.ARABIC || this.script == ActivityPhotoEdit.FontLanguage.PERSIAN) {
            fontViewHolder.titleView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            fontViewHolder.titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        // The Typeface created for the preview is the one reported on click, so picking a font
        // does not load the file again.
        fontViewHolder.container.setOnClickListener(new FontSelectClickListener(this, font, fontPath));
        fontViewHolder.starView.setOnClickListener(new FavoriteClickListener(this, fontPath, fontViewHolder));
    }

    public FontAdapter(List<String> fontPaths, String previewText, OnFontPickedListener listener, boolean fromAssets, ActivityPhotoEdit.FontLanguage script) {
        this.listener = listener;
        this.fontPaths = fontPaths;
        this.previewText = previewText;
        this.script = script;
        this.fromAssets = fromAssets;
        Log.i("FFFFFF", "" + fontPaths.size() + "gg");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The context is captured here for the asset loader in onBindViewHolder, which
        // RecyclerView calls only after a holder has been created.
        this.context = viewGroup.getContext();
        return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_font_item, viewGroup, false));
    }
}
