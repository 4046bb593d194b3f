package com.renvonex.android.photoeditor.view.customView.Painting;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.overlay.BaseOverlayView;
import app.ui.overlay.GridOverlayView;
import app.ui.overlay.brush.BrushOverlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing canvas. Its first child is the brush layer, which fills the frame; text and image
 * overlays are added above it, and the grid, when shown, is the top child.
 */
public class CustomDrawingFrameLayout extends FrameLayout implements BaseOverlayView.RemovalCallback {

    public enum ViewType {
        IMAGE,
        VECTOR,
        TEXT,
        NONE
    }

    public interface OnSelectedViewListener {
        void onViewTypeSelected(ViewType type);

        void setTextOptionsEnabled(boolean enabled);
    }

    public List<View> addedViewList = new ArrayList<>();
    public List<View> redoViews = new ArrayList<>();
    public ViewGroup parentView;
    public boolean isGridVisible = false;

    public BrushOverlayView brushDrawingView;
    public GridOverlayView gridView;
    public BaseOverlayView selectedView;
    public OnSelectedViewListener onSelectedViewListener;

    public CustomDrawingFrameLayout(Context context) {
        this(context, null);
    }

    public CustomDrawingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parentView = this;

        brushDrawingView = new BrushOverlayView(context);
        // Drawing starts off, so touches on the brush layer are reported as empty-space touches.
        brushDrawingView.setBrushDrawingMode(false);
        // Added first, so it stays the bottom child under every overlay.
        addView(brushDrawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // A 3x3 grid; the centre lines get the grid's own centre colour.
        gridView = new GridOverlayView(context);
        gridView.linePaint.setColor(Color.WHITE);
        gridView.linePaint.setStrokeWidth(1);
        gridView.setNumColumns(3);
        gridView.setNumRows(3);
    }

    public void setOnSelectedViewListener(OnSelectedViewListener listener) {
        onSelectedViewListener = listener;
    }

    public BrushOverlayView getBrushDrawingView() {
        return brushDrawingView;
    }

    /**
     * The overlay children (text and image views), in child order.
     */
    public List<View> getAllAddedViews() {
        List<View> views = new ArrayList<>();
        // Children are filtered by type, not by position, so this works whether or not the grid is
        // on top.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseOverlayView) {
                views.add(child);
            }
        }
        return views;
    }

    /**
     * A copy of all children in child order, brush layer and grid included.
     */
    public ArrayList<View> getAllParentViews() {
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
        return views;
    }

    /**
     * Shows the handles of the given overlay and hides those of every other overlay.
     */
    public void setVisibleToolsSelectedView(BaseOverlayView view) {
        selectedView = view;
        // Only the given overlay shows its handles. A null argument hides them on every overlay.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BaseOverlayView) {
                ((BaseOverlayView) child).setControlItemsHidden(child != view);
            }
        }
    }

    /**
     * Shows the grid above every other child, or removes it.
     */
    public void toggleGrid() {
        // The grid is detached from any parent first, so addView never gets a view that already
        // has one, and adding it again puts it on top of overlays added since.
        if (gridView.getParent() != null) {
            ((ViewGroup) gridView.getParent()).removeView(gridView);
        }
        isGridVisible = !isGridVisible;
        if (isGridVisible) {
            addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Brush colour, alpha included.
     */
    public void setColor(int color) {
        brushDrawingView.setBrushColor(color);
    }

    public void setStrokeWidth(float width) {
        brushDrawingView.setBrushSize(width);
    }

    /**
     * The delete handle of the selected overlay was tapped: the overlay is removed from the frame
     * and kept in redoViews, and the listener is told that nothing is selected.
     */
    @Override
    public void onDelete() {
        BaseOverlayView view = selectedView;
        // When nothing is selected, or the selection is no longer a child here, nothing changes
        // and no callback runs.
        if (view == null || view.getParent() != this) {
            return;
        }
        removeView(view);
        addedViewList.remove(view);
        // Kept so the removal can be taken back.
        redoViews.add(view);
        selectedView = null;
        if (onSelectedViewListener != null) {
            onSelectedViewListener.onViewTypeSelected(ViewType.NONE);
        }
    }
}
