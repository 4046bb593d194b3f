/*
 * Lists the layers of the photo editor's drawing frame as rows with delete, visibility and lock
 * buttons and a drag handle. Rows are bound from a list of layer views. Text layers show their
 * text, image layers their bitmap, and the brush layer an icon, while the grid layer's row hides
 * its menu. The buttons map a row to a layer by adapter position, shifted by one when the brush
 * drawing has no paths, and act on the static ActivityPhotoEdit.drawingFrame. Touching a row
 * starts a drag through itemTouchHelper, and onRowMoved then reorders both this list and the
 * frame's children.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.overlay.GridOverlayView;
import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;
import app.ui.overlay.brush.BrushOverlayView;
import app.ui.decor.RowMoveListener;
import app.ui.overlay.brush.DrawingItem;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;
import com.renvonex.android.photoeditor.view.customView.Painting.CustomDrawingFrameLayout;

import java.util.ArrayList;

public class WorkspaceAdapter extends RecyclerView.Adapter implements RowMoveListener {
    /**
     * Layer views in row order; onRowMoved moves entries here and in the drawing frame together,
     * so both keep the same relative order.
     */
    public ArrayList<View> items;
    /**
     * The owner must set this before any row is touched, because onTouch calls it without a null
     * check.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Called after a delete with the row position and the kind of layer removed. The delete
     * handler itself does not change items or notify the adapter.
     */
    public OnItemActionListener listener;
    public WorkspaceListener callback;

    public interface WorkspaceListener {
    }

    public interface OnItemActionListener {
        void onItemDeleted(int position, DrawingItem item);
    }

    /**
     * One row, acting as its own touch listener and gesture listener. Of the gesture callbacks,
     * only onScroll reports an event as handled.
     */
    public class WorkspaceViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, GestureDetector.OnGestureListener {
        public ImageView deleteButton;
        public GestureDetector gestureDetector;
        public ImageView dragHandle;
        public ImageView itemImage;
        public TextView itemText;
        public ImageView lockButton;
        public LinearLayout menuLayout;
        public ImageView visibilityButton;

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        public WorkspaceViewHolder(View view) {
            super(view);
            this.menuLayout = view.findViewById(R.id.lnr_menu_item);
            this.deleteButton = view.findViewById(R.id.img_delete_item);
            this.lockButton = view.findViewById(R.id.img_lock_item);
            this.visibilityButton = view.findViewById(R.id.img_visible_item);
            this.dragHandle = view.findViewById(R.id.img_drag_item);
            this.itemImage = view.findViewById(R.id.img_item);
            this.itemText = view.findViewById(R.id.tv_item);
            // Set up actions
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects any drags since the row
                    // was bound.
                    int position = getAdapterPosition();
                    // Skip the brush layer when nothing has been drawn yet
                    if (ActivityPhotoEdit.drawingFrame.getBrushDrawingView().getDrawingPath().first.empty()) {
                        // For example, when the brush drawing is empty, row 0 maps to layer view 1
                        // and row 1 to view 2.
                        position++;
                    }
                    // Delete looks the layer up in getAllParentViews, while the visibility and
                    // lock handlers use getChildAt on the frame itself.
                    view = ActivityPhotoEdit.drawingFrame.getAllParentViews().get(position);
                    // The kind starts as BRUSH and is changed only for text and image layers, so
                    // any other view is reported as BRUSH.
                    DrawingItem item = DrawingItem.BRUSH;
                    if (view instanceof TextOverlayView) {
                        item = DrawingItem.TEXT;
                    }
                    if (view instanceof ImageOverlayView) {
                        item = DrawingItem.IMAGE;
                    }
                    CustomDrawingFrameLayout drawingFrame = ActivityPhotoEdit.drawingFrame;
                    // The brush layer is cleared rather than removed. Any other layer is taken out
                    // of the parent view and added to redoViews.
                    if (view instanceof BrushOverlayView) {
                        ActivityPhotoEdit.drawingFrame.getBrushDrawingView().clearDrawing();
                    } else {
                        drawingFrame.parentView.removeView(view);
                        drawingFrame.redoViews.add(view);
                    }
                    // Both branches drop the view from addedViewList.
                    drawingFrame.addedViewList.remove(view);
                    // getAdapterPosition is read again, so the listener gets the row position, not
                    // the shifted frame index. For example, row 0 with an empty brush drawing
                    // reports 0, although view 1 was removed.
                    listener.onItemDeleted(getAdapterPosition(), item);
                }
            });
            this.visibilityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (ActivityPhotoEdit.drawingFrame.getBrushDrawingView().getDrawingPath().first.empty()) {
                        position++;
                    }
                    view = ActivityPhotoEdit.drawingFrame.getChildAt(position);
                    // INVISIBLE keeps the layer's layout space, unlike GONE.
                    if (view.getVisibility() == View.VISIBLE) {
                        // The icon is switched here directly. The next bind sets the same icon
                        // from the view's visibility, so the two agree.
                        view.setVisibility(View.INVISIBLE);
                        visibilityButton.setBackgroundResource(R.drawable.ic_visibility_off);
                        return;
                    }
                    view.setVisibility(View.VISIBLE);
                    visibilityButton.setBackgroundResource(R.drawable.ic_visibility);
                }
            });
            this.lockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (ActivityPhotoEdit.drawingFrame.getBrushDrawingView().getDrawingPath().first.empty()) {
                        position++;
                    }
                    view = ActivityPhotoEdit.drawingFrame.getChildAt(position);
                    // Locking disables the layer view, and binding shows ic_lock for any disabled
                    // view, so the icon survives rebinding.
                    if (view.isEnabled()) {
                        view.setEnabled(false);
                        lockButton.setBackgroundResource(R.drawable.ic_lock);
                        return;
                    }
                    view.setEnabled(true);
                    lockButton.setBackgroundResource(R.drawable.ic_lock_open);
                }
            });
            // The detector is fed every touch from onTouch below, and its result is not used.
            this.gestureDetector = new GestureDetector(view.getContext(), this);
            view.setOnTouchListener(this);
            this.dragHandle.setOnTouchListener(this);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        // Any touch on the row or its drag handle starts a drag through the item touch helper
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            this.gestureDetector.onTouchEvent(motionEvent);
            // The helper starts the drag only when its callback allows dragging and the row
            // belongs to the RecyclerView it is attached to; otherwise it logs an error.
            itemTouchHelper.startDrag(this);
            // The touch is always consumed and never reaches the row's own click handling.
            return true;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WorkspaceViewHolder workspaceViewHolder = (WorkspaceViewHolder) viewHolder;
        if (this.items.size() > 0) {
            View view = this.items.get(position);
            // The lock and visibility icons mirror the layer view's own enabled state and
            // visibility, matching the toggles in the holder's click handlers.
            if (view.isEnabled()) {
                workspaceViewHolder.lockButton.setBackgroundResource(R.drawable.ic_lock_open);
            } else {
                workspaceViewHolder.lockButton.setBackgroundResource(R.drawable.ic_lock);
            }
            if (view.getVisibility() == View.VISIBLE) {
                workspaceViewHolder.visibilityButton.setBackgroundResource(R.drawable.ic_visibility);
            } else {
                workspaceViewHolder.visibilityButton.setBackgroundResource(R.drawable.ic_visibility_off);
            }
            // The type checks are separate ifs. A view that matches none of the three overlay
            // types leaves the text and image views as the reused holder last set them.
            if (view instanceof TextOverlayView) {
                workspaceViewHolder.itemText.setText(((TextOverlayView) view).getText().toString());
                workspaceViewHolder.itemText.setVisibility(View.VISIBLE);
                workspaceViewHolder.itemImage.setVisibility(View.GONE);
            }
            if (view instanceof ImageOverlayView) {
                workspaceViewHolder.itemImage.setImageBitmap(((ImageOverlayView) view).getImageBitmap());
                workspaceViewHolder.itemImage.setVisibility(View.VISIBLE);
                workspaceViewHolder.itemText.setVisibility(View.GONE);
            }
            if (view instanceof BrushOverlayView) {
                workspaceViewHolder.itemImage.setImageResource(R.drawable.ic_brush);
                workspaceViewHolder.itemImage.setVisibility(View.VISIBLE);
                workspaceViewHolder.itemText.setVisibility(View.GONE);
            }
            // Only the grid layer hides the row's menu layout; every other layer shows it.
            if (view instanceof GridOverlayView) {
                workspaceViewHolder.menuLayout.setVisibility(View.GONE);
            } else {
                workspaceViewHolder.menuLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public WorkspaceAdapter(Context context, ArrayList<View> items, OnItemActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * A dragged row moves its layer in the drawing frame too: the moved layer takes the place of
     * the layer it was dropped on in the drawing order.
     */
    @Override
    public void onRowMoved(int from, int to) {
        // other is read before the list changes, so it is the layer that was at the target row.
        View moved = this.items.get(from);
        View other = this.items.get(to);
        this.items.remove(from);
        this.items.add(to, moved);
        CustomDrawingFrameLayout drawingFrame = ActivityPhotoEdit.drawingFrame;
        // When items and the frame's children share one order, the frame ends up matching the
        // list. Example: children [A,B,C], move 0 to 2. The list becomes [B,C,A]. Removing A
        // leaves [B,C], where C is at index 1; since from < to, A goes to index 2, giving [B,C,A].
        // Moving from 2 to 0 instead inserts C at A's index 0, giving [C,A,B].
        drawingFrame.removeView(moved);
        int index = drawingFrame.indexOfChild(other);
        drawingFrame.addView(moved, from < to ? index + 1 : index);
        // notifyItemMoved animates the row into its new slot without rebinding it.
        notifyItemMoved(from, to);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WorkspaceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_workspace_item, viewGroup, false));
    }
}
