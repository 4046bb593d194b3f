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

/**
 * Binds each color string to a button tinted with that color and reports the picked color as a
 * packed ARGB int.
 */
public class ColorAdapter extends RecyclerView.Adapter {
    public List<String> colors = new ArrayList<>();
    public OnColorPickedListener listener;

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public Button colorView;

        public ColorViewHolder(View view) {
            super(view);
            this.colorView = (Button) view.findViewById(R.id.color_view);
        }
    }

    public interface OnColorPickedListener {
        void onColorPicked(int i);
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The same string tints the button and goes to the click listener, so what is shown is
        // what is reported.
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        String colors = this.colors.get(i);
        // Color.parseColor throws IllegalArgumentException for an unknown string, which aborts
        // binding of this row.
        colorViewHolder.colorView.setBackgroundColor(Color.parseColor(colors));
        colorViewHolder.colorView.setOnClickListener(new ColorClickListener(this, colors));
    }

    /**
     * The list is kept by reference, so later changes to it show only after the adapter is
     * notified.
     */
    public ColorAdapter(List<String> list, OnColorPickedListener onColorPickedListener) {
        this.listener = onColorPickedListener;
        this.colors = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getContext();
        // Inflating with a null parent means the layout's own root layout parameters are not
        // applied by the RecyclerView.
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_color_holder_view, null));
    }
}
