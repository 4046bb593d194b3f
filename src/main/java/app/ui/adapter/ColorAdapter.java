/*
 * Shows one swatch button per colour string and reports the tapped colour as an int. Each bind
 * parses the string to set the background. It then attaches a ColorClickListener holding the same
 * string, which parses it again on click and passes the int to OnColorPickedListener.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.renvonex.android.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Strings must be in a form Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB". A
     * string it rejects throws IllegalArgumentException while binding.
     */
    public List<String> colors = new ArrayList<>();
    public OnColorPickedListener listener;

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public Button colorView;

        public ColorViewHolder(View view) {
            super(view);
            this.colorView = view.findViewById(R.id.color_view);
        }
    }

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        String color = this.colors.get(position);
        colorViewHolder.colorView.setBackgroundColor(Color.parseColor(color));
        colorViewHolder.colorView.setOnClickListener(new ColorClickListener(this, color));
    }

    /**
     * The passed list replaces the initial empty one and is kept by reference, so later changes to
     * it show once the adapter is notified.
     */
    public ColorAdapter(List<String> colors, OnColorPickedListener listener) {
        this.listener = listener;
        this.colors = colors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_color_holder_view, null));
    }
}
