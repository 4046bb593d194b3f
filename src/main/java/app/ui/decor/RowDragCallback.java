/*
 * Lets the rows of a RecyclerView be reordered by vertical drag through ItemTouchHelper, reports
 * each move to a RowMoveListener, and restores the row background when the drag ends.
 */
package app.ui.decor;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renvonex.android.photoeditor.R;

public class RowDragCallback extends ItemTouchHelper.Callback {

    public final RowMoveListener callback;

    public RowDragCallback(RowMoveListener callback) {
        this.callback = callback;
    }

    /**
     * Drags are started from the row's own touch listener, not by a long press.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * Rows can be dragged up and down; there is no swipe.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        // Both positions are adapter positions; returning true tells ItemTouchHelper the move
        // happened, so the listener is expected to reorder its data to match.
        callback.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Never called, since getMovementFlags sets no swipe directions.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView parent, RecyclerView.ViewHolder viewHolder) {
        super.clearView(parent, viewHolder);
        View itemView = viewHolder.itemView;
        // Resets the row to colorMain once the drag interaction is over, after super has cleared
        // its own state.
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorMain));
    }

}
