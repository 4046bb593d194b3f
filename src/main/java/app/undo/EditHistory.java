/*
 * Keeps an undo/redo history of photo-editor changes as a doubly linked list of Action nodes, and
 * applies stored states back onto overlay views. record adds an old-state node and a new-state
 * node for each change, or only the new-state node when the change continues the last run for the
 * same key and view. history.tail acts as the current position: a node before it enables the
 * previous button and a node after it enables the next button. After every record, updateButtons
 * reads that position to dim or enable those buttons. applyAction dispatches on an action's key to
 * restore the stored value on its view or on the activity's shared drawing frame.
 */
package app.undo;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import app.photoedit.util.GradientStyle;
import app.photoedit.util.ShadowStyle;
import app.photoedit.util.FillStyle;
import app.photoedit.util.Offset;
import app.photoedit.util.StrokeStyle;
import app.photoedit.util.ViewTint;
import app.ui.overlay.BaseOverlayView;
import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;
import app.ui.overlay.brush.BrushOverlayView;
import app.ui.overlay.brush.BrushViewChangeListener;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import java.util.ArrayList;

public class EditHistory {

    /**
     * Stored as the interface type, but updateButtons and applyAction cast it to
     * ActivityPhotoEdit.HistoryCallback, so any other implementation fails at the cast; null makes
     * both methods do nothing.
     */
    public EditHistory.Listener listener;
    public ActionList history;

    public EditHistory(EditHistory.Listener listener) {
        this.listener = listener;
        history = new ActionList();
        // The list must exist before this call because updateButtons reads history.tail; with an
        // empty list both buttons start dimmed and the tool layouts are closed.
        updateButtons();
    }

    public void record(String key, Object undo, Object redo, View view) {
        // undo carries the state before the change and redo the state after it; both nodes share
        // the key and the view.
        ActionList.Node stepUndo = new ActionList.Node(new Action(key, undo, view));

        ActionList.Node stepRedo = new ActionList.Node(new Action(key, redo, view));

        // An empty list, or a position back at the head, starts a fresh list of one pair: head is
        // replaced and size reset to 2, so nodes reachable only from the old head are dropped.
        if (history.head == null || history.tail == history.head) {
            stepUndo.next = stepRedo;
            stepRedo.previous = stepUndo;

            history.head = stepUndo;
            history.size = 2;

        } else if ((history.tail.action.key.equals(key) && history.tail.action.view == view) || (history.tail.previous.action.key.equals(key) && history.tail.previous.action.view == view)) {
            // (a change of another view starts its own pair: its old state is not the last new one)
            // same kind of change as the last step: only the new state is appended
            stepRedo.previous = history.tail;
            // Keys are compared with equals and views by reference. Setting tail.next drops any
            // nodes that followed the position. For example, after record("MOVE", a, b, v) gives
            // U(a)→R(b), record("MOVE", b, c, v) matches the tail and yields U(a)→R(b)→R(c) with
            // size 3, since b is already stored.
            history.tail.next = stepRedo;

            history.size++;

        } else {
            // Neither of the last two nodes has this key and view, so a full pair is appended;
            // continuing the example, record("TEXT", t0, t1, v) adds U(t0)→R(t1) and size becomes
            // 5.
            history.size += 2;

            stepUndo.next = stepRedo;
            stepRedo.previous = stepUndo;

            // As in the branch above, linking after the current tail drops whatever followed it.
            ActionList.Node previous = history.tail;
            previous.next = stepUndo;
            stepUndo.previous = previous;
        }

        // The position always ends on the new-state node of this change.
        history.tail = stepRedo;

        updateButtons();
    }

    public final void updateButtons() {
        if (listener != null) {
            // A node before the position means a step back exists, and a node after it means a
            // step forward exists.
            boolean isUndo = history.tail != null && history.tail.previous != null;
            boolean isRedo = history.tail != null && history.tail.next != null;

            ActivityPhotoEdit activity = ((ActivityPhotoEdit.HistoryCallback) listener).activity;
            // unavailable buttons are dimmed and disabled
            activity.findViewById(R.id.img_prev).setAlpha(isUndo ? 1.0F : 0.4F);
            activity.findViewById(R.id.img_next).setAlpha(isRedo ? 1.0F : 0.4F);
            activity.findViewById(R.id.img_prev).setEnabled(isUndo);
            activity.findViewById(R.id.img_next).setEnabled(isRedo);
            // With nothing left to undo, the tool layouts and option panels of the activity are
            // hidden.
            if (!isUndo) {
                ActivityPhotoEdit.closeToolLayouts(activity);
                activity.hideOptionPanels();
            }
        }
    }

