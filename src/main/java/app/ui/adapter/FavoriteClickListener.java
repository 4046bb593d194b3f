/*
 * Toggles a font's favourite state when its star is tapped. The state is stored in the font
 * adapter's shared preferences, with the font path as both key and value, and the star icon on the
 * tapped row flips to match.
 */
package app.ui.adapter;

import android.view.View;

import com.renvonex.android.photoeditor.R;

public class FavoriteClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final String fontPath;
    public final FontAdapter.FontViewHolder holder;

    public FavoriteClickListener(FontAdapter adapter, String fontPath, FontAdapter.FontViewHolder holder) {
        this.adapter = adapter;
        this.fontPath = fontPath;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A non-null stored value means the font is a favourite. commit writes synchronously
        // before the icon changes.
        if (this.adapter.favorites.getString(this.fontPath, null) != null) {
            this.adapter.favoritesEditor.remove(this.fontPath);
            this.adapter.favoritesEditor.commit();
            this.holder.starView.setImageResource(R.drawable.ic_star_emtpy);
        } else {
            this.adapter.favoritesEditor.putString(this.fontPath, this.fontPath);
            this.adapter.favoritesEditor.commit();
            this.holder.starView.setImageResource(R.drawable.ic_star_fill);
        }
    }
}
