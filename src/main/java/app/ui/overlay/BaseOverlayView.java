/*
 * Builds a draggable overlay: a centred container holds a fill background, a main view supplied by
 * a subclass, a drawn border and six handle images, and a floating finger hint sits beside it. A
 * touch on the body drags the overlay by raw screen deltas and counts taps for double-click
 * detection. On release, the body handler places the hint by the edge code from nearestEdge and
 * reports the start and end positions. The corner and edge handles resize, scale or rotate by
 * writing pixel sizes straight into this view's layout params, which onAttachedToWindow first
 * fills with measured values; text overlays also rescale their font size, and image overlays
 * record sizes before and after in the host activity's edit history. Shared fields such as
 * prevRawX, pivotX, textSize and the tap counters carry state from ACTION_DOWN to the later MOVE
 * and UP events, so each gesture depends on its DOWN being handled first.
 */
package app.ui.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.photoedit.util.Offset;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit.FillMode;
import com.renvonex.android.photoeditor.view.customView.MagicTextView;

import java.util.Calendar;

/*
 * Overlay that can be moved, scaled, rotated and resized on the screen through handles around its main view.
 */
public abstract class BaseOverlayView extends FrameLayout {

    /**
     * Builds the whole view tree and wires every listener up front, so an overlay responds to
     * touch as soon as it is added. getMainView is called here, inside the superclass constructor,
     * which in Java runs before a subclass's own field initializers. The calls that follow also
     * expect it to return the same view each time, since that view is added once and then styled.
     */
    public BaseOverlayView(Context context) {
        super(context);

        container = new FrameLayout(context);
        background = new View(context);
        borderView = new BorderView(context);
        resizeHandle = new ImageView(context);
        deleteHandle = new ImageView(context);
        duplicateHandle = new ImageView(context);
        rotateHandle = new ImageView(context);
        heightHandle = new ImageView(context);
        widthHandle = new ImageView(context);

        resizeHandle.setImageResource(R.drawable.ic_s_change_size);
        deleteHandle.setImageResource(R.drawable.ic_s_delete);
        duplicateHandle.setImageResource(R.drawable.ic_copy);
        rotateHandle.setImageResource(R.drawable.ic_s_rotate);
        heightHandle.setImageResource(R.drawable.ic_rectangular_shapes);
        widthHandle.setImageResource(R.drawable.ic_rectangular_shapes);

        // Handles are 32 dp square and the inner layers are inset by half of that, so the centre
        // of each corner handle lands on a corner of the main view. At 420 dpi this gives 84 px
        // handles and a 42 px inset.
        int handleSize = dpToPx(32, getContext());
        int margin = dpToPx(32, getContext()) / 2;

        // The overlay wraps its content horizontally but matches its parent's height until
        // onAttachedToWindow replaces both values with measured pixel counts.
        LayoutParams overlayParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        overlayParams.gravity = Gravity.CENTER;

        // The container wraps all layers and handles and is centred in the overlay, so resizing
        // the main view keeps it centred.
        LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.CENTER;
        containerParams.setMargins(0, 0, 0, 0);


        // The background spans the width between the insets but only wraps its height, which
        // applyFill and the scale code later set as the fraction pHeightBg of the overlay height.
        LayoutParams backgroundParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        backgroundParams.setMargins(margin, margin, margin, margin);
        backgroundParams.gravity = Gravity.CENTER;

        LayoutParams mainViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainViewParams.setMargins(margin, margin, margin, margin);
        mainViewParams.gravity = Gravity.CENTER;

        // The border uses the same inset as the main view; BorderView.onDraw subtracts these
        // margins back out to get its own bounds.
        LayoutParams borderParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        borderParams.setMargins(margin, margin, margin, margin);


        LayoutParams resizeParams = new LayoutParams(handleSize, handleSize);
        resizeParams.gravity = Gravity.BOTTOM | Gravity.LEFT;

        LayoutParams deleteParams = new LayoutParams(handleSize, handleSize);
        deleteParams.gravity = Gravity.TOP | Gravity.RIGHT;

        LayoutParams duplicateParams = new LayoutParams(handleSize, handleSize);
        duplicateParams.gravity = Gravity.TOP | Gravity.LEFT;

        LayoutParams rotateParams = new LayoutParams(handleSize, handleSize);
        rotateParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // The two edge handles are smaller, 24 dp, and sit on the bottom and right edges rather
        // than at corners.
        LayoutParams heightHandleParams = new LayoutParams(dpToPx(24, getContext()), dpToPx(24, getContext()));
        heightHandleParams.gravity = Gravity.BOTTOM | Gravity.CENTER;

        LayoutParams widthHandleParams = new LayoutParams(dpToPx(24, getContext()), dpToPx(24, getContext()));
        widthHandleParams.gravity = Gravity.RIGHT | Gravity.CENTER;


        // A first finger hint is inflated with no parent and added with default params; the first
        // ACTION_UP on the body replaces it with one placed from the nearestEdge result.
        finger = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_finger_floating, null);

        this.setLayoutParams(overlayParams);
        addView(container, containerParams);

        // Child order sets drawing order: background under the main view, border over it, and
        // handles added last so they draw on top and, since a FrameLayout offers touches to its
        // topmost children first, receive touches before the layers below them.
        container.addView(background, backgroundParams);
        container.addView(getMainView(), mainViewParams);
        container.addView(borderView, borderParams);

        container.addView(resizeHandle, resizeParams);
        container.addView(deleteHandle, deleteParams);
        container.addView(duplicateHandle, duplicateParams);
        container.addView(rotateHandle, rotateParams);

        container.addView(widthHandle, widthHandleParams);
        container.addView(heightHandle, heightHandleParams);
        // The hint is a direct child of the overlay, not of the container, so its gravity is
        // relative to the whole overlay.
        addView(finger);


        // The main view gets the touching-border shape as its background; setControlItemsHidden
        // removes and restores the same drawable.
        getMainView().setBackgroundResource(R.drawable.shape_border_touching_view);
        // Touches on the overlay that no child consumes go to moveTouchListener. Each handle has
        // its own listener that returns true, so a touch that starts on a handle never drags the
        // overlay.
        this.setOnTouchListener(moveTouchListener);
        resizeHandle.setOnTouchListener(scaleTouchListener);
        rotateHandle.setOnTouchListener(rotateTouchListener);
        // Text overlays get the line-aware width and height handlers. The choice is made once, by
        // the type of the overlay.
        if (this instanceof TextOverlayView) {
            widthHandle.setOnTouchListener(textWidthTouchListener);
            heightHandle.setOnTouchListener(textHeightTouchListener);
        } else {
            widthHandle.setOnTouchListener(widthTouchListener);
            heightHandle.setOnTouchListener(heightTouchListener);
        }