    /**
     * Which state is applied depends only on which node is passed in, except for PAINTING, which
     * reads historyDirection instead. A null action or null listener does nothing.
     */
    public final void applyAction(Action action) {
        if (action != null && listener != null) {
            String key = action.key;
            Object value = action.value;
            View view = action.view;
            ActivityPhotoEdit.HistoryCallback callback = (ActivityPhotoEdit.HistoryCallback) listener;
            // The cast runs for every key, so action.view must be a BaseOverlayView or null even
            // for the frame-wide keys that never use it.
            BaseOverlayView overlay = (BaseOverlayView) view;
            switch (key) {
                case "ADD_VIEW":
                case "ADD_EXTRA": {
                    // The value is the frame's full list of child views; clearing and re-adding
                    // them restores both the set of children and their order.
                    ActivityPhotoEdit.drawingFrame.removeAllViews();
                    ArrayList views = (ArrayList) value;
                    for (int i = 0; i < views.size(); i++) {
                        ActivityPhotoEdit.drawingFrame.addView((View) views.get(i));
                    }
                    break;
                }
                case "MOVE": {
                    Offset offset = (Offset) value;
                    overlay.setX(offset.x);
                    overlay.setY(offset.y);
                    break;
                }
                case "VIEW_3DX":
                    overlay.setTiltX((Float) value);
                    break;
                case "VIEW_3DY":
                    overlay.setTiltY((Float) value);
                    break;
                case "TEXT":
                    ((TextOverlayView) overlay).setText(value.toString());
                    break;
                case "TEXT_COLOR":
                    ((TextOverlayView) overlay).setTextColor((Integer) value);
                    break;
                case "TEXT_COLOR_GRADIANT": {
                    TextOverlayView textView = (TextOverlayView) overlay;
                    GradientStyle gradient = (GradientStyle) value;
                    textView.applyGradient(gradient.startColor, gradient.endColor, gradient.direction);
                    break;
                }
                case "TEXT_BG2_COLOR": {
                    FillStyle background = (FillStyle) value;
                    // The fill goes through BaseOverlayView, so this key needs no text-specific
                    // cast.
                    overlay.applyFill(background.color, background.mode, background.percentHeight);
                    break;
                }
                case "TEXT_SHADOW": {
                    ShadowStyle shadow = (ShadowStyle) value;
                    ((TextOverlayView) overlay).applyShadow(shadow.radius, shadow.color, shadow.transparency, shadow.offsetX, shadow.offsetY);
                    break;
                }
                case "TEXT_BORDER": {
                    StrokeStyle stroke = (StrokeStyle) value;
                    ((TextOverlayView) overlay).applyBorder(stroke.strokeWidth, stroke.transparency, stroke.strokeColor,
                            stroke.strokeJoin, stroke.miter, stroke.outlined);
                    break;
                }
                case "TEXT_SIZE":
                    ((TextOverlayView) overlay).setTxtSize((Integer) value);
                    // The activity's font size field is rewritten too, so the displayed number
                    // matches the restored size.
                    callback.activity.fontSizeText.setText(value.toString());
                    break;
                case "TEXT_BOLD": {
                    // The bold button's tint is set from the restored flag alongside the text;
                    // italic, underline and strike below do the same with their own buttons.
                    Boolean bold = (Boolean) value;
                    ((TextOverlayView) overlay).setBold(bold);
                    ActivityPhotoEdit activity = callback.activity;
                    ViewTint.tint(activity.boldImage, bold ? activity.inactiveColor : activity.activeColor);
                    break;
                }
                case "TEXT_ITALIC": {
                    Boolean italic = (Boolean) value;
                    ((TextOverlayView) overlay).setItalic(italic);
                    ActivityPhotoEdit activity = callback.activity;
                    ViewTint.tint(activity.italicImage, italic ? activity.inactiveColor : activity.activeColor);
                    break;
                }
                case "TEXT_UNDERLINE": {
                    Boolean underline = (Boolean) value;
                    ((TextOverlayView) overlay).setUnderLine(underline);
                    ActivityPhotoEdit activity = callback.activity;
                    ViewTint.tint(activity.underlineImage, underline ? activity.inactiveColor : activity.activeColor);
                    break;
                }
                case "TEXT_STRIKE": {
                    Boolean strike = (Boolean) value;
                    ((TextOverlayView) overlay).setStrikeThrough(strike);
                    ActivityPhotoEdit activity = callback.activity;
                    ViewTint.tint(activity.strikeImage, strike ? activity.inactiveColor : activity.activeColor);
                    break;
                }
                case "TEXT_ALIGHNMENT":
                    ((TextOverlayView) overlay).setTxtAlignment((Integer) value);
                    break;
                case "TEXT_FONT":
                    ((TextOverlayView) overlay).setFont((Typeface) value);
                    break;
                // The spacing steps back or forward to the stored value the same way the decrease
                // and increase buttons do.
                case "TEXT_LINE_SPACE_INC":
                case "TEXT_LINE_SPACE_DEC":
                    // Equal values change nothing; for example, a stored 4 against a current 6
                    // calls decreaseLineSpace(4), while a stored 8 calls increaseLineSpace(8).
                    if ((Integer) value < ((TextOverlayView) overlay).getLineSpace()) {
                        ((TextOverlayView) overlay).decreaseLineSpace((Integer) value);
                    } else if ((Integer) value > ((TextOverlayView) overlay).getLineSpace()) {
                        ((TextOverlayView) overlay).increaseLineSpace((Integer) value);
                    }
                    break;
                case "TEXT_CHAR_SPACE_INC":
                case "TEXT_CHAR_SPACE_DEC":
                    // Character spacing uses the same comparison against the current getCharSpace
                    // value.
                    if ((Integer) value < ((TextOverlayView) overlay).getCharSpace()) {
                        ((TextOverlayView) overlay).setDecreaseCharSpacing((Integer) value);
                    } else if ((Integer) value > ((TextOverlayView) overlay).getCharSpace()) {
                        ((TextOverlayView) overlay).setIncreaseCharSpacing((Integer) value);
                    }
                    break;
                case "PAINTING":
                    // 1 restores the last undone stroke, 0 removes the last drawn stroke
                    if (callback.activity.historyDirection == 1) {
                        // PAINTING ignores value: each call moves at most one stroke between the
                        // brush view's drawnPaths and redoPaths stacks, and an empty source stack
                        // leaves the drawing unchanged.
                        BrushOverlayView brushView = ActivityPhotoEdit.drawingFrame.getBrushDrawingView();
                        if (!brushView.redoPaths.empty()) {
                            brushView.drawnPaths.push(brushView.redoPaths.pop());
                            brushView.invalidate();
                        }
                    }
                    if (callback.activity.historyDirection == 0) {
                        BrushOverlayView brushView = ActivityPhotoEdit.drawingFrame.getBrushDrawingView();
                        if (!brushView.drawnPaths.empty()) {
                            brushView.redoPaths.push(brushView.drawnPaths.pop());
                            brushView.invalidate();
                        }
                        // Only the removing direction notifies the change listener, and it does so
                        // even when no stroke was popped.
                        BrushViewChangeListener changeListener = brushView.changeListener;
                        if (changeListener != null) {
                            changeListener.onViewRemoved(brushView);
                        }
                        brushView.drawnPaths.empty();
                    }
                    break;
                case "EXTRA_IMAGE_SCALE": {
                    Rect rect = (Rect) value;
                    // The Rect carries the two scales, the width scale in top and the height scale
                    // in left.
                    overlay.setWidthScale(rect.top);
                    overlay.setHeightScale(rect.left);
                    break;
                }
                case "EXTRA_IMAGE_COLOR":
                    ((ImageOverlayView) overlay).setBgColor((Integer) value);
                    break;
                case "EXTRA_IMAGE_COLOR_GRADIANT": {
                    GradientStyle gradient = (GradientStyle) value;
                    ((ImageOverlayView) overlay).applyGradient(gradient.startColor, gradient.endColor, gradient.direction);
                    break;
                }
                // Unknown keys leave every view untouched.
                default:
                    break;
            }
        }
    }

    @Override
    public String toString() {
        // Delegates to ActionList, listing keys and values from head in list order, including
        // nodes after the current position.
        return history.toString();
    }

    /**
     * Has no methods; both methods of this class cast it to ActivityPhotoEdit.HistoryCallback to
     * reach the activity.
     */
    public interface Listener {
    }
}
