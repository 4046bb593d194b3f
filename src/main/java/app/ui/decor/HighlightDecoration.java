package app.ui.decor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.s.e.n;

import com.renvonex.android.photoeditor.R;

/**
 * Selected items get a solid colorMain background; nothing here restores the previous background,
 * so the highlight stays after the call.
 */
public class HighlightDecoration extends n.d_2 {

    public final DecorationCallback callback;

    public HighlightDecoration(DecorationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(RecyclerView parent, RecyclerView.a0 viewHolder) {
        super.a(parent, viewHolder);
        View itemView = viewHolder.b_4;
        itemView.setBackgroundColor(b.i.e.a_2.a(itemView.getContext(), R.color.colorMain));
    }

}
