/*
 * Runs the photo editor screen. A drawing frame holds a background image plus text, image and
 * brush layers, and panels around it edit whichever layer is selected. onCreate binds the views
 * into public fields and attaches a listener object to each control, and many of those controls
 * and the overlay callbacks call back into the fields and helpers here. selectView sets
 * currentView, the shared selection that many handlers cast and change, while hideToolLayouts and
 * hideOptionPanels collapse the panels. Changes are recorded in editHistory as a key with old and
 * new values, and clearProject and onViewAdd edit its linked action list directly. Photos from the
 * camera or gallery pass through a crop screen and come back through onActivityResult to
 * addImageView.
 */
package com.renvonex.android.photoeditor.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photoedit.util.DrawableUtil;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import app.photoedit.loader.AssetLoader;
import app.photoedit.util.FillStyle;
import app.photoedit.model.FontsResponse;
import app.photoedit.util.GradientStyle;
import app.photoedit.util.Offset;
import app.photoedit.util.ViewTint;
import app.asset.model.ImageInfo;
import app.ui.adapter.AssetImageAdapter;
import app.ui.adapter.ColorAdapter;
import app.ui.adapter.FontAdapter;
import app.ui.adapter.ThumbnailAdapter;
import app.ui.adapter.WorkspaceAdapter;
import app.ui.decor.RowDragCallback;
import app.editor.click.ResetTransformListener;
import app.editor.click.AdListenerAdapter;
import app.editor.click.BaseEditorActivity;
import app.editor.click.OpacitySeekBarListener;
import app.editor.click.BgColorPickerClickListener;
import app.editor.click.TextBgColorClickListener;
import app.editor.click.BgFillHeightListener;
import app.editor.click.BorderOpacityListener;
import app.editor.click.BorderColorPickerClickListener;
import app.editor.click.TextBorderClickListener;
import app.editor.click.BorderThicknessListener;
import app.editor.click.BrushOpacityListener;
import app.editor.click.BrushToggleClickListener;
import app.editor.click.BrushColorPickerClickListener;
import app.editor.click.BrushWidthListener;
import app.editor.click.EditorCameraPermissionListener;
import app.editor.click.DismissDialogListener;
import app.editor.click.CloseButtonCountdown;
import app.editor.click.ImageColorClickListener;
import app.editor.click.DammaClickListener;
import app.editor.click.DeleteAllClickListener;
import app.editor.click.TextEditClickListener;
import app.editor.click.EffectsClickListener;
import app.editor.click.GradientEndColorClickListener;
import app.editor.click.BrushEraserClickListener;
import app.editor.click.EraserSizeListener;
import app.editor.click.ExtraModeListener;
import app.editor.click.ExpressionTabClickListener;
import app.editor.click.ImagePickClickListener;
import app.editor.click.ExtraItemsClickListener;
import app.editor.click.StickerClickListener;
import app.editor.click.ShapeTabClickListener;
import app.editor.click.TashkilTabClickListener;
import app.editor.click.FadeToolClickListener;
import app.editor.click.FathaClickListener;
import app.editor.click.CircleShapeClickListener;
import app.editor.click.RectShapeClickListener;
import app.editor.click.RoundedShapeClickListener;
import app.editor.click.TextSizeCancelListener;
import app.editor.click.TextSizeApplyListener;
import app.editor.click.FontDialogOpener;
import app.editor.click.ColorChangeListener;
import app.editor.click.TextGradientClickListener;
import app.editor.click.GradientDirectionListener;
import app.editor.click.GridToggleClickListener;
import app.editor.click.HideExtraPanelClickListener;
import app.editor.click.HideImageTouchingToolsClickListener;
import app.editor.click.ShowTouchingToolsClickListener;
import app.editor.click.HidePaintingPanelClickListener;
import app.editor.click.EditPanelVisibilityListener;
import app.editor.click.HideTextPanelClickListener;
import app.editor.click.HideTouchingToolsClickListener;
import app.editor.click.KasraClickListener;
import app.editor.click.MaddahClickListener;
import app.editor.click.TatweelInsertListener;
import app.editor.click.ShowWorkspaceClickListener;
import app.editor.click.ToggleViewClickListener;
import app.editor.click.NewProjectClickListener;
import app.editor.click.TextColorClickListener;
import app.editor.click.TextColorPickerClickListener;
import app.editor.click.PaintModeClickListener;
import app.editor.click.DialogDismissClickListener;
import app.editor.click.ColorCallbackListener;
import app.editor.click.BgColorSelectListener;
import app.editor.click.RedoClickListener;
import app.editor.click.ComingSoonClickListener;
import app.editor.click.SaveClickListener;
import app.editor.click.ShaddaClickListener;
import app.editor.click.ShadowSeekBarListener;
import app.editor.click.ShadowBottomClickListener;
import app.editor.click.ShadowBottomLeftListener;
import app.editor.click.ShadowBottomRightClickListener;
import app.editor.click.ShadowCenterListener;
import app.editor.click.ShadowColorPickerClickListener;
import app.editor.click.ShadowOffsetListener;
import app.editor.click.TextShadowClickListener;
import app.editor.click.TopShadowPresetListener;
import app.editor.click.TopLeftShadowPresetListener;
import app.editor.click.TopRightShadowPresetListener;
import app.editor.click.GradientStartColorClickListener;
import app.editor.click.EditorGalleryPermissionListener;
import app.editor.click.BevelJoinListener;
import app.editor.click.BorderTypeToggleListener;
import app.editor.click.MiterJoinListener;
import app.editor.click.RoundJoinListener;
import app.editor.click.SukunClickListener;
import app.editor.click.DammatanClickListener;
import app.editor.click.FathatanClickListener;
import app.editor.click.KasratanClickListener;
import app.editor.click.TextToolClickListener;
import app.editor.click.ColorAlphaSeekListener;
import app.editor.click.TextColorTabListener;
import app.editor.click.Show3dPanelClickListener;
import app.editor.click.UndoClickListener;
import app.editor.click.WorkspaceCallback;
import app.editor.click.ClearBorderClickListener;
import app.editor.click.RemoveShadowClickListener;
import app.editor.click.ResetColorClickListener;
import app.editor.click.AddTextClickListener;
import app.editor.click.ZoomInClickListener;
import app.editor.click.ZoomOutClickListener;
import app.ui.overlay.BaseOverlayView;
import app.ui.overlay.ImageOverlayView;
import app.ui.overlay.TextOverlayView;
import app.ui.overlay.brush.BrushOverlayView;
import app.ui.overlay.brush.BrushViewChangeListener;
import app.ui.overlay.brush.DrawingItem;
import app.ui.overlay.brush.EmptySpaceTouchListener;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.customView.Painting.CustomDrawingFrameLayout;
import com.renvonex.android.photoeditor.view.customView.StartPointSeekBar;
import app.undo.Action;
import app.undo.ActionList;
import app.undo.EditHistory;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityPhotoEdit extends BaseEditorActivity implements CustomDrawingFrameLayout.OnSelectedViewListener,
        BaseOverlayView.ScaleListener, AssetImageAdapter.OnAssetPickedListener,
        ColorAdapter.OnColorPickedListener, AssetLoader.FontsResultCallback, FontAdapter.OnFontPickedListener,
        ThumbnailAdapter.OnThumbnailSelectedListener, WorkspaceAdapter.OnItemActionListener,
        BaseOverlayView.MoveListener, AssetLoader.AssetPathCallback, BrushViewChangeListener,
        BaseOverlayView.DoubleClickListener, EmptySpaceTouchListener {
    /**
     * Static, so the static helpers below (clearProject, for example) reach the frame without an
     * activity reference. onCreate reassigns it from the layout each time the screen is created,
     * and the exit dialog in onBackPressed checks it for null.
     */
    public static CustomDrawingFrameLayout drawingFrame;
    public View extraLayout;
    public LinearLayout fillCircle;
    public View writingLayout;
    public TextView strokeFillModeText;
    /**
     * Passed as the last argument of applyBorder whenever a border color is picked in
     * onColorPicked.
     */
    public boolean internalBorder;
    public View paintingLayout;
    public LinearLayout strokeRound;
    public LinearLayout colorGradient;
    public View touchingToolsLayout;
    public LinearLayout strokeBevel;
    public LinearLayout colorNormal;
    public View touchingToolsImageLayout;
    public LinearLayout strokeMiter;
    public LinearLayout textColorLayout;
    public ImageView moveOptionImage;
    public LinearLayout shadowTopLeft;
    public LinearLayout brushLayout;
    public View colorOptionPanel;
    public LinearLayout shadowTop;
    public LinearLayout shadowLayout;
    public LinearLayout hideRightOption;
    public LinearLayout shadowTopRight;
    public LinearLayout withoutShadow;
    public LinearLayout hideLeftOption;
    public LinearLayout shadowCenter;
    public LinearLayout withoutBorder;
    public Button btnText;
    public LinearLayout shadowBottom;
    public LinearLayout borderLayout;
    public Button btnPainting;
    public LinearLayout shadowBottomRight;
    public RelativeLayout strokeModeBar;
    public Button btnExtra;
    public LinearLayout shadowBottomLeft;
    public RelativeLayout shadowDirectionBar;
    public Button btnEffects;
    public ImageView menuImage;
    public ImageView tFatah;
    public Button btnFade;
    public ImageView gridImage;
    public ImageView tKasra;
    public View extraBottomList;
    public TextView fontSizeText;
    public ImageView tMad;
    public TextView lineSizeText;
    public ImageView tMadElharf;
    public TextView charSizeText;
    public ImageView tShadaa;
    public TextView eraserText;
    public ImageView tSkoon;
    public TextView brushText;
    /**
     * Selects the branch of onColorPicked that handles a picked color. Nothing in this class
     * assigns it, and a switch on a null enum throws, so it must be set before a color is picked.
     */
    public EditMode editMode;
    public ImageView tTamma;
    public TextView extraImageText;
    public ShadowDirection shadowPosition;
    public ImageView tTnweenFatah;
    public TextView extraPosterText;
    /**
     * Set to TEXT or EXTRA by the choose listeners that addImageView and showTextDialog attach to
     * new layers.
     */
    public PanelType panelType;
    public ImageView tTnweenKasr;
    public TextView extraShapesText;
    public ImageView tTnweenTam;
    public TextView extraExpressionText;
    public RelativeLayout menuLayout;
    public TextView extraTashkilText;
    public int inactiveColor;
    /**
     * Built at the very end of onCreate from historyListener. Every history call in this class
     * reads the field when it runs, so it must exist before the first user action is handled.
     */
    public EditHistory editHistory;
    public TextView colorShapesText;
    public int activeColor;
    public int historyDirection;
    public boolean isExtraImage;
    public RelativeLayout fillModeBar;
    public ConstraintLayout mainLayout;
    public LinearLayout bgColorLayout;
    /**
     * Dismissed by onAssetPicked only when it is non-null, so an asset can also be picked without
     * this dialog open.
     */
    public AlertDialog stickerDialog;
    public RecyclerView workspaceRecycler;
    public WorkspaceAdapter workspaceAdapter;
    public LinearLayout colorizePreview;
    public LinearLayout openColorPicker;
    public RelativeLayout gradientLayout;
    public ColorSeekBar gradientSeekBar;
    public ImageView boldImage;
    public ImageView italicImage;
    public ImageView underlineImage;
    public ImageView strikeImage;
    /**
     * onFontPicked dismisses it without a null check, so it must hold the open font dialog before
     * any font is picked.
     */
    public AlertDialog fontDialog;
    public ImageView alignImage;
    public ImageView lineSpaceImage;
    public View seekBar3dLayout;
    public ImageView charSpaceImage;
    public View imageOptionsLayout;
    public LinearLayout withoutTextColor;
    /**
     * Handed to AssetImageAdapter by showExtraList, so it must be set to the wanted category
     * before that list is built.
     */
    public ExtraType extraType;
    public SeekBar transparencyColorSeek;
    /**
     * Reset to the empty string every time showTextDialog opens.
     */
    public String symbolText;
    public Button startColorButton;
    /**
     * Rebound to the input of each newly inflated text dialog, so insertSymbol always edits the
     * dialog that opened most recently.
     */
    public EditText textInput;
    public Button endColorButton;
    public RecyclerView thumbnailsRecycler;
    public TextView shadowLabel;
    /**
     * Holds the background uri, the aspect ratio string and the list of added layers. onCreate may
     * replace it, and onThumbnailSelected reads its uri again for every filter.
     */
    public ImageInfo imageInfo = new ImageInfo();
    public TextView borderLabel;
    public View textOptionLayout;
    public TextView writeLabel;
    public View topLeftLayout;
    public TextView textColorLabel;
    public View touchingViewOptionLayout;
    public TextView fontLabel;
    public View charSpaceLayout;
    public TextView bgColorLabel;
    public View lineSpaceLayout;
    public LinearLayout fillRect;
    public View eraserSeekLayout;
    public LinearLayout fillRounded;
    /**
     * The two request codes are compared in onActivityResult and also form part of the crop output
     * file name in cropImage.
     */
    public int cameraRequest = 100;
    public int galleryRequest = 200;
    /**
     * The selected layer. It stays null until the first selectView call, and many handlers cast it
     * to TextOverlayView or ImageOverlayView without checking.
     */
    public BaseOverlayView currentView = null;
    /**
     * The state of the alignment cycle in onClickTextOptionItem. updateTextStyleButtons copies it
     * from the selected text layer's gravity.
     */
    public TextAlign textAlign = TextAlign.ALIGNMENT_CENTER;
    public FillMode shapeMode = FillMode.RECT;
    public FontLanguage fontLanguage = FontLanguage.ENGLISH;
    public int pickedColor = Color.RED;
    public int gradientStartColor = Color.GREEN;
    public int gradientEndColor = Color.BLUE;
    public int gradientDirection = 0;
    /**
     * White passed through ViewTint.withAlpha with a factor of 0, used as the starting fill for
     * text backgrounds.
     */
    public int bgFillColor = ViewTint.withAlpha(Color.WHITE, 0.0);
    /**
     * Fill height handed to applyFill and stored in the redo snapshot of a TEXT_BG_COLOR change.
     */
    public float bgFillHeightPercent = 0.0F;
    public int brushColor = Color.BLACK;
    /**
     * Combined with brushColor through ViewTint.withAlpha when a brush color is picked, so the
     * opacity survives a color change.
     */
    public float brushAlpha = 1.0F;
    public float brushWidth = 10.0F;
    public int textColor = Color.RED;
    public int shadowX = 0;
    public int shadowY = 0;
    public int shadowColor = Color.RED;
    public float shadowTransparency = 0.4F;
    public float shadowRadius = 5.0F;
    public float borderWidth = 10.0F;
    public int borderColor = Color.YELLOW;
    public float borderTransparency = 1.0F;
    public Paint.Join borderJoin = Paint.Join.ROUND;
    public float borderMiter = 10.0F;
    /**
     * Incremented once per brush overlay added; onViewAdd uses it as the numeric suffix of the
     * PAINTING action ids.
     */
    public int paintingCount = 0;
    public int closeCountdown = 3;
    /**
     * Created in the field initializer, so it already exists when onCreate builds editHistory
     * around it.
     */
    public EditHistory.Listener historyListener = new HistoryCallback(this);
    public int brushMode = 1;
    /**
     * One shared instance is attached to every text and image layer created in this class.
     */
    public BaseOverlayView.DuplicateListener duplicateListener = new BaseOverlayView.DuplicateListener() {
        @Override
        public void onDuplicate(BaseOverlayView view) {
            // An image layer is added again from its own file; text layers do not use this handle.
            if (view instanceof ImageOverlayView) {
                addImageView(((ImageOverlayView) view).getImageUri(), ((ImageOverlayView) view).getTypeImage());
            }
        }
    };

    static {
        // The native library loads once per class, before any filter processing in
        // onThumbnailSelected runs.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Fills the font list inside a font dialog's view with a vertical FontAdapter. currentView
     * must be a text layer, and each pick comes back to onFontPicked through the activity passed
     * as listener.
     */
    public static void loadFontList(ActivityPhotoEdit edit, List list, View view, boolean favorite,
            FontLanguage language) {
        // The selected layer's current text and edit.fontLanguage go to the adapter.
        RecyclerView.Adapter adapter = new FontAdapter(list, ((TextOverlayView) edit.currentView).getText(), edit,
                favorite, edit.fontLanguage);
        RecyclerView fontRecycler = view.findViewById(R.id.recycler_font_list);
        fontRecycler.setLayoutManager(new LinearLayoutManager(edit, LinearLayoutManager.VERTICAL, false));
        fontRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds the text color panel again and wires its controls. The direction label and seek bar
     * are shared by the plain-color and gradient tabs, so both listeners get the same pair.
     */
    public static void setupTextColorPanel(ActivityPhotoEdit edit) {
        edit.colorizePreview = edit.findViewById(R.id.colorize_preview);
        TextView directionText = edit.findViewById(R.id.txt_seekbar_gradient_direction);
        SeekBar directionSeek = edit.findViewById(R.id.seekbar_gradient_direction);
        edit.gradientLayout = edit.findViewById(R.id.lnr_gradient);
        edit.gradientSeekBar = edit.findViewById(R.id.seekbar_gradient_color);
        edit.startColorButton = edit.findViewById(R.id.btn_start_color);
        edit.endColorButton = edit.findViewById(R.id.btn_end_color);
        // Fills the horizontal swatch row; a tapped swatch arrives in onColorPicked.
        edit.setupColorList();
        edit.colorNormal.setOnClickListener(new TextColorClickListener(edit, directionText, directionSeek));
        edit.colorGradient.setOnClickListener(new TextGradientClickListener(edit, directionText, directionSeek));
        ((SeekBar) edit.findViewById(R.id.seekbar_transparency_color))
                .setOnSeekBarChangeListener(new ColorAlphaSeekListener(edit));
        edit.gradientSeekBar.setOnColorChangeListener(new ColorChangeListener(edit));
        edit.findViewById(R.id.open_color_picker).setOnClickListener(new TextColorPickerClickListener(edit));
        edit.startColorButton.setOnClickListener(new GradientStartColorClickListener(edit));
        edit.endColorButton.setOnClickListener(new GradientEndColorClickListener(edit));
        directionSeek.setOnSeekBarChangeListener(new GradientDirectionListener(edit));
    }

    /**
     * Opens a flower-wheel color picker with density 12, starting from pickedColor. Live changes
     * go to ColorCallbackListener, "ok" goes to BgColorSelectListener, and "cancel" closes through
     * DialogDismissClickListener.
     */
    public static void showColorPickerDialog(ActivityPhotoEdit edit) {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(edit);
        builder.setTitle("Choose color");
        builder.initialColor(edit.pickedColor);
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        builder.setOnColorChangedListener(new ColorCallbackListener(edit));
        builder.setPositiveButton("ok", new BgColorSelectListener(edit));
        builder.setNegativeButton("cancel", new DialogDismissClickListener(edit));
        builder.build().show();
    }

    /**
     * Asks for camera and external-storage write access together through Dexter, and
     * EditorCameraPermissionListener handles the outcome.
     */
    public static void requestCameraPermission(ActivityPhotoEdit edit) {
        Dexter.withActivity(edit)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new EditorCameraPermissionListener(edit)).check();
    }

    /**
     * Empties the project in place. Every layer except the brush overlay is removed from the
     * frame, the panels are collapsed, the brush strokes are cleared, and the undo history is
     * emptied.
     */
    public static void clearProject(ActivityPhotoEdit edit) {
        // The brush overlay stays in the frame because its strokes are cleared through clearAll
        // below rather than by removing the view.
        for (View view : drawingFrame.getAllAddedViews()) {
            if (!(view instanceof BrushOverlayView)) {
                drawingFrame.removeView(view);
            }
        }
        edit.hideToolLayouts();
        edit.hideOptionPanels();
        drawingFrame.getBrushDrawingView().clearAll();
        // The history is emptied by nulling the head and tail of its action list and zeroing its
        // size, and then updateButtons refreshes the undo and redo controls to match.
        EditHistory history = edit.editHistory;
        ActionList actions = history.history;
        actions.head = null;
        actions.tail = null;
        actions.size = 0;
        history.updateButtons();
    }

    /**
     * Only RESULT_OK results are handled, and the three request codes are tested by separate ifs.
     * A camera or gallery result starts the crop screen, and the crop result becomes a new image
     * layer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == cameraRequest) {
                // The camera result is read from "camera2.jpg" in the external storage root,
                // exposed through a FileProvider whose authority is the package name plus
                // ".provider".
                File file = new File(Environment.getExternalStorageDirectory(), "camera2.jpg");
                cropImage(Uri.parse(FileProvider.getUriForFile(this,
                        getApplicationContext().getPackageName() + ".provider", file).toString()), cameraRequest);
            }
            if (requestCode == galleryRequest) {
                // For a gallery pick the chosen content uri comes from the result intent's data.
                cropImage(Uri.parse(intent.getData().toString()), galleryRequest);
            }
            if (requestCode == UCrop.REQUEST_CROP) {
                // UCrop returns the cropped file's uri under EXTRA_OUTPUT_URI, the same uri
                // cropImage placed in the request.
                Uri outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                Log.i("URIII", "" + outputUri);
                addImageView(outputUri, ImageOverlayView.ImageType.IMAGE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with an exit dialog that is confirmed or cancelled by
        // its two text buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_exit, null);
        builder.setView(view);
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        dialog.show();
        view.findViewById(R.id.txt_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                FrameLayout frame = ActivityPhotoEdit.drawingFrame;
                // Exit does something only when the frame exists and has at least one child. With
                // an empty frame the tap is ignored and the dialog stays open.
                if (frame != null && frame.getChildCount() > 0) {
                    ActivityPhotoEdit.clearProject(ActivityPhotoEdit.this);
                    dialog.dismiss();
                    ActivityPhotoEdit.this.getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
        view.findViewById(R.id.txt_exit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Handles the image option buttons for currentView. The 3D button swaps the option panels for
     * the tilt sliders; the other buttons reset, mirror or scale the selected layer.
     */
    public void onClickImageOptionItemRight(View view) {
        int id = view.getId();
        // Every id except lnr_img_3d goes through the switch, and unknown ids fall to its empty
        // default.
        if (id != R.id.lnr_img_3d) {
            float flipped = -180.0F;
            switch (id) {
                case R.id.txt_img_balance: {
                    BaseOverlayView selected = currentView;
                    selected.setRotation(0.0F);
                    selected.setTiltY(0.0F);
                    selected.setTiltX(0.0F);
                    selected.postInvalidate();
                    selected.requestLayout();
                    break;
                }
                case R.id.txt_img_hor_mirror: {
                    View mainView = currentView.getMainView();
                    // The mirror toggles between -180 and 0 degrees. A view at 0 goes to -180 and
                    // one at -180 returns to 0, while any other angle, such as 45, also goes to
                    // -180.
                    mainView.setRotationY(mainView.getRotationY() == -180.0F ? 0.0F : flipped);
                    mainView.invalidate();
                    break;
                }
                case R.id.txt_img_ver_mirror: {
                    View mainView = currentView.getMainView();
                    mainView.setRotationX(mainView.getRotationX() == -180.0F ? 0.0F : flipped);
                    mainView.invalidate();
                    break;
                }
                case R.id.txt_img_zoom_in:
                    // The zoom buttons step the layer's scale through growScale and shrinkScale,
                    // and the activity is passed along to them.
                    currentView.growScale(0.0, this);
                    break;
                case R.id.txt_img_zoom_out:
                    currentView.shrinkScale(0, this);
                    break;
                default:
                    break;
            }
        } else {
            hideOptionPanels();
            show3dPanel();
        }
    }

    /**
     * Handles the text option buttons for the selected text layer. Spacing, alignment and style
     * changes each record an undo entry, while the spacing buttons only show or hide their panels.
     */
    public void onClickTextOptionItem(View view) {
        ImageView alignView = findViewById(R.id.iv_alignment_text);
        int id = view.getId();
        switch (id) {
            case R.id.img_increase: {
                // Line spacing stays within 0 to 20. At 20 the button does nothing; at 7 it sets
                // 8, shows "8", and records 7 as the undo value and 8 as the redo value.
                if (((TextOverlayView) currentView).getLineSpace() >= 20) {
                    return;
                }
                int space = ((TextOverlayView) currentView).getLineSpace() + 1;
                ((TextOverlayView) currentView).increaseLineSpace(space);
                lineSizeText.setText("" + space);
                int oldSpace = space - 1;
                // The previous spacing is the undo value and the new spacing the redo value.
                editHistory.record("TEXT_LINE_SPACE_INC", oldSpace, space, currentView);
                return;
            }
            case R.id.lnr_text_font_size: {
                // The font size label is looked up again before the dialog opens, and the size
                // input starts with the layer's current size.
                fontSizeText = findViewById(R.id.tv_font_size);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_change_font_size, null);
                EditText sizeInput = dialogView.findViewById(R.id.edt_font_size);
                sizeInput.setText("" + currentView.getTxtSize());
                builder.setView(dialogView);
                builder.setCancelable(true);
                Dialog dialog = builder.create();
                dialog.show();
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new TextSizeCancelListener(this, dialog));
                dialogView.findViewById(R.id.btn_confirm)
                        .setOnClickListener(new TextSizeApplyListener(this, sizeInput, dialog));
                return;
            }
            case R.id.img_char_decrease: {
                // At 0 the button does nothing and records nothing. At 3 it sets 2 and records 3
                // as undo and 2 as redo, which mirrors the increase case capped at 20.
                if (((TextOverlayView) currentView).getCharSpace() > 0) {
                    int space = ((TextOverlayView) currentView).getCharSpace() - 1;
                    ((TextOverlayView) currentView).setDecreaseCharSpacing(space);
                    charSizeText.setText("" + space);
                    int oldSpace = space + 1;
                    editHistory.record("TEXT_CHAR_SPACE_DEC", oldSpace, space, currentView);
                }
                return;
            }
            case R.id.img_char_increase: {
                if (((TextOverlayView) currentView).getCharSpace() < 20) {
                    int space = ((TextOverlayView) currentView).getCharSpace() + 1;
                    ((TextOverlayView) currentView).setIncreaseCharSpacing(space);
                    charSizeText.setText("" + space);
                    int oldSpace = space - 1;
                    editHistory.record("TEXT_CHAR_SPACE_INC", oldSpace, space, currentView);
                }
                return;
            }
            case R.id.img_decrease: {
                if (((TextOverlayView) currentView).getLineSpace() > 0) {
                    int space = ((TextOverlayView) currentView).getLineSpace() - 1;
                    ((TextOverlayView) currentView).decreaseLineSpace(space);
                    lineSizeText.setText("" + space);
                    int oldSpace = space + 1;
                    editHistory.record("TEXT_LINE_SPACE_DEC", oldSpace, space, currentView);
                }
                return;
            }
            case R.id.iv_alignment_text: {
                // Alignment cycles from center to left to right and back to center. The step is
                // chosen from the textAlign field rather than from the view, so the field must
                // match the selected layer, which updateTextStyleButtons ensures on selection.
                TextAlign align = textAlign;
                Integer oldGravity;
                Integer newGravity;
                if (align == TextAlign.ALIGNMENT_CENTER) {
                    alignView.setImageResource(R.drawable.ic_align_left);
                    ((TextOverlayView) currentView).setTxtAlignment(Gravity.LEFT);
                    textAlign = TextAlign.ALIGNMENT_LEFT;
                    oldGravity = Gravity.CENTER;
                    newGravity = Gravity.LEFT;
                } else if (align == TextAlign.ALIGNMENT_LEFT) {
                    alignView.setImageResource(R.drawable.ic_align_right);
                    ((TextOverlayView) currentView).setTxtAlignment(Gravity.RIGHT);
                    textAlign = TextAlign.ALIGNMENT_RIGHT;
                    oldGravity = Gravity.LEFT;
                    newGravity = Gravity.RIGHT;
                } else {
                    // With no matching state the method returns before recording, so no history
                    // entry is written.
                    if (align != TextAlign.ALIGNMENT_RIGHT) {
                        return;
                    }
                    alignView.setImageResource(R.drawable.ic_align_center);
                    ((TextOverlayView) currentView).setTxtAlignment(Gravity.CENTER);
                    textAlign = TextAlign.ALIGNMENT_CENTER;
                    oldGravity = Gravity.RIGHT;
                    newGravity = Gravity.CENTER;
                }
                editHistory.record("TEXT_ALIGHNMENT", oldGravity, newGravity, currentView);
                return;
            }
            case R.id.iv_bold_text: {
                // The flag is read before setBold runs, and the recorded pair is its negation as
                // undo and the read flag as redo. The italic, strike and underline cases below
                // follow the same pattern.
                TextOverlayView textView = (TextOverlayView) currentView;
                boolean bold = textView.isBold;
                textView.setBold(bold);
                updateTextStyleButtons();
                editHistory.record("TEXT_BOLD", !bold, bold, currentView);
                return;
            }
            case R.id.iv_char_space:
                // The character and line spacing panels exclude each other: opening one hides the
                // other and the move options, and closing it restores the inactive tint.
                if (charSpaceLayout.getVisibility() == View.INVISIBLE) {
                    ViewTint.tint(charSpaceImage, activeColor);
                    charSpaceLayout.setVisibility(View.VISIBLE);
                    lineSpaceLayout.setVisibility(View.INVISIBLE);
                    touchingViewOptionLayout.setVisibility(View.GONE);
                    return;
                }
                charSpaceLayout.setVisibility(View.INVISIBLE);
                ViewTint.tint(charSpaceImage, inactiveColor);
                return;
            case R.id.iv_italic_text: {
                TextOverlayView textView = (TextOverlayView) currentView;
                boolean italic = textView.isItalic;
                textView.setItalic(italic);
                updateTextStyleButtons();
                editHistory.record("TEXT_ITALIC", !italic, italic, currentView);
                return;
            }
            case R.id.iv_line_space:
                if (lineSpaceLayout.getVisibility() == View.INVISIBLE) {
                    ViewTint.tint(lineSpaceImage, activeColor);
                    lineSpaceLayout.setVisibility(View.VISIBLE);
                    charSpaceLayout.setVisibility(View.INVISIBLE);
                    touchingViewOptionLayout.setVisibility(View.GONE);
                    return;
                }
                lineSpaceLayout.setVisibility(View.INVISIBLE);
                ViewTint.tint(lineSpaceImage, inactiveColor);
                return;
            case R.id.iv_strike_text: {
                TextOverlayView textView = (TextOverlayView) currentView;
                boolean strike = textView.isStrikeThrough;
                textView.setStrikeThrough(strike);
                updateTextStyleButtons();
                editHistory.record("TEXT_STRIKE", !strike, strike, currentView);
                return;
            }
            case R.id.iv_underline_text: {
                TextOverlayView textView = (TextOverlayView) currentView;
                boolean underline = textView.isUnderline;
                textView.setUnderLine(underline);
                updateTextStyleButtons();
                editHistory.record("TEXT_UNDERLINE", !underline, underline, currentView);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Moves the selected layer by its translation. The alignment buttons cancel the current offset
     * on one axis, the arrows step 5 pixels, and reset zeroes both axes directly.
     */
    public void onClickTouchingViewOptionTop(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.img_alighn_horizontal:
                // Shifts by the negated translation cut to a whole number, so a translationX of
                // 37.8 passes -37 to shiftX.
                currentView.shiftX(-(int) currentView.getTranslationX());
                return;
            case R.id.img_alighn_vertical:
                currentView.shiftY(-(int) currentView.getTranslationY());
                return;
            case R.id.img_move_bottom:
                // Positive Y is downward on Android, so bottom adds 5 and top subtracts 5.
                currentView.shiftY(5);
                return;
            case R.id.img_move_left:
                currentView.shiftX(-5);
                return;
            case R.id.img_move_reset: {
                // Reset writes the translation directly instead of calling shiftX and shiftY.
                FrameLayout selected = currentView;
                selected.setTranslationY(0.0F);
                selected.setTranslationX(0.0F);
                return;
            }
            case R.id.img_move_right:
                currentView.shiftX(5);
                return;
            case R.id.img_move_top:
                currentView.shiftY(-5);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photo_edit);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        // Integer division runs before the multiply, so 1080 px at 440 dpi gives 2 × 160 = 320 for
        // the ad width, with a fixed height of 200.
        int adWidth = widthPixels / densityDpi * 160;
        AdView adView = new AdView(this);
        adView.setAdSize(new AdSize(adWidth, 200));
        adView.setAdUnitId(getString(R.string.banner_id));
        adView.setBackground(getDrawable(R.drawable.shape_bg_dialog_ads));
        adView.loadAd(new AdRequest.Builder().build());
        // The ad view is not put into this layout. It goes only to the AdListenerAdapter, which
        // also receives the activity.
        adView.setAdListener(new AdListenerAdapter(this, adView));
        String backgroundUri = getIntent().getStringExtra("backgroundUri");
        String ratio = getIntent().getStringExtra("ratio");
        // An ImageInfo is created anew only when "extraImage" is false. Otherwise the one the
        // field starts with takes the backgroundUri and ratio below.
        if (!(isExtraImage = getIntent().getBooleanExtra("extraImage", false))) {
            imageInfo = new ImageInfo();
        }
        if (backgroundUri != null) {
            imageInfo.uri = Uri.parse(backgroundUri);
        }
        // The ratio extra is read a second time for the null test, and then the value read above
        // is stored.
        if (getIntent().getStringExtra("ratio") != null) {
            imageInfo.aspectRatio = ratio;
        }
        menuLayout = (RelativeLayout) findViewById(R.id.rtl_menu);
        lineSizeText = (TextView) findViewById(R.id.tv_font_size_inc_dec);
        fontSizeText = (TextView) findViewById(R.id.tv_font_size);
        charSizeText = (TextView) findViewById(R.id.tv_char_size_inc_dec);
        inactiveColor = getResources().getColor(R.color.textColor);
        activeColor = getResources().getColor(R.color.colorPrimary);
        // The frame's brush view reports new strokes to onViewAdd and empty-space taps to
        // onEmptySpaceTouched; selection changes come to onViewTypeSelected.
        drawingFrame = (CustomDrawingFrameLayout) findViewById(R.id.relative_holder_added_view);
        drawingFrame.getBrushDrawingView().setBrushViewChangeListener(this);
        drawingFrame.getBrushDrawingView().setOnEmptySpaceTouchListener(this);
        colorOptionPanel = findViewById(R.id.layout_color_option_panel);
        topLeftLayout = findViewById(R.id.layout_top_left);
        textOptionLayout = findViewById(R.id.layout_text_option_top_right);
        drawingFrame.setOnSelectedViewListener(this);
        drawingFrame.getBrushDrawingView().setOnEmptySpaceTouchListener(this);
        mainLayout = (ConstraintLayout) findViewById(R.id.constarint_main);
        // The background drawable is decoded from imageInfo.uri, which stays null when no
        // backgroundUri extra was passed.
        drawingFrame.setBackground(DrawableUtil.fromUri(imageInfo.uri));
        // apply the project's aspect ratio to the drawing area
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mainLayout);
        constraintSet.setDimensionRatio(drawingFrame.getId(), imageInfo.aspectRatio);
        constraintSet.applyTo(mainLayout);
        // Brush drawing starts off, and the same call is repeated after each panel group below is
        // wired.
        drawingFrame.getBrushDrawingView().setBrushDrawingMode(false);
        // On a fresh create no layer has been selected yet, so this branch runs only when
        // currentView already holds a view.
        BaseOverlayView selected = currentView;
        if (selected != null) {
            selected.setControlItemsHidden(true);
        }
        lineSpaceLayout = findViewById(R.id.layout_line_space_increase_decrease);
        charSpaceLayout = findViewById(R.id.layout_char_space_increase_decrease);
        writingLayout = findViewById(R.id.layout_writing);
        hideRightOption = (LinearLayout) findViewById(R.id.layout_hide_right_option);
        boldImage = (ImageView) findViewById(R.id.iv_bold_text);
        italicImage = (ImageView) findViewById(R.id.iv_italic_text);
        underlineImage = (ImageView) findViewById(R.id.iv_underline_text);
        strikeImage = (ImageView) findViewById(R.id.iv_strike_text);
        charSpaceImage = (ImageView) findViewById(R.id.iv_char_space);
        lineSpaceImage = (ImageView) findViewById(R.id.iv_line_space);
        colorizePreview = (LinearLayout) findViewById(R.id.colorize_preview);
        withoutTextColor = (LinearLayout) findViewById(R.id.without_text_color);
        openColorPicker = (LinearLayout) findViewById(R.id.open_color_picker);
        transparencyColorSeek = (SeekBar) findViewById(R.id.seekbar_transparency_color);
        startColorButton = (Button) findViewById(R.id.btn_start_color);
        endColorButton = (Button) findViewById(R.id.btn_end_color);
        gradientLayout = (RelativeLayout) findViewById(R.id.lnr_gradient);
        colorGradient = (LinearLayout) findViewById(R.id.color_gradient);
        colorNormal = (LinearLayout) findViewById(R.id.color_normal);
        textColorLayout = (LinearLayout) findViewById(R.id.lnr_text_color);
        TextView gradientDirectionText = (TextView) findViewById(R.id.txt_seekbar_gradient_direction);
        SeekBar gradientDirectionSeek = (SeekBar) findViewById(R.id.seekbar_gradient_direction);
        gradientSeekBar = (ColorSeekBar) findViewById(R.id.seekbar_gradient_color);
        fillModeBar = (RelativeLayout) findViewById(R.id.bg_color_fill_mode_bar);
        fillRect = (LinearLayout) findViewById(R.id.fill_mode_rect);
        fillRounded = (LinearLayout) findViewById(R.id.fill_mode_rounded);
        fillCircle = (LinearLayout) findViewById(R.id.fill_mode_circle);
        bgColorLayout = (LinearLayout) findViewById(R.id.lnr_bg_color);
        SeekBar bgAlphaSeek = (SeekBar) findViewById(R.id.seekbar_transparency_bg_color);
        SeekBar bgVolumeSeek = (SeekBar) findViewById(R.id.seekbar_volume_bg_color);
        LinearLayout bgColorPickerLayout = (LinearLayout) findViewById(R.id.open_color_picker_bg);
        shadowLabel = (TextView) findViewById(R.id.txt_shadow);
        withoutShadow = (LinearLayout) findViewById(R.id.without_shadow);
        shadowLayout = (LinearLayout) findViewById(R.id.lnr_text_shadow);
        SeekBar shadowAlphaSeek = (SeekBar) findViewById(R.id.seekbar_transparency_shadow);
        SeekBar shadowDimensionSeek = (SeekBar) findViewById(R.id.seekbar_dimension_shadow);
        LinearLayout shadowColorPickerLayout = (LinearLayout) findViewById(R.id.open_color_picker_shadow);
        borderLabel = (TextView) findViewById(R.id.txt_border);
        withoutBorder = (LinearLayout) findViewById(R.id.without_border);
        borderLayout = (LinearLayout) findViewById(R.id.lnr_txt_border);
        SeekBar borderAlphaSeek = (SeekBar) findViewById(R.id.seekbar_transparency_color_border);
        SeekBar borderWidthSeek = (SeekBar) findViewById(R.id.seekbar_volume_border);
        LinearLayout borderColorPickerLayout = (LinearLayout) findViewById(R.id.open_color_picker_border);
        strokeModeBar = (RelativeLayout) findViewById(R.id.stroke_mode_bar);
        strokeFillModeText = (TextView) findViewById(R.id.tv_stroke_fill_mode);
        strokeRound = (LinearLayout) findViewById(R.id.lnr_stroke_mode_round);
        strokeBevel = (LinearLayout) findViewById(R.id.lnr_stroke_mode_bevel);
        strokeMiter = (LinearLayout) findViewById(R.id.lnr_stroke_mode_miter);
        alignImage = (ImageView) findViewById(R.id.iv_alignment_text);
        fontLabel = (TextView) findViewById(R.id.txt_font);
        shadowDirectionBar = (RelativeLayout) findViewById(R.id.shadow_direction_bar);
        shadowTopLeft = (LinearLayout) findViewById(R.id.shadow_di_leftTop);
        shadowTop = (LinearLayout) findViewById(R.id.shadow_di_top);
        shadowTopRight = (LinearLayout) findViewById(R.id.shadow_di_rightTop);
        shadowCenter = (LinearLayout) findViewById(R.id.shadow_di_center);
        shadowBottomLeft = (LinearLayout) findViewById(R.id.shadow_di_leftBottom);
        shadowBottom = (LinearLayout) findViewById(R.id.shadow_di_bottom);
        shadowBottomRight = (LinearLayout) findViewById(R.id.shadow_di_rightBottom);
        btnText = (Button) findViewById(R.id.btn_text);
        writeLabel = (TextView) findViewById(R.id.txt_write);
        textColorLabel = (TextView) findViewById(R.id.txt_color_text);
        bgColorLabel = (TextView) findViewById(R.id.txt_color_bg);
        // Text tools: the write, font, color, background, border and shadow tabs, along with their
        // seek bars and presets. Each listener gets the activity so it can read and change the
        // shared fields.
        btnText.setOnClickListener(new TextToolClickListener(this));
        withoutTextColor.setOnClickListener(new ResetColorClickListener(this));
        findViewById(R.id.hide_writeOption).setOnClickListener(new HideTextPanelClickListener(this));
        hideRightOption.setOnClickListener(new EditPanelVisibilityListener(this));
        writeLabel.setOnClickListener(new AddTextClickListener(this));
        textColorLabel.setOnClickListener(new TextColorTabListener(this));
        fontLabel.setOnClickListener(new FontDialogOpener(this));
        bgColorLabel.setOnClickListener(new TextBgColorClickListener(this));
        bgColorPickerLayout.setOnClickListener(new BgColorPickerClickListener(this));
        fillRect.setOnClickListener(new RectShapeClickListener(this));
        fillRounded.setOnClickListener(new RoundedShapeClickListener(this));
        fillCircle.setOnClickListener(new CircleShapeClickListener(this));
        bgAlphaSeek.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
        bgVolumeSeek.setOnSeekBarChangeListener(new BgFillHeightListener(this));
        borderLabel.setOnClickListener(new TextBorderClickListener(this));
        withoutBorder.setOnClickListener(new ClearBorderClickListener(this));
        borderAlphaSeek.setOnSeekBarChangeListener(new BorderOpacityListener(this));
        borderWidthSeek.setOnSeekBarChangeListener(new BorderThicknessListener(this));
        borderColorPickerLayout.setOnClickListener(new BorderColorPickerClickListener(this));
        // The border width seek bar is handed to the fill-mode toggle, which has access to the
        // same bar the width listener drives.
        strokeFillModeText.setOnClickListener(new BorderTypeToggleListener(this, borderWidthSeek));
        strokeRound.setOnClickListener(new RoundJoinListener(this));
        strokeBevel.setOnClickListener(new BevelJoinListener(this));
        strokeMiter.setOnClickListener(new MiterJoinListener(this));
        shadowLabel.setOnClickListener(new TextShadowClickListener(this));
        withoutShadow.setOnClickListener(new RemoveShadowClickListener(this));
        shadowAlphaSeek.setOnSeekBarChangeListener(new ShadowSeekBarListener(this));
        shadowDimensionSeek.setOnSeekBarChangeListener(new ShadowOffsetListener(this));
        shadowTopLeft.setOnClickListener(new TopLeftShadowPresetListener(this));
        shadowTop.setOnClickListener(new TopShadowPresetListener(this));
        shadowTopRight.setOnClickListener(new TopRightShadowPresetListener(this));
        // The center and bottom shadow presets get the shadow dimension seek bar, while the three
        // top presets get only the activity.
        shadowCenter.setOnClickListener(new ShadowCenterListener(this, shadowDimensionSeek));
        shadowBottomLeft.setOnClickListener(new ShadowBottomLeftListener(this, shadowDimensionSeek));
        shadowBottom.setOnClickListener(new ShadowBottomClickListener(this, shadowDimensionSeek));
        shadowBottomRight.setOnClickListener(new ShadowBottomRightClickListener(this, shadowDimensionSeek));
        shadowColorPickerLayout.setOnClickListener(new ShadowColorPickerClickListener(this));
        drawingFrame.getBrushDrawingView().setBrushDrawingMode(false);
        paintingLayout = findViewById(R.id.layout_painting);
        eraserSeekLayout = findViewById(R.id.layout_seekBar_eraser);
        brushLayout = (LinearLayout) findViewById(R.id.lnr_brush);
        btnPainting = (Button) findViewById(R.id.btn_painting);
        SeekBar brushAlphaSeek = (SeekBar) findViewById(R.id.seekbar_transparency_brush_color);
        SeekBar brushSizeSeek = (SeekBar) findViewById(R.id.seekbar_volume_brush);
        SeekBar eraserSizeSeek = (SeekBar) findViewById(R.id.seekbar_volume_eraser);
        LinearLayout brushColorPickerLayout = (LinearLayout) findViewById(R.id.open_color_picker_brush);
        // Painting tools: brush and eraser toggles, their size and opacity bars, and the brush
        // color picker.
        btnPainting.setOnClickListener(new PaintModeClickListener(this));
        findViewById(R.id.hide_painting).setOnClickListener(new HidePaintingPanelClickListener(this));
        eraserText = (TextView) findViewById(R.id.tv_eraser);
        brushText = (TextView) findViewById(R.id.tv_brush);
        eraserText.setOnClickListener(new BrushEraserClickListener(this, eraserSizeSeek));
        eraserSizeSeek.setOnSeekBarChangeListener(new EraserSizeListener(this));
        brushText.setOnClickListener(new BrushToggleClickListener(this, brushSizeSeek));
        brushAlphaSeek.setOnSeekBarChangeListener(new BrushOpacityListener(this));
        brushSizeSeek.setOnSeekBarChangeListener(new BrushWidthListener(this));
        brushColorPickerLayout.setOnClickListener(new BrushColorPickerClickListener(this));
        drawingFrame.getBrushDrawingView().setBrushDrawingMode(false);
        touchingToolsImageLayout = findViewById(R.id.layout_touching_view_tools_image);
        extraLayout = findViewById(R.id.layout_extra);
        extraBottomList = findViewById(R.id.layout_extra_bottom_list);
        extraImageText = (TextView) findViewById(R.id.tv_extra_image);
        extraShapesText = (TextView) findViewById(R.id.tv_extra_shapes);
        extraExpressionText = (TextView) findViewById(R.id.tv_extra_expression);
        extraPosterText = (TextView) findViewById(R.id.tv_extra_poster);
        extraTashkilText = (TextView) findViewById(R.id.tv_extra_tashkil);
        colorShapesText = (TextView) findViewById(R.id.tv_color_shapes);
        // Extra tools: the image, poster, shapes, expression and tashkil tabs, the item grid, and
        // the shape color tab.
        btnExtra = (Button) findViewById(R.id.btn_extra);
        btnExtra.setOnClickListener(new ExtraModeListener(this));
        findViewById(R.id.hide_extra).setOnClickListener(new HideExtraPanelClickListener(this));
        findViewById(R.id.hide_zoomOption_extra).setOnClickListener(new HideImageTouchingToolsClickListener(this));
        extraImageText.setOnClickListener(new ImagePickClickListener(this));
        extraPosterText.setOnClickListener(new StickerClickListener(this));
        findViewById(R.id.img_extra_image_grid).setOnClickListener(new ExtraItemsClickListener(this));
        colorShapesText.setOnClickListener(new ImageColorClickListener(this));
        extraShapesText.setOnClickListener(new ShapeTabClickListener(this));
        extraExpressionText.setOnClickListener(new ExpressionTabClickListener(this));
        extraTashkilText.setOnClickListener(new TashkilTabClickListener(this));
        drawingFrame.getBrushDrawingView().setBrushDrawingMode(false);
        BaseOverlayView selectedView = currentView;
        if (selectedView != null) {
            selectedView.setControlItemsHidden(true);
        }
        // Effects and fade buttons, the move and zoom tools, the 3D toggle, and the top bar
        // actions (grid, workspace, save, delete, redo, undo, rotate, new project).
        thumbnailsRecycler = (RecyclerView) findViewById(R.id.thumbnails);
        btnEffects = (Button) findViewById(R.id.btn_effects);
        btnEffects.setOnClickListener(new EffectsClickListener(this));
        btnFade = (Button) findViewById(R.id.btn_fade);
        btnFade.setOnClickListener(new FadeToolClickListener(this));
        moveOptionImage = (ImageView) findViewById(R.id.img_move_touching_view_option);
        touchingViewOptionLayout = findViewById(R.id.lnr_layout_touching_view_option);
        touchingToolsLayout = findViewById(R.id.layout_touching_view_tools);
        touchingToolsImageLayout = findViewById(R.id.layout_touching_view_tools_image);
        hideLeftOption = (LinearLayout) findViewById(R.id.layout_hide_left_option);
        seekBar3dLayout = findViewById(R.id.layout_seekBar3d);
        imageOptionsLayout = findViewById(R.id.layout_image_panel);
        moveOptionImage.setOnClickListener(new ToggleViewClickListener(this));
        findViewById(R.id.hide_zoomOption).setOnClickListener(new HideTouchingToolsClickListener(this));
        hideLeftOption.setOnClickListener(new ShowTouchingToolsClickListener(this));
        findViewById(R.id.txt_zoom_in).setOnClickListener(new ZoomInClickListener(this));
        findViewById(R.id.txt_zoom_out).setOnClickListener(new ZoomOutClickListener(this));
        findViewById(R.id.txt_edit_text).setOnClickListener(new TextEditClickListener(this));
        findViewById(R.id.txt_balance).setOnClickListener(new ResetTransformListener(this));
        findViewById(R.id.lnr_img_3d).setOnClickListener(new Show3dPanelClickListener(this));
        gridImage = (ImageView) findViewById(R.id.img_grid);
        gridImage.setOnClickListener(new GridToggleClickListener(this));
        menuImage = (ImageView) findViewById(R.id.img_menu);
        menuImage.setOnClickListener(new ShowWorkspaceClickListener(this));
        findViewById(R.id.btn_save_proj).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.img_delete_proj).setOnClickListener(new DeleteAllClickListener(this));
        findViewById(R.id.img_next).setOnClickListener(new RedoClickListener(this));
        findViewById(R.id.img_prev).setOnClickListener(new UndoClickListener(this));
        findViewById(R.id.img_rotate_screen).setOnClickListener(new ComingSoonClickListener(this));
        findViewById(R.id.img_new_proj).setOnClickListener(new NewProjectClickListener(this));
        // The history is created last, after every control that can record into it has been wired.
        editHistory = new EditHistory(historyListener);
    }

    /**
     * Brings the text toolbar in line with the selected text layer. Each style icon is tinted
     * active or inactive from the view's flags, the alignment icon and textAlign are taken from
     * its gravity, and both spacing panels close.
     */
    public void updateTextStyleButtons() {
        ImageView bold;
        int boldColor;
        if (((TextOverlayView) currentView).isBold) {
            bold = this.boldImage;
            boldColor = activeColor;
        } else {
            bold = this.boldImage;
            boldColor = inactiveColor;
        }
        ViewTint.tint(bold, boldColor);
        ImageView italic;
        int italicColor;
        if (((TextOverlayView) currentView).isItalic) {
            italic = this.italicImage;
            italicColor = activeColor;
        } else {
            italic = this.italicImage;
            italicColor = inactiveColor;
        }
        ViewTint.tint(italic, italicColor);
        ImageView strike;
        int strikeColor;
        if (((TextOverlayView) currentView).isStrikeThrough) {
            strike = this.strikeImage;
            strikeColor = activeColor;
        } else {
            strike = this.strikeImage;
            strikeColor = inactiveColor;
        }
        ViewTint.tint(strike, strikeColor);
        ImageView underline;
        int underlineColor;
        if (((TextOverlayView) currentView).isUnderline) {
            underline = this.underlineImage;
            underlineColor = activeColor;
        } else {
            underline = this.underlineImage;
            underlineColor = inactiveColor;
        }
        ViewTint.tint(underline, underlineColor);
        // Only LEFT, RIGHT and CENTER are matched. For any other gravity the icon and textAlign
        // keep their previous values.
        if (((TextOverlayView) currentView).getAlign() == Gravity.LEFT) {
            alignImage.setImageResource(R.drawable.ic_align_left);
            ((TextOverlayView) currentView).setTxtAlignment(Gravity.LEFT);
            textAlign = TextAlign.ALIGNMENT_LEFT;
        } else if (((TextOverlayView) currentView).getAlign() == Gravity.RIGHT) {
            alignImage.setImageResource(R.drawable.ic_align_right);
            ((TextOverlayView) currentView).setTxtAlignment(Gravity.RIGHT);
            textAlign = TextAlign.ALIGNMENT_RIGHT;
        } else if (((TextOverlayView) currentView).getAlign() == Gravity.CENTER) {
            alignImage.setImageResource(R.drawable.ic_align_center);
            ((TextOverlayView) currentView).setTxtAlignment(Gravity.CENTER);
            textAlign = TextAlign.ALIGNMENT_CENTER;
        }
        // The spacing labels show the layer's current values so the next step in
        // onClickTextOptionItem starts from them.
        lineSizeText.setText("" + ((TextOverlayView) currentView).getLineSpace());
        charSizeText.setText("" + ((TextOverlayView) currentView).getCharSpace());
        lineSpaceLayout.setVisibility(View.INVISIBLE);
        charSpaceLayout.setVisibility(View.INVISIBLE);
        ViewTint.tint(lineSpaceImage, inactiveColor);
        ViewTint.tint(charSpaceImage, inactiveColor);
        ViewTint.tint(moveOptionImage, inactiveColor);
    }

    /**
     * Builds the horizontal swatch row from the default_color string array. Each tapped swatch
     * calls onColorPicked through this activity.
     */
    public final void setupColorList() {
        List<String> colors = Arrays.asList(getResources().getStringArray(R.array.default_color));
        RecyclerView.Adapter adapter = new ColorAdapter(colors, this);
        RecyclerView colorRecycler = findViewById(R.id.recycler_content_color);
        colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the layer list panel from the frame's children on every call. The brush overlay is
     * listed only when it has strokes, and the panel is hidden again when nothing qualifies.
     */
    public final void showWorkspace() {
        ArrayList<Integer> indexes = new ArrayList<>();
        ArrayList<View> views = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < drawingFrame.getChildCount(); i++) {
            View childAt = drawingFrame.getChildAt(i);
            // A child is kept unless it is the brush overlay and the first part of the brush
            // view's drawing path is empty. A frame with one text layer and an unused brush view
            // lists one row.
            if (!(childAt instanceof BrushOverlayView)
                    || !drawingFrame.getBrushDrawingView().getDrawingPath().first.empty()) {
                indexes.add(Integer.valueOf(index));
                index++;
                views.add(childAt);
            }
        }
        menuLayout.setVisibility(View.VISIBLE);
        workspaceRecycler = findViewById(R.id.rc_work_item);
        workspaceAdapter = new WorkspaceAdapter(this, views, this);
        workspaceRecycler.setAdapter(workspaceAdapter);
        workspaceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        workspaceRecycler.setItemAnimator(new DefaultItemAnimator());
        // The menu was made visible above; with zero rows it is hidden again, and the adapter is
        // still attached.
        if (indexes.size() == 0) {
            menuLayout.setVisibility(View.GONE);
        }
        // Rows can be dragged through an ItemTouchHelper on RowDragCallback, and the adapter keeps
        // the helper and reports back through WorkspaceCallback.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new RowDragCallback(workspaceAdapter));
        workspaceAdapter.itemTouchHelper = touchHelper;
        touchHelper.attachToRecyclerView(workspaceRecycler);
        workspaceAdapter.callback = new WorkspaceCallback(this);
    }

    @Override
    public void onViewAdd(BrushOverlayView brushView) {
        paintingCount++;
        EditHistory history = editHistory;
        String startId = "A" + paintingCount;
        String endId = "B" + paintingCount;
        ActionList actions = history.history;
        ActionList.Node startNode = new ActionList.Node(new Action("PAINTING", startId));
        ActionList.Node endNode = new ActionList.Node(new Action("PAINTING", endId));
        ActionList.Node first = actions.head;
        ActionList.Node last;
        // The append paths run only when the list has at least two nodes, since tail.previous is
        // read below.
        if (first != null && (last = actions.tail) != first) {
            int size;
            // a painting pair is only added when neither of the two latest actions is a painting
            if (!last.action.key.equals("PAINTING") && !actions.tail.previous.action.key.equals("PAINTING")) {
                // Neither of the two latest actions is a painting, so both nodes are appended. For
                // example, after TEXT then MOVE with paintingCount at 1, "A1" and "B1" are added
                // and size goes from 2 to 4.
                startNode.next = endNode;
                endNode.previous = startNode;
                ActionList.Node tail = actions.tail;
                tail.next = startNode;
                startNode.previous = tail;
                size = actions.size + 2;
            } else {
                (endNode.previous = actions.tail).next = endNode;
                // One of the two latest actions is a painting, so only the end node was linked on
                // above and size grows by 1. With a PAINTING tail and paintingCount at 2, "B2" is
                // appended and "A2" is dropped.
                size = actions.size + 1;
            }
            actions.size = size;
        } else {
            // For an empty list, or one where head and tail are the same node, the new pair
            // becomes the whole list and size is set to 2.
            startNode.next = endNode;
            endNode.previous = startNode;
            actions.head = startNode;
            actions.size = 2;
        }
        // Both paths leave the new end node as the tail, so the latest painting is always last.
        actions.tail = endNode;
        history.updateButtons();
    }

    /**
     * Shows a non-cancelable dialog pinned to the top of the screen and holding the given ad view.
     * Its close button stays disabled while a CloseButtonCountdown runs, with 3000 ms in total and
     * a 1000 ms step.
     */
    public static void showAdDialog(ActivityPhotoEdit edit, AdView adView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(edit);
        View view = LayoutInflater.from(edit).inflate(R.layout.layout_dialog_ads, null);
        builder.setView(view);
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        // The animation style and the transparent background are set on the window before it is
        // shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Gravity.TOP pins the ad dialog to the top of the screen.
        attributes.gravity = Gravity.TOP;
        window.setAttributes(attributes);
        ((LinearLayout) view.findViewById(R.id.lnr_holder_adView)).addView(adView);
        dialog.show();
        Button closeButton = view.findViewById(R.id.btn_close_dialog_ads);
        // The close button starts disabled; DismissDialogListener closes the dialog once the
        // button can be tapped.
        closeButton.setEnabled(false);
        closeButton.setOnClickListener(new DismissDialogListener(edit, dialog));
        new CloseButtonCountdown(edit, 3000L, 1000L, closeButton).start();
    }

    /**
     * Asks for storage read access through Dexter, and EditorGalleryPermissionListener handles the
     * outcome.
     */
    public static void requestStoragePermission(ActivityPhotoEdit edit) {
        Dexter.withActivity(edit).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new EditorGalleryPermissionListener(edit)).check();
    }

    /**
     * Shows the asset items for the current extraType in a horizontal row, and a tapped item
     * arrives in onAssetPicked.
     */
    public static void showExtraList(ActivityPhotoEdit edit, List list) {
        RecyclerView extraRecycler = edit.findViewById(R.id.rc_extra_horizontal);
        extraRecycler.setLayoutManager(new LinearLayoutManager(edit, LinearLayoutManager.HORIZONTAL, false));
        extraRecycler.setAdapter(new AssetImageAdapter(edit, list, edit, edit.extraType));
    }

    /**
     * Inserts a mark at the caret of the open text dialog's input. For example, "ab" with the
     * caret at 1 and the mark "x" becomes "axb" with the caret at 2.
     */
    public static void insertSymbol(ActivityPhotoEdit edit, String mark) {
        if (mark != "") {
            // The mark goes in at the caret. The caret then moves one char forward, so a
            // multi-character mark leaves it inside the mark.
            int selectionEnd = edit.textInput.getSelectionEnd();
            String text = edit.textInput.getText().toString();
            String before = text.substring(0, selectionEnd);
            String after = text.substring(selectionEnd);
            edit.textInput.setText(before + mark + after);
            edit.textInput.setSelection(selectionEnd + 1);
        }
    }

    /**
     * Opens the text entry dialog, either blank to add a new layer or filled with editedView's
     * text to edit that layer. On done, soft-wrapped lines become real line breaks before the text
     * is applied, and the harakat buttons insert marks into the input.
     */
    public final void showTextDialog(TextOverlayView editedView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_text_tool, null);
        tFatah = view.findViewById(R.id.t_fatah);
        tKasra = view.findViewById(R.id.t_kasra);
        tMad = view.findViewById(R.id.t_mad);
        tMadElharf = view.findViewById(R.id.t_mad_elharf);
        tShadaa = view.findViewById(R.id.t_shadaa);
        tSkoon = view.findViewById(R.id.t_skoon);
        tTamma = view.findViewById(R.id.t_tamma);
        tTnweenFatah = view.findViewById(R.id.t_tnween_fatah);
        tTnweenKasr = view.findViewById(R.id.t_tnween_kasr);
        tTnweenTam = view.findViewById(R.id.t_tnween_tam);
        // With the isNightMode preference missing it counts as true. A false value switches all
        // ten mark buttons to their "_d" drawables.
        if (G.preferences.getBoolean("isNightMode", true)) {
            tFatah.setBackground(getDrawable(R.drawable.ic_fatha));
            tKasra.setBackground(getDrawable(R.drawable.ic_kasra));
            tMad.setBackground(getDrawable(R.drawable.ic_mad));
            tMadElharf.setBackground(getDrawable(R.drawable.ic_mad_elharf));
            tShadaa.setBackground(getDrawable(R.drawable.ic_shadaa));
            tSkoon.setBackground(getDrawable(R.drawable.ic_skoon));
            tTamma.setBackground(getDrawable(R.drawable.ic_tamma));
            tTnweenFatah.setBackground(getDrawable(R.drawable.ic_tanween_elfath));
            tTnweenKasr.setBackground(getDrawable(R.drawable.ic_tanween_kaser));
            tTnweenTam.setBackground(getDrawable(R.drawable.ic_tanween_tam));
        } else {
            tFatah.setBackground(getDrawable(R.drawable.ic_fatha_d));
            tKasra.setBackground(getDrawable(R.drawable.ic_kasra_d));
            tMad.setBackground(getDrawable(R.drawable.ic_mad_d));
            tMadElharf.setBackground(getDrawable(R.drawable.ic_mad_elharf_d));
            tShadaa.setBackground(getDrawable(R.drawable.ic_shadaa_d));
            tSkoon.setBackground(getDrawable(R.drawable.ic_skoon_d));
            tTamma.setBackground(getDrawable(R.drawable.ic_tamma_d));
            tTnweenFatah.setBackground(getDrawable(R.drawable.ic_tanween_elfath_d));
            tTnweenKasr.setBackground(getDrawable(R.drawable.ic_tanween_kaser_d));
            tTnweenTam.setBackground(getDrawable(R.drawable.ic_tanween_tam_d));
        }
        builder.setView(view);
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        dialog.show();
        ImageView doneButton = view.findViewById(R.id.done);
        ImageView cancelButton = view.findViewById(R.id.cancel);
        textInput = view.findViewById(R.id.textInput);
        // When editing, the input starts with the layer's text; for a new layer it starts empty.
        if (editedView != null) {
            textInput.setText(editedView.getText());
        }
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                int averageLineLength = textInput.getText().length() / textInput.getLineCount();
                ArrayList<String> lines = new ArrayList<>();
                int lineCount = textInput.getLineCount();
                String newText = "";
                int line = 0;
                // rebuild the text line by line so that soft wraps become real line breaks
                while (line < lineCount) {
                    try {
                        int lineStart = textInput.getLayout().getLineStart(line);
                        int lineEnd = textInput.getLayout().getLineEnd(line);
                        CharSequence sequence = textInput.getText().subSequence(lineStart, lineEnd);
                        String lineText;
                        // A newline is added only when the line is non-empty, does not already end
                        // with one, and is not the last line. So "hello world" wrapped as "hello "
                        // and "world" becomes "hello \nworld".
                        if (sequence != null && sequence.toString() != ""
                                && sequence.charAt(sequence.length() - 1) != '\n' && line < lineCount - 1) {
                            lineText = sequence.toString() + "\n";
                        } else {
                            lineText = sequence.toString();
                        }
                        lines.add(lineText);
                        newText = newText + lineText;
                        line++;
                    } catch (Exception e) {
                        // Any failure while reading the layout, for example getLayout returning
                        // null before layout, stops the loop and keeps the lines built so far.
                        break;
                    }
                }
                // New text path: a TextOverlayView is built with the rebuilt text, the saved font
                // and this activity's listeners, then it is selected, added to the frame and
                // recorded.
                if (editedView == null) {
                    EditText input = ActivityPhotoEdit.this.textInput;
                    input.setText(input.getText());
                    TextOverlayView textView = new TextOverlayView(ActivityPhotoEdit.this);
                    textView.setText(newText);
                    // Every text layer added here gets id 0.
                    textView.setId(0);
                    // The font path comes from preferences with G.defaultFont as fallback, and an
                    // existing file on storage takes precedence over an asset of the same path.
                    String fontPath = G.preferences.getString(G.fontKey, G.defaultFont);
                    // a font last picked from my fonts is a file on storage, not an asset
                    if (new File(fontPath).isFile()) {
                        textView.setFont(Typeface.createFromFile(fontPath));
                    } else {
                        textView.setFont(Typeface.createFromAsset(ActivityPhotoEdit.this.getAssets(), fontPath));
                    }
                    // The size label is set to 25 for every new layer, and textColor takes the new
                    // view's starting color.
                    fontSizeText.setText("25");
                    textColor = textView.getTextColor();
                    textView.setOnChangeScaleListener(ActivityPhotoEdit.this);
                    textView.setMoveViewListener(ActivityPhotoEdit.this);
                    textView.setOnDoubleClickListener(ActivityPhotoEdit.this);
                    textView.setOnViewDuplicateListener(duplicateListener);
                    // Tapping the layer later reselects it, switches the panel to TEXT, tints only
                    // the text tool button active, and refreshes the style icons and size label.
                    textView.setOnViewChooseListener(new BaseOverlayView.ChooseListener() {
                        @Override
                        public void onChoose(View chosen) {
                            drawingFrame.setVisibleToolsSelectedView(textView);
                            selectView(textView);
                            setTextOptionsEnabled(true);
                            panelType = PanelType.TEXT;
                            resetToolButtonTints();
                            ViewTint.tint(btnText, activeColor);
                            updateTextStyleButtons();
                            fontSizeText.setText("" + textView.getTxtSize());
                        }
                    });
                    // The layer is also added to imageInfo.layers, alongside the frame's own
                    // addedViewList.
                    imageInfo.layers.add(textView);
                    drawingFrame.setVisibleToolsSelectedView(textView);
                    textView.setOnViewDeleteListener(drawingFrame);
                    selectView(textView);
                    updateTextStyleButtons();
                    // The child list is taken before the add so that the ADD_VIEW entry holds
                    // before and after lists. selectView has already run, so the entry carries the
                    // new layer.
                    ArrayList<View> allParentViews = drawingFrame.getAllParentViews();
                    CustomDrawingFrameLayout frame = drawingFrame;
                    // When the grid is showing it is switched off before the add and on again
                    // after, so it ends in the state it started in.
                    if (frame.isGridVisible) {
                        frame.toggleGrid();
                        drawingFrame.addView(textView);
                        drawingFrame.toggleGrid();
                    } else {
                        frame.addView(textView);
                    }
                    drawingFrame.addedViewList.add(textView);
                    editHistory.record("ADD_VIEW", allParentViews, drawingFrame.getAllParentViews(), currentView);
                } else {
                    BaseOverlayView selected = currentView;
                    // The layer is taken out and put back at its old index, so its stacking order
                    // among the other layers is kept.
                    int indexOfChild = drawingFrame.indexOfChild(selected);
                    drawingFrame.removeView(currentView);
                    TextOverlayView textView = (TextOverlayView) selected;
                    String oldText = textView.getText();
                    textView.setText(newText);
                    drawingFrame.addView(textView, indexOfChild);
                    // The text is read before setText, so undo restores the previous text.
                    editHistory.record("TEXT", oldText, newText, currentView);
                }
                // Both paths close the dialog and re-enable the text option tabs.
                dialog.dismiss();
                setTextOptionsEnabled(true);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                dialog.dismiss();
            }
        });
        // The harakat buttons each get a listener holding this activity, so their marks can go
        // into textInput.
        symbolText = "";
        tFatah.setOnClickListener(new FathaClickListener(this));
        tKasra.setOnClickListener(new KasraClickListener(this));
        tMad.setOnClickListener(new MaddahClickListener(this));
        tMadElharf.setOnClickListener(new TatweelInsertListener(this));
        tShadaa.setOnClickListener(new ShaddaClickListener(this));
        tSkoon.setOnClickListener(new SukunClickListener(this));
        tTamma.setOnClickListener(new DammaClickListener(this));
        tTnweenFatah.setOnClickListener(new FathatanClickListener(this));
        tTnweenKasr.setOnClickListener(new KasratanClickListener(this));
        tTnweenTam.setOnClickListener(new DammatanClickListener(this));
    }

    /**
     * Creates an image layer from a uri. It wires this activity's listeners, adds the layer to the
     * frame and to addedViewList, records ADD_EXTRA, then selects the layer and returns it.
     */
    public final ImageOverlayView addImageView(Uri uri, ImageOverlayView.ImageType type) {
        ImageOverlayView imageView = new ImageOverlayView(this);
        imageView.setOnChangeScaleListener(this);
        imageView.setMoveViewListener(this);
        imageView.setOnViewDuplicateListener(duplicateListener);
        // The PhotoEditCallback host gives the layer a route back to this activity.
        imageView.setEditorHost(new PhotoEditCallback(this));
        imageView.setTypeImage(type);
        // Tapping the layer later reselects it and tints only the extra tool button; the image
        // option panel opens only for the IMAGE type.
        imageView.setOnViewChooseListener(new BaseOverlayView.ChooseListener() {
            @Override
            public void onChoose(View chosen) {
                drawingFrame.setVisibleToolsSelectedView(imageView);
                selectView(imageView);
                panelType = PanelType.EXTRA;
                resetToolButtonTints();
                ViewTint.tint(btnExtra, activeColor);
                if (type == ImageOverlayView.ImageType.IMAGE) {
                    showImagePanel();
                }
            }
        });
        imageView.setImageUri(uri);
        // The child list is read before the add so that ADD_EXTRA records the frame's children
        // before and after.
        ArrayList<View> allParentViews = drawingFrame.getAllParentViews();
        CustomDrawingFrameLayout frame = drawingFrame;
        if (frame.isGridVisible) {
            frame.toggleGrid();
            drawingFrame.addView(imageView);
            drawingFrame.toggleGrid();
        } else {
            frame.addView(imageView);
        }
        drawingFrame.addedViewList.add(imageView);
        // selectView runs only below, so the entry records the layer that was selected before this
        // one, not the new image.
        editHistory.record("ADD_EXTRA", allParentViews, drawingFrame.getAllParentViews(), currentView);
        imageView.setOnViewDeleteListener(drawingFrame);
        drawingFrame.setVisibleToolsSelectedView(imageView);
        selectView(imageView);
        // Stickers and other types skip the image option panel.
        if (type == ImageOverlayView.ImageType.IMAGE) {
            showImagePanel();
        }
        return imageView;
    }

    @Override
    public void onColorPicked(int color) {
        Log.i("SELCTEDITEM", "" + editMode);
        textColor = color;
        pickedColor = color;
        // textColor and pickedColor are set for every mode. Only TEXT_COLOR and IMAGE_COLOR fall
        // through to applyTextColor, and the other cases return early.
        switch (editMode) {
            case TEXT_COLOR:
                break;
            case TEXT_BG_COLOR: {
                bgFillColor = color;
                // The old fill is read from the view before applyFill, so the undo snapshot keeps
                // the previous color, mode and height.
                FillStyle oldOptions = new FillStyle();
                oldOptions.color = currentView.getColorBg();
                oldOptions.mode = currentView.getTypeFillModeBg();
                oldOptions.percentHeight = currentView.getPercentHeightBg();
                ((TextOverlayView) currentView).applyFill(bgFillColor, shapeMode, bgFillHeightPercent);
                FillStyle newOptions = new FillStyle();
                newOptions.color = bgFillColor;
                newOptions.mode = shapeMode;
                newOptions.percentHeight = bgFillHeightPercent;
                editHistory.record("TEXT_BG2_COLOR", oldOptions, newOptions, currentView);
                return;
            }
            case TEXT_SHADOW_COLOR:
                // The shadow and border branches apply the new color and update the preview, and
                // neither records a history entry.
                shadowColor = color;
                ((TextOverlayView) currentView).applyShadow(shadowRadius, color, shadowTransparency, shadowX,
                        shadowY);
                colorizePreview.setBackgroundColor(shadowColor);
                return;
            case TEXT_BORDER_COLOR:
                borderColor = color;
                ((TextOverlayView) currentView).applyBorder(borderWidth, borderTransparency, color, borderJoin, borderMiter,
                        internalBorder);
                colorizePreview.setBackgroundColor(borderColor);
                return;
            case TEXT_GRADIENT_START_COLOR: {
                // Each gradient end is applied to text and image layers alike, and the seek bar is
                // reseeded with both ends so its range matches.
                gradientStartColor = color;
                startColorButton.setBackgroundColor(color);
                colorizePreview.setBackgroundColor(gradientStartColor);
                BaseOverlayView selected = currentView;
                if (selected instanceof TextOverlayView) {
                    ((TextOverlayView) selected).applyGradient(gradientStartColor, gradientEndColor, gradientDirection);
                }
                BaseOverlayView selectedImage = currentView;
                if (selectedImage instanceof ImageOverlayView) {
                    ((ImageOverlayView) selectedImage).applyGradient(gradientStartColor, gradientEndColor,
                            gradientDirection);
                }
                gradientSeekBar.setColorSeeds(new int[]{gradientStartColor, gradientEndColor});
                return;
            }
            case TEXT_GRADIENT_END_COLOR: {
                gradientEndColor = color;
                endColorButton.setBackgroundColor(color);
                colorizePreview.setBackgroundColor(gradientEndColor);
                BaseOverlayView selected = currentView;
                if (selected instanceof TextOverlayView) {
                    ((TextOverlayView) selected).applyGradient(gradientStartColor, gradientEndColor, gradientDirection);
                }
                BaseOverlayView selectedImage = currentView;
                if (selectedImage instanceof ImageOverlayView) {
                    ((ImageOverlayView) selectedImage).applyGradient(gradientStartColor, gradientEndColor,
                            gradientDirection);
                }
                gradientSeekBar.setColorSeeds(new int[]{gradientStartColor, gradientEndColor});
                return;
            }
            case IMAGE_COLOR:
                textColor = color;
                break;
            // currentView must be an image layer here. The picked color becomes the gradient
            // start, and the old gradient is saved before applyGradient so undo can restore it.
            case IMAGE_GRADIENT_COLOR: {
                textColor = color;
                gradientStartColor = color;
                colorizePreview.setBackgroundColor(color);
                GradientStyle oldOptions = new GradientStyle();
                oldOptions.startColor = ((ImageOverlayView) currentView).getStartColorImage();
                oldOptions.endColor = ((ImageOverlayView) currentView).getEndColorImage();
                oldOptions.direction = ((ImageOverlayView) currentView).getDirectionImage();
                ((ImageOverlayView) currentView).applyGradient(gradientStartColor, gradientEndColor, gradientDirection);
                gradientSeekBar.setColorSeeds(new int[]{gradientStartColor, gradientEndColor});
                GradientStyle newOptions = new GradientStyle();
                newOptions.startColor = gradientStartColor;
                newOptions.endColor = gradientEndColor;
                newOptions.direction = gradientDirection;
                editHistory.record("EXTRA_IMAGE_COLOR_GRADIANT", oldOptions, newOptions, currentView);
                return;
            }
            // The brush color goes to the frame with brushAlpha applied, and the stroke width is
            // set again at the same time.
            case BRUSH_COLOR:
                textColor = color;
                brushColor = color;
                colorizePreview.setBackgroundColor(color);
                drawingFrame.setColor(ViewTint.withAlpha(brushColor, brushAlpha));
                drawingFrame.setStrokeWidth(brushWidth);
                return;
            default:
                return;
        }
        applyTextColor();
    }

    /**
     * Starts UCrop on the given uri with a fresh output file in the cache directory, at most 1280
     * × 1280 and PNG at quality 100. Free-style cropping is on, and the result returns to
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    public void cropImage(Uri uri, int requestCode) {
        // The name folds in the request code and the current number of cache entries. A gallery
        // crop with 3 entries gives "cropImage2003.jpg", and the count grows as files are added.
        String fileName = "cropImage" + requestCode + getCacheDir().list().length + ".jpg";
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), fileName));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, uri);
        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, outputUri);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 1280);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 1280);
        Bundle options = new Bundle();
        options.putInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 100);
        options.putString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME, Bitmap.CompressFormat.PNG.name());
        options.putBoolean(UCrop.Options.EXTRA_HIDE_BOTTOM_CONTROLS, false);
        options.putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, true);
        options.putInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR, getResources().getColor(R.color.white));
        options.putInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, getResources().getColor(R.color.white));
        options.putInt(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, ContextCompat.getColor(this, R.color.black));
        options.putString(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR, getString(R.string.txt_crop_image));
        // The UI options go into the same bundle as the uris and size limits, and all of it
        // travels as the intent's extras.
        bundle.putAll(options);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    /**
     * Makes view the selected layer. Its kind becomes IMAGE, VECTOR (any image type other than
     * IMAGE), TEXT or NONE, the tool panels are collapsed, and only the panels for that kind are
     * shown again before currentView is updated.
     */
    public final void selectView(BaseOverlayView view) {
        CustomDrawingFrameLayout.ViewType type;
        if (view instanceof ImageOverlayView) {
            if (((ImageOverlayView) view).getTypeImage() == ImageOverlayView.ImageType.IMAGE) {
                type = CustomDrawingFrameLayout.ViewType.IMAGE;
            } else {
                type = CustomDrawingFrameLayout.ViewType.VECTOR;
            }
        } else if (view instanceof TextOverlayView) {
            type = CustomDrawingFrameLayout.ViewType.TEXT;
        } else {
            type = CustomDrawingFrameLayout.ViewType.NONE;
        }
        // Panels are hidden first and re-shown per kind, so the panels of the previous selection
        // do not stay visible.
        hideToolLayouts();
        setTextOptionsEnabled(true);
        topLeftLayout.setVisibility(View.VISIBLE);
        moveOptionImage.setVisibility(View.VISIBLE);
        if (type == CustomDrawingFrameLayout.ViewType.IMAGE) {
            // Right and left panels open only while their "show again" handles are GONE, so a
            // panel the user collapsed stays collapsed.
            if (hideRightOption.getVisibility() == View.GONE) {
                extraLayout.setVisibility(View.VISIBLE);
            }
            if (hideLeftOption.getVisibility() == View.GONE) {
                touchingToolsImageLayout.setVisibility(View.VISIBLE);
            }
        }
        // Vector layers also get the shape color row.
        if (type == CustomDrawingFrameLayout.ViewType.VECTOR) {
            if (hideRightOption.getVisibility() == View.GONE) {
                extraLayout.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.lnr_color_shapes).setVisibility(View.VISIBLE);
            if (hideLeftOption.getVisibility() == View.GONE) {
                touchingToolsImageLayout.setVisibility(View.VISIBLE);
            }
        }
        if (type == CustomDrawingFrameLayout.ViewType.TEXT) {
            if (hideLeftOption.getVisibility() == View.GONE) {
                touchingToolsLayout.setVisibility(View.VISIBLE);
            }
            if (hideRightOption.getVisibility() == View.GONE) {
                writingLayout.setVisibility(View.VISIBLE);
            }
            textOptionLayout.setVisibility(View.VISIBLE);
        }
        // currentView changes last, so everything above runs while the previous selection is still
        // current.
        currentView = view;
    }

    /**
     * The deleted item is not used; the layer list is simply rebuilt from the frame.
     */
    public static void refreshWorkspace(ActivityPhotoEdit edit, DrawingItem item) {
        edit.showWorkspace();
    }

    public static void openTextDialog(ActivityPhotoEdit edit, TextOverlayView textView) {
        edit.showTextDialog(textView);
    }

    public static void closeOptionPanels(ActivityPhotoEdit edit) {
        edit.hideOptionPanels();
    }

    public static void closeToolLayouts(ActivityPhotoEdit edit) {
        edit.hideToolLayouts();
    }

    @Override
    public void onScaleChanged(float size) {
        BaseOverlayView selected = currentView;
        if (selected instanceof ImageOverlayView) {
            return;
        }
        int txtSize = selected.getTxtSize();
        int newSize = (int) size;
        fontSizeText.setText("" + newSize);
        editHistory.record("TEXT_SIZE", Integer.valueOf(txtSize), Integer.valueOf(newSize), currentView);
    }

    @Override
    public void onItemDeleted(int position, DrawingItem item) {
        showWorkspace();
    }

    @Override
    public void onFontPicked(Typeface typeface) {
        editHistory.record("TEXT_FONT", ((TextOverlayView) currentView).getTypeface(), typeface, currentView);
        ((TextOverlayView) currentView).setFont(typeface);
        fontDialog.dismiss();
    }

    @Override
    public void onAssetPicked(Uri uri) {
        addImageView(uri, ImageOverlayView.ImageType.STICKER);
        extraBottomList.setVisibility(View.GONE);
        findViewById(R.id.lnr_color_shapes).setVisibility(View.VISIBLE);
        Dialog dialog = this.stickerDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPathsLoaded(List<String> paths) {}

    @Override
    public void onMove(Offset from, Offset to) {
        editHistory.record("MOVE", from, to, currentView);
    }

    @Override
    public void onViewRemoved(BrushOverlayView brushView) {}

    @Override
    public void onThumbnailSelected(Filter filter) {
        Bitmap bitmap = filter.processFilter(
                Bitmap.createScaledBitmap(DrawableUtil.toBitmap(DrawableUtil.fromUri(imageInfo.uri)), 1280, 1280, false));
        drawingFrame.setBackground(new BitmapDrawable(bitmap));
    }

    @Override
    public void onViewTypeSelected(CustomDrawingFrameLayout.ViewType type) {
        hideToolLayouts();
    }

    @Override
    public void onFontsLoaded(FontsResponse fonts) {}

    @Override
    public void setTextOptionsEnabled(boolean enabled) {
        fontLabel.setEnabled(enabled);
        textColorLabel.setEnabled(enabled);
        bgColorLabel.setEnabled(enabled);
        shadowLabel.setEnabled(enabled);
        borderLabel.setEnabled(enabled);
        ViewTint.tint(writeLabel, inactiveColor);
        if (enabled) {
            ViewTint.tint(fontLabel, inactiveColor);
            ViewTint.tint(textColorLabel, inactiveColor);
            ViewTint.tint(bgColorLabel, inactiveColor);
            ViewTint.tint(shadowLabel, inactiveColor);
            ViewTint.tint(borderLabel, inactiveColor);
        } else {
            int disabledColor = ViewTint.withAlpha(inactiveColor, 0.3F);
            ViewTint.tint(fontLabel, disabledColor);
            ViewTint.tint(textColorLabel, disabledColor);
            ViewTint.tint(bgColorLabel, disabledColor);
            ViewTint.tint(shadowLabel, disabledColor);
            ViewTint.tint(borderLabel, disabledColor);
        }
    }

    @Override
    public void onEmptySpaceTouched() {
        hideToolLayouts();
        BaseOverlayView selected = currentView;
        if (selected != null) {
            selected.setControlItemsHidden(true);
        }
    }

    @Override
    public void onStartDrawing() {}

    @Override
    public void onStopDrawing() {
        drawingFrame.getBrushDrawingView().getDrawingPath();
    }

    /**
     * Each reset*Tints method paints one control group with inactiveColor, so a caller can then
     * tint only the chosen item with activeColor, as the choose listeners do with
     * resetToolButtonTints.
     */
    public void resetFillModeTints() {
        ViewTint.tint(fillCircle, inactiveColor);
        ViewTint.tint(fillRect, inactiveColor);
        ViewTint.tint(fillRounded, inactiveColor);
    }

    /**
     * Covers the text tabs, the brush and eraser labels, the extra tabs and the color mode tabs.
     */
    public void resetTabTints() {
        ViewTint.tint(writeLabel, inactiveColor);
        ViewTint.tint(fontLabel, inactiveColor);
        ViewTint.tint(textColorLabel, inactiveColor);
        ViewTint.tint(bgColorLabel, inactiveColor);
        ViewTint.tint(shadowLabel, inactiveColor);
        ViewTint.tint(borderLabel, inactiveColor);
        ViewTint.tint(brushText, inactiveColor);
        ViewTint.tint(eraserText, inactiveColor);
        ViewTint.tint(extraImageText, inactiveColor);
        ViewTint.tint(extraPosterText, inactiveColor);
        ViewTint.tint(extraShapesText, inactiveColor);
        ViewTint.tint(extraExpressionText, inactiveColor);
        ViewTint.tint(extraTashkilText, inactiveColor);
        ViewTint.tint(colorShapesText, inactiveColor);
        ViewTint.tint(colorNormal, inactiveColor);
        ViewTint.tint(colorGradient, inactiveColor);
    }

    public void resetShadowDirectionTints() {
        ViewTint.tint(shadowBottom, inactiveColor);
        ViewTint.tint(shadowTop, inactiveColor);
        ViewTint.tint(shadowCenter, inactiveColor);
        ViewTint.tint(shadowBottomLeft, inactiveColor);
        ViewTint.tint(shadowTopLeft, inactiveColor);
        ViewTint.tint(shadowBottomRight, inactiveColor);
        ViewTint.tint(shadowTopRight, inactiveColor);
    }

    public void resetStrokeModeTints() {
        ViewTint.tint(strokeBevel, inactiveColor);
        ViewTint.tint(strokeMiter, inactiveColor);
        ViewTint.tint(strokeRound, inactiveColor);
    }

    public void resetToolButtonTints() {
        ViewTint.tint(btnText, inactiveColor);
        ViewTint.tint(btnPainting, inactiveColor);
        ViewTint.tint(btnExtra, inactiveColor);
        ViewTint.tint(btnEffects, inactiveColor);
        ViewTint.tint(btnFade, inactiveColor);
    }

    /**
     * Hides the option panels beneath the tool bars, including the colour, shadow, border, brush,
     * eraser, 3D, image and thumbnail panels. It leaves the tool layouts and the top bar alone.
     */
    public final void hideOptionPanels() {
        extraBottomList.setVisibility(View.GONE);
        colorOptionPanel.setVisibility(View.GONE);
        seekBar3dLayout.setVisibility(View.GONE);
        imageOptionsLayout.setVisibility(View.GONE);
        thumbnailsRecycler.setVisibility(View.GONE);
        textColorLayout.setVisibility(View.GONE);
        brushLayout.setVisibility(View.GONE);
        bgColorLayout.setVisibility(View.GONE);
        fillModeBar.setVisibility(View.GONE);
        withoutShadow.setVisibility(View.GONE);
        shadowLayout.setVisibility(View.GONE);
        gradientLayout.setVisibility(View.GONE);
        colorGradient.setVisibility(View.GONE);
        colorNormal.setVisibility(View.GONE);
        withoutTextColor.setVisibility(View.GONE);
        shadowDirectionBar.setVisibility(View.GONE);
        borderLayout.setVisibility(View.GONE);
        strokeModeBar.setVisibility(View.GONE);
        withoutBorder.setVisibility(View.GONE);
        eraserSeekLayout.setVisibility(View.GONE);
    }

    /**
     * Only text layers get this listener in this class, so the cast matches the views that report
     * double taps.
     */
    @Override
    public void onDoubleClick(View view) {
        showTextDialog((TextOverlayView) view);
    }

    /**
     * Hides every tool layout and the layer menu. topLeftLayout is hidden only when the frame has
     * no added layers, so it stays while anything can still be selected.
     */
    public final void hideToolLayouts() {
        thumbnailsRecycler.setVisibility(View.GONE);
        moveOptionImage.setVisibility(View.GONE);
        textOptionLayout.setVisibility(View.GONE);
        touchingViewOptionLayout.setVisibility(View.GONE);
        extraBottomList.setVisibility(View.GONE);
        seekBar3dLayout.setVisibility(View.GONE);
        imageOptionsLayout.setVisibility(View.GONE);
        eraserSeekLayout.setVisibility(View.GONE);
        writingLayout.setVisibility(View.GONE);
        paintingLayout.setVisibility(View.GONE);
        extraLayout.setVisibility(View.GONE);
        colorOptionPanel.setVisibility(View.GONE);
        findViewById(R.id.lnr_color_shapes).setVisibility(View.GONE);
        touchingToolsLayout.setVisibility(View.GONE);
        touchingToolsImageLayout.setVisibility(View.GONE);
        if (drawingFrame.getAllAddedViews().isEmpty()) {
            topLeftLayout.setVisibility(View.GONE);
        }
        menuLayout.setVisibility(View.GONE);
    }

    /**
     * Applies textColor to the selected layer: the text and fill color for text, the background
     * color for an image. Each change is recorded with the old color read before the change.
     */
    public final void applyTextColor() {
        colorizePreview.setBackgroundColor(textColor);
        BaseOverlayView selected = currentView;
        if (selected instanceof TextOverlayView) {
            int oldColor = ((TextOverlayView) selected).getTextColor();
            ((TextOverlayView) currentView).setTextColor(textColor);
            ((TextOverlayView) currentView).setTextFillColor(textColor);
            editHistory.record("TEXT_COLOR", Integer.valueOf(oldColor), Integer.valueOf(textColor), currentView);
        }
        BaseOverlayView selectedImage = currentView;
        if (selectedImage instanceof ImageOverlayView) {
            int bgColor = ((ImageOverlayView) selectedImage).getBgColor();
            ((ImageOverlayView) currentView).setBgColor(textColor);
            editHistory.record("EXTRA_IMAGE_COLOR", Integer.valueOf(bgColor), Integer.valueOf(textColor),
                    currentView);
        }
    }

    /**
     * Opens the image option panel and wires its opacity bar and add-picture button to the current
     * selection. Each call replaces the previous listeners.
     */
    public void showImagePanel() {
        imageOptionsLayout.setVisibility(View.VISIBLE);
        ((SeekBar) findViewById(R.id.opacityImgSeekBar))
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The bar's progress is read as a percentage, so 40 sets alpha 0.4 on the selected
            // image layer; a non-image selection fails the cast.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((ImageOverlayView) currentView).setAlpha(progress / 100.0F);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        // Adding a picture from this panel starts with the storage permission request.
        findViewById(R.id.add_pic_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityPhotoEdit.requestStoragePermission(ActivityPhotoEdit.this);
            }
        });
    }

    /**
     * Shows the two tilt sliders and sets both to 0. Each slider moves the selected layer around
     * one axis and records every change.
     */
    public final void show3dPanel() {
        seekBar3dLayout.setVisibility(View.VISIBLE);
        StartPointSeekBar rotationYSeek = findViewById(R.id.seekbar_3d1);
        StartPointSeekBar rotationXSeek = findViewById(R.id.seekbar_3d2);
        // The progress is reset before this call's listeners are attached.
        rotationYSeek.setProgress(0.0);
        rotationXSeek.setProgress(0.0);
        rotationYSeek.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(StartPointSeekBar seekBar, double value) {
                BaseOverlayView selected = currentView;
                float angle = (float) value;
                // Every progress step records a history entry from the previous angle to the new
                // one.
                float oldAngle = selected.getRotationY();
                selected.setTiltY(angle);
                editHistory.record("VIEW_3DY", Float.valueOf(oldAngle), Float.valueOf(angle), currentView);
            }
        });
        rotationXSeek.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(StartPointSeekBar seekBar, double value) {
                BaseOverlayView selected = currentView;
                float angle = (float) value;
                // The old X angle is read before setTiltX so the VIEW_3DX entry holds the angle
                // before the change.
                float oldAngle = selected.getRotationX();
                selected.setTiltX(angle);
                editHistory.record("VIEW_3DX", Float.valueOf(oldAngle), Float.valueOf(angle), currentView);
            }
        });
    }

    /**
     * The history listener. EditHistory reaches the activity through it to dim the undo/redo
     * buttons and to restore labels and tints.
     */
    public static class HistoryCallback implements EditHistory.Listener {
        /**
         * The activity the callback works on; it is fixed when the field initializer builds the
         * callback.
         */
        public final ActivityPhotoEdit activity;

        public HistoryCallback(ActivityPhotoEdit activity) {
            this.activity = activity;
        }
    }

    /**
     * Set on image overlays. BaseOverlayView reaches the activity through it to record image scale
     * changes.
     */
    public static class PhotoEditCallback implements BaseOverlayView.EditorHost {
        /**
         * The activity this host works on; addImageView creates one per image layer.
         */
        public final ActivityPhotoEdit activity;

        public PhotoEditCallback(ActivityPhotoEdit activity) {
            this.activity = activity;
        }
    }

    /**
     * The states of the alignment cycle in onClickTextOptionItem, kept in textAlign.
     */
    public enum TextAlign {
        ALIGNMENT_CENTER,
        ALIGNMENT_RIGHT,
        ALIGNMENT_LEFT
    }

    /**
     * The type of shadowPosition.
     */
    public enum ShadowDirection {
        SHADOW_BOTTOM_LEFT,
        SHADOW_TOP_LEFT,
        SHADOW_BOTTOM_RIGHT,
        SHADOW_TOP_RIGHT,
        SHADOW_TOP,
        SHADOW_BOTTOM,
        SHADOW_CENTER
    }

    /**
     * The values of editMode; each matches a branch of onColorPicked, and any other value makes
     * that method return without applying the color.
     */
    public enum EditMode {
        TEXT_COLOR,
        TEXT_BG_COLOR,
        TEXT_SHADOW_COLOR,
        TEXT_BORDER_COLOR,
        TEXT_GRADIENT_START_COLOR,
        TEXT_GRADIENT_END_COLOR,
        IMAGE_COLOR,
        IMAGE_GRADIENT_COLOR,
        BRUSH_COLOR
    }

    /**
     * The shape of a text background fill, passed to applyFill as shapeMode and stored in
     * FillStyle.
     */
    public enum FillMode {
        RECT,
        ROUNDED,
        CIRCLE
    }

    /**
     * The font group in fontLanguage, handed to FontAdapter when the font list is built.
     */
    public enum FontLanguage {
        ENGLISH,
        ARABIC,
        PERSIAN,
        CHOSEN,
        FAVORITE
    }

    /**
     * The asset category in extraType, handed to AssetImageAdapter when the extra list is shown.
     */
    public enum ExtraType {
        IMAGE,
        STICKER,
        SHAPE,
        EXPRESSION,
        TASHKIL,
        FONTS,
        FONTSAR,
        FONTSFA,
        FONTSEN
    }

    /**
     * The tool panel in panelType; the choose listeners set TEXT and EXTRA.
     */
    public enum PanelType {
        TEXT,
        PAINT,
        EXTRA,
        EFFECT,
        BACKGROUND
    }
}