        // Runs once later on the UI thread, when the layout params may hold measured sizes; it
        // only logs them.
        post(new Runnable() {
            @Override
            public void run() {
                int mainViewHeight = getMainView().getLayoutParams().height;
                int overlayWidth = getLayoutParams().width;
                int overlayHeight = getLayoutParams().height;
                Log.i("SSSSSSSSubmained0", ".");
                Log.i("SSSSSSSSubmained1", "" + mainViewHeight);
                Log.i("SSSSSSSSubmained2", "" + overlayHeight);
                Log.i("SSSSSSSSubmained3", "" + overlayWidth);
                Log.i("SSSSSSSSubmained9", ".");

            }
        });


        // Delete and duplicate react to plain clicks and do nothing until their listener has been
        // set.
        deleteHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) deleteListener.onDelete();
            }
        });


        duplicateHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (duplicateListener != null)
                    duplicateListener.onDuplicate(BaseOverlayView.this);
            }
        });

    }

    /**
     * Layers and handles built in the constructor; they are public, so other code can change their
     * visibility or params directly.
     */
    public View background;
    public FrameLayout container;
    public ImageView resizeHandle;
    public ImageView deleteHandle;
    public ImageView rotateHandle, widthHandle, heightHandle, duplicateHandle;
    public BorderView borderView;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Measures the overlay and then copies the measured size into the layout params, so these
        // hold real pixel counts instead of the WRAP_CONTENT and MATCH_PARENT constants. Every
        // handler below adds or subtracts deltas on getLayoutParams().width and height and needs
        // such numbers to work on.
        this.measure(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        getMainView().measure(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        getLayoutParams().height = this.getMeasuredHeight();
        getLayoutParams().width = this.getMeasuredWidth();
    }

    /**
     * All callbacks are optional. Each call site checks for null except the scaleListener calls in
     * growScale and shrinkScale for text overlays, and editorHost, which the image scaling paths
     * cast without a check.
     */
    public RemovalCallback deleteListener;
    public ChooseListener chooseListener;
    public DoubleClickListener doubleClickListener;
    public MoveListener moveListener;
    public ScaleListener scaleListener;
    public DuplicateListener duplicateListener;
    public EditorHost editorHost;

    /**
     * Supplies the view that the overlay decorates. For a TextOverlayView it is cast to TextView,
     * and in the text handle listeners and scheduleTextFit to MagicTextView.
     */
    public abstract View getMainView();

    /**
     * Gesture state shared by the listeners: startX and startY hold the overlay's position when a
     * drag begins, and the touch fields hold the last raw point each handler compares against.
     */
    public float originX, originY, startX, startY;
    public float touchDownRawX, touchDownRawY, lastTouchX, lastTouchY, currentTouchX, currentTouchY;
    /**
     * -1 marks that no previous point exists yet; the scale, width and height handlers set it on
     * ACTION_DOWN before any move reads it.
     */
    public float prevRawX = -1, prevRawY = -1;

    /**
     * pivotX and pivotY hold the overlay's centre in raw screen coordinates, computed on DOWN.
     * originalWidth and originalHeight hold the layout size when the current handle gesture began,
     * and stay -1 before the first one.
     */
    public double pivotX, pivotY, originalWidth = -1, originalHeight = -1;
    public float moveRawX = 0, moveRawY = 0;
    /**
     * Last raw point of the body drag; each move applies only the distance travelled since this
     * point.
     */
    public float dragStartRawX = -1, dragStartRawY = -1;

    /**
     * Fraction of the overlay height given to the background layer; 1 fills the full height.
     */
    public float pHeightBg = 1;
    /**
     * 0 means no fill colour has been chosen; applyFill keeps the earlier colour when it is passed
     * 0.
     */
    public int colorBg = 0;
    public FillMode typeBg;
    /**
     * Size mirrors for image overlays, recorded with the edit history and kept apart from the live
     * layout params. They are set when a scale gesture is released and by the width and height
     * setters.
     */
    public int heightView;
    public int widthView;

    /**
     * Drags the whole overlay, counts taps for double-click detection and, on release, places the
     * finger hint and reports the move.
     */
    public OnTouchListener moveTouchListener = new OnTouchListener() {


        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The time of each down is kept twice. lastTapTime lets ACTION_MOVE decide
                    // whether to forget earlier taps, and tapTimes[tapCount] holds the pair
                    // compared for a double tap. tapCount stays within 0 and 1 when used as an
                    // index, because it is reset to 0 whenever it reaches 2.
                    lastTapTime = Calendar.getInstance().getTime().getTime();

                    tapTimes[tapCount] = Calendar.getInstance().getTime().getTime();
                    // Raw coordinates are screen based, so they do not shift when setX and setY
                    // move this view under the finger, as event.getX() would.
                    dragStartRawX = event.getRawX();
                    dragStartRawY = event.getRawY();
                    int[] downLocation = new int[2];
                    getLocationOnScreen(downLocation);

                    // Position at the start of the drag, sent to moveListener as the start offset
                    // on release.
                    startX = getX();
                    startY = getY();


                    Log.i("XXXXXXX", "" + startX);
                    Log.i("XXXXXXXy", "" + startY);

                    // Taps are only counted when a double-click listener is set; without one
                    // tapCount stays 0 and each down overwrites tapTimes[0].
                    if (doubleClickListener != null) {
                        tapCount++;


                        // Two downs at 1000 and 1300 ms give a diff of 300 and fire onDoubleClick;
                        // downs 600 ms apart are dropped without firing. In both cases counting
                        // starts over at 0.
                        if (tapCount == 2) {
                            long diff = tapTimes[1] - tapTimes[0];
                            Log.i("count Diff", "" + diff + "  i");
                            if (diff < 500) {
                                doubleClickListener.onDoubleClick(view);
                            }
                            tapCount = 0;
                        }

                    }

                    // Every down on the body reports a choose, including each tap of a double tap.
                    if (chooseListener != null) {
                        chooseListener.onChoose(view);
                    }
                    // Returning true on ACTION_DOWN is what makes the framework deliver the MOVE
                    // and UP events of this gesture to this listener.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // A move more than 500 ms after the last down clears the tap state, so a long
                    // press or a drag followed by one quick tap does not pair into a double tap.
                    long currentTime = Calendar.getInstance().getTime().getTime();
                    if (currentTime - lastTapTime > 500) {
                        tapCount = 0;
                        tapTimes = new long[2];
                    }


                    // The delta is incremental: a raw x that goes from 400 to 412 shifts the
                    // overlay 12 px right, and dragStartRawX then becomes 412 for the next event.
                    final float dx = event.getRawX() - dragStartRawX;
                    final float dy = event.getRawY() - dragStartRawY;

                    Log.i("off", "" + dx + "x");
                    Log.i("off", "" + dy + "y");
                    setX(getX() + dx);
                    setY(getY() + dy);


                    dragStartRawX = event.getRawX();
                    dragStartRawY = event.getRawY();

                    break;
                case MotionEvent.ACTION_UP:
                    int[] upLocation = new int[2];
                    getLocationOnScreen(upLocation);

                    // The edge code is computed from the overlay's screen position after the drag.
                    String pos = nearestEdge(BaseOverlayView.this, upLocation[0], upLocation[1]);
                    // One hint at a time: the one shown before goes before the next is added.
                    removeView(finger);

                    // Each code gets a freshly inflated hint with matching gravity: t, b, l and r
                    // centre it on that side, e1 puts it top-left, e2 top-right, e3 bottom-right
                    // and e4 bottom-left. nearestEdge only returns these eight codes, so a new
                    // hint is always added after the old one is removed.
                    switch (pos) {
                        case "t":
                            finger = (LinearLayout) inflate(getContext(), R.layout.layout_finger_floating, null);
                            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.TOP | Gravity.CENTER;
                            addView(finger, params);
                            invalidate();
                            break;
                        case "b":
                            finger = (LinearLayout) inflate(getContext(), R.layout.layout_finger_floating, null);
                            LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            params2.gravity = Gravity.BOTTOM | Gravity.CENTER;
                            addView(finger, params2);
                            invalidate();
                            break;
                        case "l":
                            finger = (LinearLayout) inflate(getContext(), R.layout.layout_finger_floating, null);
                            LayoutParams params3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            params3.gravity = Gravity.LEFT | Gravity.CENTER;
                            addView(finger, params3);
                            invalidate();
                            break;
                        case "r":
                            finger = (LinearLayout) inflate(getContext(), R.layout.layout_finger_floating, null);
                            LayoutParams params4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            params4.gravity = Gravity.RIGHT | Gravity.CENTER;
                            addView(finger, params4);
                            invalidate();
                            break;
                        case "e1":
                            finger = (LinearLayout) inflate(getContext(), R.layout.layout_finger_floating, null);
                            LayoutParams params5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            params5.gravity = Gravity.TOP | Gravity.LEFT;
                            addView(finger, params5);
                            invalidate();
                            break;
                        case "e2":
                            finger = (LinearLayout) inflate(getContext(), R.layout.layout_finger_floating, null);
                            LayoutParams params6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            params6.gravity = Gravity.TOP | Gravity.RIGHT;
                            addView(finger, params6);
                            invalidate();
                            break;
                        case "e3":
                            finger = (LinearLayout) inflate(getContext(), R.layout.layout_finger_floating, null);
                            LayoutParams params7 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            params7.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                            addView(finger, params7);
                            invalidate();
                            break;
                        case "e4":

                            finger = (LinearLayout) inflate(getContext(), R.layout.layout_finger_floating, null);
                            LayoutParams params8 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                            params8.gravity = Gravity.BOTTOM | Gravity.LEFT;
                            addView(finger, params8);
                            invalidate();
                            break;
                    }

                    // Hands the listener both the position at drag start and the position at
                    // release in one call, in this view's X and Y.
                    if (moveListener != null) {
                        Offset start = new Offset();
                        start.x = startX;
                        start.y = startY;

                        Offset end = new Offset();
                        end.x = getX();
                        end.y = getY();
                        moveListener.onMove(start, end);
                    }

                    break;
            }

            // Every event is consumed, including other action types such as ACTION_CANCEL, which
            // pass through the switch without changing anything.
            return true;
        }
    };

    // Returns the code of the screen edge or corner used to place the finger hint.
    public static String nearestEdge(BaseOverlayView view, double viewLeft, double viewTop) {
        // Reads the default display size through the view's Activity; the context must be an
        // Activity or this cast throws.
        Display display = ((Activity) view.getContext()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Right and bottom use the main view's size, not the overlay's, so the handle inset is not
        // counted.
        double mainWidth = view.getMainView().getWidth();
        double mainHeight = view.getMainView().getHeight();

        // Distances from the overlay's screen position to each screen edge. Top is viewTop and left is
        // viewLeft, while right and bottom first add the main view's width or height. For a 1080x1920
        // screen and a 300x200 main view at (20, 50), this gives top 50, left 20, right 760 and
        // bottom 1670.
        double top = Math.abs(viewLeft - viewLeft) + Math.abs(viewTop - 0);
        double left = Math.abs(viewLeft - 0) + Math.abs(viewTop - viewTop);
        double right = Math.abs(viewLeft + mainWidth - width) + Math.abs(viewTop - viewTop);
        double bottom = Math.abs(viewLeft - viewLeft) + Math.abs(viewTop + mainHeight - height);
        Log.i("Dis h--view", "" + mainHeight);
        Log.i("Dis w--view", "" + mainWidth);
        Log.i("Dis top :", "" + top);
        Log.i("Dis left :", "" + left);
        Log.i("Dis right :", "" + right);
        Log.i("Dis bottom :", "" + bottom);
        Log.i("Dis---------", "----------------------------------------------");
        // First picks the largest of the four distances, with top winning a tie with bottom, and
        // right or left winning a tie with the running maximum. Fixed 100 px closeness tests then
        // override that choice in order, each later matching test replacing the result of an
        // earlier one.
        String pos = "t";
        double largest = bottom;
        if (top >= bottom) {
            pos = "t";
            largest = top;
        } else {
            largest = bottom;
            pos = "b";
        }
        if (right >= largest) {
            pos = "r";
            largest = right;
        }
        if (left >= largest) {
            pos = "l";
        }
        // Tracing the 1080x1920 example: bottom at 1670 is largest and gives b, then left 20 below
        // 100 turns it into r, and finally top 50 and left 20 both below 100 give e3, a
        // bottom-right hint.
        if (left < 100) {
            pos = "r";
        }
        if (right < 100) {
            pos = "l";
        }
        if (right < 100 && bottom < 100) {
            pos = "e1";
        }
        if (bottom < 100 && left < 100) {
            pos = "e2";
        }
        if (top < 100 && left < 100) {
            pos = "e3";
        }
        if (top < 100 && right < 100) {
            pos = "e4";
        }
        // When top, left and right are all under 100, as when the main view nearly spans the
        // screen width at the top, the hint goes to the bottom; the matching test with bottom
        // sends it to the top. These two tests run last, so they override any corner code.
        if (top < 100 && left < 100 && right < 100) {
            pos = "b";
        }
        if (bottom < 100 && left < 100 && right < 100) {
            pos = "t";
        }
        Log.i("POS WHERE :", "" + pos);
        return pos;
    }

    /**
     * Rotates the overlay so that its bottom-right handle follows the finger around the overlay's
     * centre.
     */
    public OnTouchListener rotateTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Hides every handle except the rotate one until ACTION_UP calls
                    // showAllHandles.
                    setTransformMode(BaseOverlayView.this, TransformMode.ROTATE);


                    touchDownRawX = event.getRawX();
                    touchDownRawY = event.getRawY();
                    // Screen centre of the overlay: its X plus its parent's X plus half its width,
                    // and for Y also the status bar height, since raw touch coordinates are
                    // measured from the top of the screen. The scale, height and width handlers
                    // compute the same centre.
                    float offsetX = getX() + ((View) getParent()).getX();
                    pivotX = offsetX + getWidth() / 2f;

                    double statusBarHeight = 0;
                    // The status bar height comes from the platform dimen resource; when that
                    // resource is not found, resourceId is 0 and no offset is added.
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    }
                    pivotY = getY() + ((View) getParent()).getY() + statusBarHeight + getHeight() / 2f;
                    break;
                case MotionEvent.ACTION_MOVE:
                    final double xDiff = event.getRawX() - pivotX;
                    final double yDiff = event.getRawY() - pivotY;

                    // atan2 gives the finger's angle around the centre in degrees, with y growing
                    // downward. The handle sits at the bottom-right corner, 45 degrees for a
                    // square overlay, so subtracting 45 gives rotation 0 at rest: a finger 100 px
                    // right of and 100 px below the centre gives 45 and rotation 0, and one
                    // straight below gives 90 and rotation 45. The angle is set outright each
                    // time, not added to the previous rotation.
                    double angle = Math.atan2(yDiff, xDiff) * 180 / Math.PI;
                    setRotation((float) angle - 45);

                    moveRawX = event.getRawX();
                    moveRawY = event.getRawY();
                    prevRawX = event.getRawX();
                    prevRawY = event.getRawY();

                    postInvalidate();
                    requestLayout();

                    break;
                case MotionEvent.ACTION_UP:
                    // Brings back every handle hidden on DOWN.
                    showAllHandles(BaseOverlayView.this);
                    break;
            }

            return true;
        }
    };


    /**
     * textSize is the base font size for text overlays; scale gestures derive scaledTextSize from
     * it and copy the result back on release.
     */
    public float textSize = 25;
    public float scaledTextSize = 25;

    /**
     * Scales width and height together from the bottom-left handle, by comparing the distance of
     * each move from the centre with that of the previous point.
     */
    public OnTouchListener scaleTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setTransformMode(BaseOverlayView.this, TransformMode.SCALE);

                    // Records the starting size, the reference for text size scaling and for the
                    // image edit history on release.
                    originX = BaseOverlayView.this.getX();
                    originY = BaseOverlayView.this.getY();
                    prevRawX = event.getRawX();
                    prevRawY = event.getRawY();
                    originalWidth = getLayoutParams().width;
                    originalHeight = getLayoutParams().height;

                    float offsetX = getX() + ((View) getParent()).getX();
                    pivotX = offsetX + getWidth() / 2f;

                    double statusBarHeight = 0;
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    }
                    pivotY = getY() + ((View) getParent()).getY() + statusBarHeight + getHeight() / 2f;
                    break;
                case MotionEvent.ACTION_MOVE:

                    // Moving away from the centre grows the overlay and moving toward it shrinks
                    // it; a move at exactly the same distance changes nothing. The step is the
                    // larger of the x and y movement and is applied to both sides: going from
                    // (500, 500) to (510, 504) with the centre at (400, 400) raises the distance
                    // from about 141 to 158, so width and height each grow by 10.
                    double previousDistance = pointDistance(BaseOverlayView.this, pivotX, pivotY, prevRawX, prevRawY);
                    double newDistance = pointDistance(BaseOverlayView.this, pivotX, pivotY, event.getRawX(), event.getRawY());

                    if (newDistance > previousDistance) {
                        final double hNew = Math.round(Math.max((double) Math.abs(event.getRawX() - prevRawX), (double) Math.abs(event.getRawY() - prevRawY)));

                        getLayoutParams().width = (int) (getLayoutParams().width + hNew);
                        getLayoutParams().height = (int) (getLayoutParams().height + hNew);

                        // The background keeps its fraction pHeightBg of getHeight(), which is the
                        // height from the latest layout pass rather than the value just written to
                        // the params.
                        background.getLayoutParams().height = (int) (getHeight() * pHeightBg);
                        Log.i("ddddddddd", "" + getLayoutParams().height);
                        Log.i("ddddddddd", "" + getLayoutParams().width);

                        // Text size follows the longer side at gesture start: with textSize 25 and
                        // an original width of 400 that is now 480, scaledTextSize becomes 30.
                        // When the original width and height are equal, neither branch runs and
                        // scaledTextSize keeps its previous value.
                        if (BaseOverlayView.this instanceof TextOverlayView) {
                            if (originalWidth > originalHeight) {
                                scaledTextSize = textSize * getLayoutParams().width / (float) originalWidth;
                                ((TextView) getMainView()).setTextSize(scaledTextSize);
                            }
                            if (originalWidth < originalHeight) {
                                scaledTextSize = textSize * getLayoutParams().height / (float) originalHeight;
                                ((TextView) getMainView()).setTextSize(scaledTextSize);
                            }
                            if (scaleListener != null) {
                                scaleListener.onScaleChanged(scaledTextSize);
                            }
                        }
                        Log.i("SSSSSSS wid", "" + getLayoutParams().width);
                        Log.i("SSSSSSS org d", "" + originalWidth);
                    }

                    else if (newDistance < previousDistance) {

                        final double hNew = Math.round(Math.max((double) Math.abs(event.getRawX() - prevRawX), (double) Math.abs(event.getRawY() - prevRawY)));

                        // The same kind of step is subtracted from both sides; this listener
                        // applies no minimum size.
                        getLayoutParams().width = (int) (getLayoutParams().width - hNew);
                        getLayoutParams().height = (int) (getLayoutParams().height - hNew);

                        if (BaseOverlayView.this instanceof TextOverlayView) {
                            if (originalWidth > originalHeight) {
                                Log.i("SIZE_WIDH", "" + originalWidth);
                                Log.i("SIZE_WIDH", "" + originalHeight);
                                scaledTextSize = textSize * getLayoutParams().width / (float) originalWidth;
                                Log.i("SIZE_WIDH", "" + scaledTextSize);
                                ((TextView) getMainView()).setTextSize(scaledTextSize);
                            }
                            if (originalWidth < originalHeight) {
                                scaledTextSize = textSize * getLayoutParams().height / (float) originalHeight;
                                ((TextView) getMainView()).setTextSize(scaledTextSize);
                            }
                            if (scaleListener != null) {
                                scaleListener.onScaleChanged(scaledTextSize);
                            }
                        }

                    }
                    // The current point becomes the previous one, so each move is compared only
                    // with the event just before it.
                    prevRawX = event.getRawX();
                    prevRawY = event.getRawY();

                    postInvalidate();
                    requestLayout();

                    break;
                case MotionEvent.ACTION_UP:
                    showAllHandles(BaseOverlayView.this);
                    // The final size becomes the new base, so the next scale gesture starts from
                    // it; this runs for every overlay type, not only for text overlays.
                    textSize = scaledTextSize;

                    if (BaseOverlayView.this instanceof ImageOverlayView) {


                        // These Rects carry sizes, not coordinates: left holds the height and top
                        // the width, both before the gesture (unoriented) and after it (oriented),
                        // and the mirrors are then read back from the same fields.
                        Rect unoriented = new Rect((int) originalHeight, (int) originalWidth, 0, 0);
                        Rect oriented = new Rect(getLayoutParams().height, getLayoutParams().width, 0, 0);
                        // editorHost is read here without a check, so it has to be set to a
                        // PhotoEditCallback before an image overlay is scaled.
                        ActivityPhotoEdit activity = ((ActivityPhotoEdit.PhotoEditCallback) editorHost).activity;
                        activity.editHistory.record("EXTRA_IMAGE_SCALE", unoriented, oriented, BaseOverlayView.this);
                        setWidthView(oriented.top);
                        setHeightView(oriented.left);
                    }

                    break;
            }

            return true;
        }
    };

    /**
     * Height ceiling for the text height handle; set on the first press of that handle and again
     * whenever a text width drag ends.
     */
    public int heightAtStart = 0;
    /**
     * Width handler for text overlays: it changes the box width and refits the text, and it limits
     * widening by the line count.
     */
    public OnTouchListener textWidthTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // These flags belong to each overlay, so the initial line count and height are
                    // captured once for it.
                    if (widthInitDone == 0) {
                        initialLineCount = ((MagicTextView) getMainView()).getLineCount();
                        widthInitDone = 1;
                    }
                    lastTouchX = event.getRawX();
                    lastTouchY = event.getRawY();
                    Log.i("TOUCH DOWNX", lastTouchX + "'");
                    Log.i("TOUCH DOWNY", lastTouchY + "'");
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentTouchX = event.getRawX();
                    currentTouchY = event.getRawY();

                    // Only horizontal movement counts; dx is the change since the previous event.
                    float dx = currentTouchX - lastTouchX;

                    int currentLineCount = ((MagicTextView) getMainView()).getLineCount();

                    // Widening stops while the line count is still the initial one
                    if (!(initialLineCount == currentLineCount && dx > 0)) {
                        // The compound assignment narrows the float sum to int, so 300 + 0.6 gives
                        // 300 and sub-pixel movement is dropped rather than carried to the next
                        // event.
                        getLayoutParams().width += dx;
                    }
                    // Refits the text to the changed box once this event has been handled.
                    scheduleTextFit(BaseOverlayView.this, 0);

                    lastTouchX = currentTouchX;
                    postInvalidate();
                    requestLayout();
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing the width handle sets the height ceiling to the current height, so
                    // the height handle can grow the box back only up to this value.
                    heightAtStart = getLayoutParams().height;
            }
            return true;
        }
    };


    /**
     * One-time captures for the text handles, held per overlay; widthInitDone and heightInitDone
     * are 0 until the first press and 1 after it.
     */
    public int initialHeight;
    public int widthInitDone;
    public int initialLineCount;
    public int heightInitDone;
    public OnTouchListener textHeightTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // initialHeight is taken once, on the first press of the height handle, and
                    // also seeds heightAtStart.
                    if (heightInitDone == 0) {
                        TextView tv = ((MagicTextView) getMainView());

                        initialHeight = getLayoutParams().height;

                        heightInitDone = 1;
                        tv.getLineCount();

                        heightAtStart = initialHeight;
                    }
                    lastTouchX = event.getRawX();
                    lastTouchY = event.getRawY();
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentTouchX = event.getRawX();
                    currentTouchY = event.getRawY();
                    // Vertical movement since the previous event; dragging down gives a positive
                    // dy.
                    float dy = currentTouchY - lastTouchY;


                    TextView textView = ((MagicTextView) getMainView());
                    textView.getLineHeight();
                    int spareHeight = initialHeight - textView.getLineCount() * textView.getLineHeight();


                    Log.i("HHHH1", "" + textView.getLineHeight() + "'");
                    Log.i("HHHH2", "" + textView.getLineCount() + "'");
                    Log.i("HHHH3", "" + spareHeight + "'");
                    Log.i("HHHH3", "" + getLayoutParams().height + "'");

                    // Growing stops once the starting height is reached
                    if (!(heightAtStart <= getLayoutParams().height && dy > 0)) {
                        // The check uses the height before the step, so one move can pass the
                        // ceiling: at 295 with heightAtStart 300, a dy of 10 gives 305. Further
                        // growth then stops while shrinking is still applied.
                        getLayoutParams().height += dy;
                    }

                    scheduleTextFit(BaseOverlayView.this, 0);
                    lastTouchY = currentTouchY;
                    postInvalidate();
                    requestLayout();
                    break;
            }
            return true;
        }
    };

    /**
     * Vertical resize for overlays that are not text: the same grow-or-shrink test as scaling
     * decides the direction, but only the height changes, and the step is still the larger of the
     * x and y movement.
     */
    public OnTouchListener heightTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only the height handle stays visible while it is dragged.
                    setTransformMode(BaseOverlayView.this, TransformMode.RESIZE_VER);


                    getX();
                    getY();
                    prevRawX = event.getRawX();
                    prevRawY = event.getRawY();
                    originalWidth = getLayoutParams().width;
                    originalHeight = getLayoutParams().height;


                    touchDownRawX = event.getRawX();
                    touchDownRawY = event.getRawY();
                    float offsetX = getX() + ((View) getParent()).getX();
                    pivotX = offsetX + getWidth() / 2f;

                    double statusBarHeight = 0;
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    }
                    pivotY = getY() + ((View) getParent()).getY() + statusBarHeight + getHeight() / 2f;
                    break;
                case MotionEvent.ACTION_MOVE:
                    double radiansDifference = Math.abs(Math.atan2(event.getRawY() - prevRawY, event.getRawX() - prevRawX) -
                            Math.atan2(prevRawY - pivotY, prevRawX - pivotX)
                    );

                    moveRawX = event.getRawX();
                    moveRawY = event.getRawY();


                    double previousDistance = pointDistance(BaseOverlayView.this, pivotX, pivotY, prevRawX, prevRawY);
                    double newDistance = pointDistance(BaseOverlayView.this, pivotX, pivotY, event.getRawX(), event.getRawY());

                    dpToPx(200, getContext());

                    // Moving from (500, 600) to (502, 615), away from a centre at (500, 500),
                    // raises the distance from 100 to about 115 and grows the height by 15.
                    if (newDistance > previousDistance) {
                        final double hNew = Math.round(Math.max((double) Math.abs(event.getRawX() - prevRawX), (double) Math.abs(event.getRawY() - prevRawY)));

                        getLayoutParams().height = (int) (getLayoutParams().height + hNew);
                    } else if (newDistance < previousDistance) {
                        final double hSub = Math.round(Math.max((double) Math.abs(event.getRawX() - prevRawX), (double) Math.abs(event.getRawY() - prevRawY)));

                        getLayoutParams().height = (int) (getLayoutParams().height - hSub);
                    }

                    prevRawX = event.getRawX();
                    prevRawY = event.getRawY();

                    postInvalidate();
                    requestLayout();

                    break;
                case MotionEvent.ACTION_UP:
                    showAllHandles(BaseOverlayView.this);
                    break;
            }

            return true;
        }
    };
    /**
     * Horizontal counterpart of heightTouchListener: the same distance test decides the direction
     * and only the width changes.
     */
    public OnTouchListener widthTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setTransformMode(BaseOverlayView.this, TransformMode.RESIZE_HOR);
                    getX();
                    getY();
                    prevRawX = event.getRawX();
                    prevRawY = event.getRawY();
                    originalWidth = getLayoutParams().width;
                    originalHeight = getLayoutParams().height;


                    touchDownRawX = event.getRawX();
                    touchDownRawY = event.getRawY();
                    float offsetX = getX() + ((View) getParent()).getX();
                    pivotX = offsetX + getWidth() / 2f;

                    double statusBarHeight = 0;
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (resourceId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    }
                    pivotY = getY() + ((View) getParent()).getY() + statusBarHeight + getHeight() / 2f;
                    break;
                case MotionEvent.ACTION_MOVE:
                    double radiansDifference = Math.abs(Math.atan2(event.getRawY() - prevRawY, event.getRawX() - prevRawX) -
                            Math.atan2(prevRawY - pivotY, prevRawX - pivotX)
                    );

                    moveRawX = event.getRawX();
                    moveRawY = event.getRawY();


                    double previousDistance = pointDistance(BaseOverlayView.this, pivotX, pivotY, prevRawX, prevRawY);
                    double newDistance = pointDistance(BaseOverlayView.this, pivotX, pivotY, event.getRawX(), event.getRawY());
                    Log.i("LEN111", previousDistance + "");
                    Log.i("LEN222", newDistance + "");
                    dpToPx(200, getContext());
                    // Moving from (600, 500) to (590, 503), toward a centre at (500, 500), lowers
                    // the distance from 100 to about 90 and shrinks the width by 10.
                    if (newDistance > previousDistance) {
                        Log.i("SCALEiiiUP", newDistance + "..." + previousDistance);
                        final double hNew = Math.round(Math.max((double) Math.abs(event.getRawX() - prevRawX), (double) Math.abs(event.getRawY() - prevRawY)));

                        getLayoutParams().width = (int) (getLayoutParams().width + hNew);
                    } else if (newDistance < previousDistance) {
                        Log.i("SCALEiiiDOWN", newDistance + "..." + previousDistance);
                        final double hSub = Math.round(Math.max((double) Math.abs(event.getRawX() - prevRawX), (double) Math.abs(event.getRawY() - prevRawY)));

                        getLayoutParams().width = (int) (getLayoutParams().width - hSub);

                    }

                    double fixedSquare = Math.atan2(event.getRawY() - pivotY, event.getRawX() - pivotX);
                    prevRawX = event.getRawX();
                    prevRawY = event.getRawY();

                    postInvalidate();
                    requestLayout();

                    break;
                case MotionEvent.ACTION_UP:
                    showAllHandles(BaseOverlayView.this);
                    break;
            }

            return true;
        }
    };

    /**
     * Down times for double-tap detection; the entry at index tapCount is written on each down.
     */
    public long[] tapTimes = new long[2];
    public int tapCount = 0;
    public long lastTapTime;
    /**
     * Current finger hint. Each body release replaces it, so code that hides or shows it has to
     * read this field at that time.
     */
    public LinearLayout finger;

    /**
     * Grows the overlay by one step, its own size divided by textSize, for callers outside touch
     * handling.
     */
    public void growScale(double px, ScaleListener listener) {
        if (listener != null) {
            scaleListener = listener;
        }
        if (px == 0) {
            px = 0;
        }

        showHandlesFor(null);


        // Each side grows by itself over textSize: width 400 and height 200 with textSize 25
        // become 416 and 208. Because the step is relative to the font size, larger text gives
        // smaller steps.
        int layoutWidth = getLayoutParams().width;
        int layoutHeight = getLayoutParams().height;


        float ratio = textSize;

        getLayoutParams().width = (int) (layoutWidth + layoutWidth / ratio);
        getLayoutParams().height = (int) (layoutHeight + layoutHeight / ratio);

        background.getLayoutParams().height = (int) (getHeight() * pHeightBg);


        if (this instanceof TextOverlayView) {
            ((TextView) getMainView()).setTextSize(textSize + 1);
            // There is no null check here, so a scale listener has to be passed in or set earlier
            // before this is called on a text overlay. textSize still holds the old size while the
            // listener runs, so it can record the change from the old size to the new one.
            scaleListener.onScaleChanged(textSize + 1);
            textSize += 1;
        }

        // Image overlays compute their size mirrors from the new params minus px and record the
        // sizes before and after in the edit history.
        if (this instanceof ImageOverlayView) {


            heightView = getLayoutParams().height;
            widthView = getLayoutParams().width;


            // px adjusts only the recorded sizes, never the layout params: with new params of
            // 416x208 and px 10, widthView and heightView become 406 and 198.
            heightView -= px;
            widthView -= px;


            // As in the scale release, left carries the height and top carries the width.
            Rect unoriented = new Rect(layoutHeight, layoutWidth, 0, 0);
            Rect oriented = new Rect(heightView, widthView, 0, 0);
            // editorHost has to be an ActivityPhotoEdit.PhotoEditCallback, or this cast
            // throws.
            ActivityPhotoEdit activity = ((ActivityPhotoEdit.PhotoEditCallback) editorHost).activity;
            activity.editHistory.record("EXTRA_IMAGE_SCALE", unoriented, oriented, this);
            setWidthView(oriented.bottom);
            setHeightView(oriented.left);


        }


        postInvalidate();
        requestLayout();
    }

    /**
     * Opposite of growScale, except that for text overlays the font first shrinks by 2 and the
     * size step then uses the reduced textSize.
     */
    public void shrinkScale(int px, ScaleListener listener) {
        if (listener != null) {
            scaleListener = listener;
        }
        if (px == 0) {
            px = 0;
        }

        showHandlesFor(null);

        // Doing the font change first matters: textSize 25 becomes 23, so width 460 loses 20 and
        // height 230 loses 10 before the extra 2, giving 440 and 222. For other overlay types
        // textSize is unchanged.
        if (this instanceof TextOverlayView) {
            ((TextView) getMainView()).setTextSize(textSize - 2);
            // As in growScale, the listener is called without a null check and gets the new size
            // before textSize is updated.
            scaleListener.onScaleChanged(textSize - 2);
            textSize -= 2;
        }

        int layoutWidth = getLayoutParams().width;
        int layoutHeight = getLayoutParams().height;


        float ratio = textSize;

        getLayoutParams().width = (int) (layoutWidth - layoutWidth / ratio);
        // The height gets 2 px back after the subtraction, so it shrinks slightly less than the
        // width.
        getLayoutParams().height = (int) (layoutHeight - layoutHeight / ratio) + 2;

        background.getLayoutParams().height = (int) (getHeight() * pHeightBg);

        if (this instanceof ImageOverlayView) {


            heightView = getLayoutParams().height;
            widthView = getLayoutParams().width;


            // Here px is added to the recorded sizes rather than subtracted.
            heightView += px;
            widthView += px;


            Rect unoriented = new Rect(layoutHeight, layoutWidth, 0, 0);
            Rect oriented = new Rect(heightView, widthView, 0, 0);
            ActivityPhotoEdit activity = ((ActivityPhotoEdit.PhotoEditCallback) editorHost).activity;
            activity.editHistory.record("EXTRA_IMAGE_SCALE", unoriented, oriented, this);
            setWidthView(oriented.bottom);
            setHeightView(oriented.left);


        }


        postInvalidate();
        requestLayout();


    }

    /**
     * Draws a 6 px stroke around its own bounds in the border colour.
     */
    public class BorderView extends View {
        public BorderView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            LayoutParams lp = (LayoutParams) getLayoutParams();

            Rect border = new Rect();

            // getLeft() is the position in the container, which equals the left margin, so
            // subtracting the margin gives 0. With a 42 px margin and a 300 px wide view, right is
            // 342 - 42 = 300, so the rect is (0, 0, width, height) in the view's own coordinates
            // as long as the margins on opposite sides are equal.
            border.left = this.getLeft() - lp.leftMargin;
            border.top = this.getTop() - lp.topMargin;

            border.right = this.getRight() - lp.rightMargin;
            border.bottom = this.getBottom() - lp.bottomMargin;


            // The stroke is centred on the rect's edges, so half of its width falls outside the
            // view's bounds.
            Paint borderPaint = new Paint();
            borderPaint.setStrokeWidth(6f);

            borderPaint.setColor(this.getResources().getColor(R.color.border));
            borderPaint.setStyle(Paint.Style.STROKE);

            canvas.drawRect(border, borderPaint);
        }
    }

    /**
     * Which handle stays visible during a gesture; CLOSE maps to the delete handle in
     * showHandlesFor.
     */
    public enum TransformMode {
        CLOSE, SCALE, ROTATE, RESIZE_HOR, RESIZE_VER
    }

    /**
     * Makes all six handles visible; the border and the finger hint keep their visibility.
     */
    public static void showAllHandles(BaseOverlayView view) {
        view.resizeHandle.setVisibility(VISIBLE);
        view.rotateHandle.setVisibility(VISIBLE);
        view.duplicateHandle.setVisibility(VISIBLE);
        view.widthHandle.setVisibility(VISIBLE);
        view.heightHandle.setVisibility(VISIBLE);
        view.deleteHandle.setVisibility(VISIBLE);
    }

    // Hides every handle except the one belonging to the given mode; null leaves them unchanged
    public final void showHandlesFor(TransformMode mode) {
        if (mode == null) {
            return;
        }

        // All six handles are hidden first and the one for the mode is then shown, so exactly one
        // stays visible for any non-null mode.
        resizeHandle.setVisibility(GONE);
        rotateHandle.setVisibility(GONE);
        duplicateHandle.setVisibility(GONE);
        widthHandle.setVisibility(GONE);
        heightHandle.setVisibility(GONE);
        deleteHandle.setVisibility(GONE);

        switch (mode) {
            case SCALE:
                resizeHandle.setVisibility(VISIBLE);
                break;
            case RESIZE_VER:
                heightHandle.setVisibility(VISIBLE);
                break;
            case ROTATE:
                rotateHandle.setVisibility(VISIBLE);
                break;
            case RESIZE_HOR:
                widthHandle.setVisibility(VISIBLE);
                break;
            case CLOSE:
                deleteHandle.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Straight-line distance between (x1, y1) and (x2, y2): from (0, 0) to (3, 4) it is 5.
     */
    public static double pointDistance(BaseOverlayView view, double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

    /**
     * Scales by screen density over the 160 dpi baseline and truncates the result: 32 dp at 420
     * dpi is 84 px, and 10 dp at 420 dpi is 26.25, giving 26.
     */
    public static int dpToPx(float dp, Context context) {
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return (int) (dp * (densityDpi / 160f));
    }

    /**
     * Static entry point used by the handle listeners; it shows only the handle for the mode.
     */
    public static void setTransformMode(BaseOverlayView view, TransformMode mode) {
        view.showHandlesFor(mode);
    }

    public void setOnViewDeleteListener(RemovalCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnViewChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    public void setMoveViewListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setOnViewDuplicateListener(DuplicateListener listener) {
        this.duplicateListener = listener;
    }

    /**
     * Stored as the method-less EditorHost type, but the image scaling code reads it as an
     * ActivityPhotoEdit.PhotoEditCallback.
     */
    public void setEditorHost(EditorHost listener) {
        this.editorHost = listener;
    }

    /**
     * Sets the same listener that growScale and shrinkScale overwrite whenever they are passed a
     * non-null one.
     */
    public void setOnChangeScaleListener(ScaleListener listener) {
        this.scaleListener = listener;
    }

    /**
     * Toggles only the border and the resize, delete and duplicate handles; the rotate, width and
     * height handles and the finger hint keep their visibility. GONE takes the views out of layout
     * entirely.
     */
    public void setControlsVisibility(boolean isVisible) {
        if (isVisible) {
            borderView.setVisibility(VISIBLE);
            resizeHandle.setVisibility(VISIBLE);
            deleteHandle.setVisibility(VISIBLE);
            duplicateHandle.setVisibility(VISIBLE);
        } else {
            borderView.setVisibility(GONE);
            resizeHandle.setVisibility(GONE);
            deleteHandle.setVisibility(GONE);
            duplicateHandle.setVisibility(GONE);
        }
    }

    /**
     * Hides or shows every control, the hint and the main view's border background. INVISIBLE
     * keeps the hidden views in layout, so hiding them does not change the overlay's size.
     */
    public void setControlItemsHidden(boolean hide) {
        if (hide) {

            borderView.setVisibility(View.INVISIBLE);
            resizeHandle.setVisibility(View.INVISIBLE);
            deleteHandle.setVisibility(View.INVISIBLE);
            duplicateHandle.setVisibility(View.INVISIBLE);

            rotateHandle.setVisibility(View.INVISIBLE);
            widthHandle.setVisibility(View.INVISIBLE);
            heightHandle.setVisibility(View.INVISIBLE);
            finger.setVisibility(View.INVISIBLE);
            getMainView().setBackground(null);
        } else {

            borderView.setVisibility(View.VISIBLE);

            resizeHandle.setVisibility(View.VISIBLE);
            deleteHandle.setVisibility(View.VISIBLE);
            duplicateHandle.setVisibility(View.VISIBLE);

            rotateHandle.setVisibility(View.VISIBLE);
            widthHandle.setVisibility(View.VISIBLE);
            heightHandle.setVisibility(View.VISIBLE);
            finger.setVisibility(View.VISIBLE);
            getMainView().setBackgroundResource(R.drawable.shape_border_touching_view);
        }
    }


    public void setOnParamSetListener(ParamSetListener listener) {

    }

    /**
     * Adds to the translation, the same value that setX changes during a drag, so a shift of 5
     * after a drag moves the overlay 5 px further.
     */
    public void shiftX(int dx) {
        setTranslationX(getTranslationX() + dx);
    }

    public void shiftY(int dy) {
        setTranslationY(getTranslationY() + dy);
    }

    /**
     * Only tilts strictly between -90 and 90 degrees are applied; 90 or more is ignored and the
     * previous tilt stays.
     */
    public void setTiltX(float degrees) {
        if (degrees < 90 && degrees > -90) {
            setRotationX(degrees);
        }
    }

    public void setTiltY(float degrees) {
        if (degrees < 90 && degrees > -90) {
            setRotationY(degrees);
        }
    }

    /**
     * Sets the background layer's shape, tint and height fraction. A colour of 0 keeps the earlier
     * colour, a null mode falls back to the rounded shape and a percent of 0 keeps the earlier
     * height.
     */
    public void applyFill(int color, FillMode mode, float percent) {
        if (color != 0) {
            colorBg = color;
        }
        if (mode == null) {
            mode = FillMode.ROUNDED;
        }
        typeBg = mode;
        Drawable shape = null;
        if (mode == FillMode.CIRCLE) {

            shape = ContextCompat.getDrawable(getContext(), R.drawable.circular);
        }
        if (mode == FillMode.ROUNDED) {

            shape = ContextCompat.getDrawable(getContext(), R.drawable.rounded);
        }
        if (mode == FillMode.RECT) {

            shape = ContextCompat.getDrawable(getContext(), R.drawable.rect);
        }
        // SRC_IN paints colorBg only where the shape is opaque, so the shape keeps its outline but
        // takes on the fill colour.
        PorterDuffColorFilter filter =
                new PorterDuffColorFilter(colorBg, PorterDuff.Mode.SRC_IN);
        shape.setColorFilter(filter);
        // With an overlay height of 400 and percent 0.5, the background becomes 200 px, and
        // pHeightBg keeps 0.5 for later scale steps.
        if (percent != 0) {
            int backgroundHeight = (int) (this.getHeight() * percent);

            pHeightBg = percent;
            background.getLayoutParams().height = backgroundHeight;
            background.postInvalidate();
            background.requestLayout();
            this.getMainView().invalidate();
        }
        background.setBackground(shape);
    }

    /**
     * Sets the pixel height directly without changing pHeightBg, so the next scale step or grow or
     * shrink call recomputes the height from the fraction.
     */
    public void setBackgroundHeight(int height) {
        background.getLayoutParams().height = height;
    }

    /**
     * Truncates the float size: 25.9 gives 25.
     */
    public int getTxtSize() {
        return (int) textSize;
    }

    /**
     * Scales the box by the ratio of the new size to the current textSize: a height of 200 at
     * textSize 25, set to 30, becomes 240. The ratio reads textSize, so textSize has to be updated
     * last.
     */
    public void setTxtSize(int size) {
        int newHeight = (int) (getLayoutParams().height * size / textSize);
        int newWidth = (int) (getLayoutParams().width * size / textSize);
        getLayoutParams().width = newWidth;
        getLayoutParams().height = newHeight;

        ((TextView) getMainView()).setTextSize(size);
        postInvalidate();
        requestLayout();
        textSize = size;
    }

    public FillMode getTypeFillModeBg() {
        return typeBg;
    }

    public int getColorBg() {
        return colorBg;
    }

    public float getPercentHeightBg() {
        return pHeightBg;
    }

    /**
     * Changes only the fraction; the background's height follows it on the next scale step or grow
     * or shrink call.
     */
    public void setPercentHeightBg(float percent) {
        pHeightBg = percent;
    }

    public void setWidthView(int width) {
        this.widthView = width;
    }

    public int getWidthView() {
        return widthView;
    }

    public void setHeightView(int heightView) {
        this.heightView = heightView;
    }

    public int getHeightView() {
        return heightView;
    }

    public View getDuplicateHandle() {
        return duplicateHandle;
    }

    /**
     * Sets the width param and its mirror to the same value; showHandlesFor(null) leaves the
     * handles as they are.
     */
    public void setWidthScale(int width) {
        showHandlesFor(null);
        getLayoutParams().width = width;
        setWidthView(width);
        postInvalidate();
        requestLayout();
    }

    public void setHeightScale(int height) {
        showHandlesFor(null);
        getLayoutParams().height = height;
        setHeightView(height);
        postInvalidate();
        requestLayout();
    }

    /**
     * Value returned by scheduleTextFit; only its initial value of 1 is set in this class.
     */
    public int lineCountBase = 1;

    // Posts a task that fits the text to the height available per line.
    public static int scheduleTextFit(BaseOverlayView view, double count) {
        // The main view has to be a MagicTextView here; the text handle listeners call this after
        // each move.
        MagicTextView textView = ((MagicTextView) view.getMainView());
        textView.getText().toString().length();
        int textSizePx = 0;

        try {
            int lineCount = textView.getLineCount();
            // A line count of 0, as before layout, throws here and leaves textSizePx at 0, which
            // becomes 1 below. With a height of 300 px and 3 lines, this gives 100 per line and
            // then 51.
            textSizePx = view.getLayoutParams().height / lineCount;
        } catch (Exception e) {
        }

        // Takes half of the height per line, plus 1 so that the result is never 0.
        textSizePx = (textSizePx / 2) + 1;

        // The fitting itself runs later on the text view's thread, after the current touch handler
        // returns, in a LineCountTask given the overlay, the text view and this size.
        textView.post(new LineCountTask(view, textView, textSizePx));
        // Returns lineCountBase as it stands when the task is posted, not any result of that task.
        return view.lineCountBase;

    }

    public interface ParamSetListener {

    }

    /**
     * Receives the overlay's X and Y at the start of a body drag and at its release.
     */
    public interface MoveListener {

        void onMove(Offset start, Offset end);
    }

    /**
     * Called when the delete handle is clicked.
     */
    public interface RemovalCallback {

        void onDelete();
    }

    /**
     * Called on every down on the overlay body.
     */
    public interface ChooseListener {

        void onChoose(View view);
    }

    /**
     * Called on the second of two downs less than 500 ms apart.
     */
    public interface DoubleClickListener {

        void onDoubleClick(View view);
    }

    /**
     * Receives a new text size for text overlays, from the scale handle and from growScale and
     * shrinkScale, in the units TextView.setTextSize(float) takes, scaled pixels.
     */
    public interface ScaleListener {

        void onScaleChanged(float textSize);
    }

    /**
     * Receives this overlay when the duplicate handle is clicked.
     */
    public interface DuplicateListener {

        void onDuplicate(BaseOverlayView view);
    }

    /**
     * Declares no methods; image scaling casts it to ActivityPhotoEdit.PhotoEditCallback to reach
     * the activity's edit history.
     */
    public interface EditorHost {


    }

}
