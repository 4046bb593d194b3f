/*
 * Text overlay built on a MagicTextView, offering font, style flags, character and line spacing,
 * solid or gradient fill, a stroke border and a single shadow. Each style change goes straight to
 * the text view or its paint and is mostly also stored in public fields that the getters return,
 * so the current look can be read back. Border, shadow and gradient are applied only through their
 * apply methods; the single setters for those fields record values without redrawing. textView is
 * created in getMainView and most methods dereference it, and the constructor already reads its
 * colour, so it relies on the view existing by then.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;

import app.photoedit.util.ViewTint;

import com.renvonex.android.photoeditor.R;
import com.renvonex.android.photoeditor.view.customView.MagicTextView;

public class TextOverlayView extends BaseOverlayView {

    public boolean isBold;
    public boolean isItalic;
    public boolean isStrikeThrough;
    public boolean isUnderline;

    /**
     * The run of spaces now used between words; both spacing methods replace every occurrence of
     * it in the text with a new run and then store that run here.
     */
    public String spacingText = " ";
    public int align = Gravity.CENTER;
    public Typeface typeface;

    public float radiusShadow;
    public int shadowColor;
    public float transparencyShadow;
    public float widthBorder;
    public float transparencyBorder;
    public int colorBorder;
    public Paint.Join joinBorder;
    public float miterBorder;
    public boolean internalModeBorder;
    /**
     * Both hold the last argument given to the spacing methods, not a running total.
     */
    public int lineSpace = 0;
    public int charSpace = 0;
    public int xShadow;
    public int yShadow;
    /**
     * typeTextColor is 0 after setTextColor and 1 after applyGradient, which also sets startColor,
     * endColor and direction.
     */
    public int typeTextColor;
    public int startColor;
    public int endColor;
    public int direction;
    /**
     * Colour applyBorder uses for the fill, or for the outline in internal mode. It starts as the
     * text view's colour at construction (black if getMainView set it up) and changes only through
     * setTextFillColor.
     */
    public int textFillColor;

    public MagicTextView textView;

    public TextOverlayView(Context context) {
        super(context);
        textFillColor = getTextColor();
    }


    public void setCharSpace(int charSpace) {
        this.charSpace = charSpace;
    }

    public void setColorBorder(int colorBorder) {
        this.colorBorder = colorBorder;
    }



    /**
     * Builds a run of charSpace + 1 spaces, so 2 gives three spaces, and swaps it in for the
     * previous run. Separately from the new size, the overlay's layout height shrinks by 5 pixels
     * and its width by 20, and the new values go to setHeightScale and setWidthScale. Layout
     * params must already exist. A run equal to spacingText leaves the text unchanged but still
     * shrinks the box.
     */
    public void setDecreaseCharSpacing(int charSpace) {
        int w = textView.getWidth();
        String space = " ";
        for (int i = 0; i < charSpace; i++) {
            space += " ";
        }
        String text = textView.getText().toString();
        text = text.replace(spacingText, space);
        spacingText = space;

        getLayoutParams().height -= 5;
        setHeightScale(getLayoutParams().height) ;
        getLayoutParams().width -= 20;
        setWidthScale(getLayoutParams().width) ;
        textView.setText(text);
        textView.invalidate();
        this.charSpace = charSpace;
    }

    public void setFont(Typeface typeface) {
        this.typeface = typeface;
        textView.setTypeface(typeface);
    }

    /**
     * Same space-run swap as setDecreaseCharSpacing, but the height grows by 5 pixels and the
     * width by 25, so one increase followed by one decrease leaves the box 5 pixels wider than
     * before.
     */
    public void setIncreaseCharSpacing(int charSpace) {
        int w = textView.getMeasuredWidth();
        String space = " ";
        for (int i = 0; i < charSpace; i++) {
            space += " ";
        }
        String text = textView.getText().toString();
        text = text.replace(spacingText, space);
        spacingText = space;

        getLayoutParams().height += 5;
        setHeightScale(getLayoutParams().height) ;
        getLayoutParams().width += 25;
        setWidthScale(getLayoutParams().width) ;
        textView.setText(text);
        textView.invalidate();
        this.charSpace = charSpace;
    }

    public void setInternalModeBorder(boolean internalModeBorder) {
        this.internalModeBorder = internalModeBorder;
    }

    /**
     * False applies italic and true returns to normal, and isItalic records the style now shown.
     * The typeface stored by setFont is reused; if none was set, setTypeface with a style falls
     * back to the default family in that style.
     */
    public void setItalic(boolean italic) {
        if (!italic) {
            textView.setTypeface(typeface, Typeface.ITALIC);
            isItalic = true;
        } else {
            textView.setTypeface(typeface, Typeface.NORMAL);
            isItalic = false;
        }
        // setTypeface(typeface, style) resets the paint's fake bold, so a bold text stays bold
        textView.getPaint().setFakeBoldText(isBold);
    }

    public void setJoinBorder(Paint.Join joinBorder) {
        this.joinBorder = joinBorder;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setLines(int line) {
        textView.setLines(line);
    }

    public void setMiterBorder(float miterBorder) {
        this.miterBorder = miterBorder;
    }

    public void setWidthBorder(float widthBorder) {
        this.widthBorder = widthBorder;
    }

    public void setRadiusShadow(float radiusShadow) {
        this.radiusShadow = radiusShadow;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setStrikeThrough(boolean strikeThrough) {
        // False ORs the strike-through flag into the paint flags and true masks it out, and all
        // other flags are kept.
        if (!strikeThrough) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            isStrikeThrough = true;
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            isStrikeThrough = false;
        }

    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextColor(int color) {
        typeTextColor=0;
        Log.i("SELCTEDITEMcolor :",color+"");
        // A gradient from applyGradient lives on the paint as a shader and would keep overriding
        // the solid colour, so it is cleared first.
        textView.getPaint().setShader(null);
        textView.setTextColor(color);
    }

    public void setTextSize(float sizeInSp) {
        textView.setTextSize(sizeInSp);
        textView.invalidate();
    }

    public void setTransparencyBorder(float transparencyBorder) {
        this.transparencyBorder = transparencyBorder;
    }

    public void setTransparencyShadow(float transparencyShadow) {
        this.transparencyShadow = transparencyShadow;
    }

    public void setTxtAlignment(int align) {
        if (textView != null) {
            // The gravity is applied only when the view exists but is always recorded, so getAlign
            // and getTxtAlignment report it even before that.
            textView.setGravity(align);
        }
        setAlign(align);
    }

    public void setxShadow(int xShadow) {
        this.xShadow = xShadow;
    }

    public void setyShadow(int yShadow) {
        this.yShadow = yShadow;
    }

    public String getText() {
        String text = null;
        if (textView != null) {
            text = textView.getText().toString();
        }
        return text;
    }

    public int getTextColor() {
        return textView.getCurrentTextColor();
    }

    public float getTextSize() {
        return textView.getTextSize();
    }

    public int getyShadow() {
        return yShadow;
    }


    // Enables fake bold when called with false and clears it otherwise.
    public void setBold(boolean bold) {
        if (!bold) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            isBold = true;
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & (~Paint.FAKE_BOLD_TEXT_FLAG));
            isBold = false;
        }
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public void setUnderLine(boolean underline) {
        // As in setStrikeThrough, false adds the underline flag and true removes it.
        if (!underline) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            isUnderline = true;
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            isUnderline = false;
        }
    }

    /**
     * Lowers the line height by px and scales the overlay's layout height by the same ratio in
     * integer arithmetic: line height 60, px 10 and height 300 give 50 * 300 / 60 = 250. The ratio
     * uses getLineHeight read after the change, and the old line height must be non-zero for the
     * division.
     */
    public void decreaseLineSpace(int px) {
        int oldLineHeight = textView.getLineHeight();
        textView.setLineHeight(textView.getLineHeight() - (px));
        int newHeight = (textView.getLineHeight() * getLayoutParams().height) / oldLineHeight;
        getLayoutParams().height = newHeight;
        textView.invalidate();
        lineSpace = px;
    }

    /**
     * Mirror of decreaseLineSpace with px added: 60 becoming 70 on a 300-pixel overlay gives 70 *
     * 300 / 60 = 350.
     */
    public void increaseLineSpace(int px) {
        int oldLineHeight = textView.getLineHeight();
        textView.setLineHeight(textView.getLineHeight() + (px));
        int newHeight = (textView.getLineHeight() * getLayoutParams().height) / oldLineHeight;
        getLayoutParams().height = newHeight;
        textView.invalidate();
        lineSpace = px;
    }

    /**
     * Stores every argument first so the getters can rebuild the border later, then gets the
     * stroke colour from ViewTint.withAlpha using the border colour and alpha.
     */
    public void applyBorder(float width, float alpha, int color, Paint.Join join, float miter, boolean internalMode) {
        widthBorder = width;
        transparencyBorder = alpha;
        colorBorder = color;
        joinBorder = join;
        miterBorder = miter;
        internalModeBorder = internalMode;

        int strokeColor = ViewTint.withAlpha(color, alpha);
        // Outer mode strokes at half the width in the border colour; internal mode makes the fill
        // transparent and strokes at 0.3 times the width in textFillColor, giving outlined text.
        if (!internalMode) {
            this.textView.setTextColor(getTextFillColor());
            this.textView.setStrokeColor(strokeColor);
            this.textView.setStroke((float) (width * 0.5), strokeColor, join, miter);

        } else {
            int clearColor = ViewTint.withAlpha(Color.BLACK, 0.0);
            this.textView.setTextColor(clearColor);
            this.textView.setStroke((float) (width * 0.3), getTextFillColor(), join, miter);

        }
        this.textView.invalidate();



    }

    /**
     * The gradient spans the measured width of the whole string and one line height in the text
     * view's own coordinates, and CLAMP keeps the end colours beyond that. Direction 0 runs
     * diagonally from the top left, 1 from the top right, 2 almost straight down, and 3 left to
     * right. Any other value keeps the previous shader while still updating the stored fields and
     * typeTextColor.
     */
    public void applyGradient(int color1, int color2, int direction) {
        typeTextColor = 1;
        startColor = color1;
        endColor = color2;
        this.direction = direction;
        TextPaint paint = textView.getPaint();
        float textWidth = paint.measureText(getText());
        if (direction == 0) {
            this.textView.getPaint().setShader(new LinearGradient(0, 0, textWidth, this.textView.getLineHeight(), color1, color2, Shader.TileMode.CLAMP));

        }
        if (direction == 1) {
            this.textView.getPaint().setShader(new LinearGradient(textWidth, 0, 0, this.textView.getLineHeight(), color1, color2, Shader.TileMode.CLAMP));

        }
        if (direction == 2) {
            this.textView.getPaint().setShader(new LinearGradient(0, 0, -20, this.textView.getLineHeight(), color1, color2, Shader.TileMode.CLAMP));
        }
        if (direction == 3) {
            this.textView.getPaint().setShader(new LinearGradient(0, this.textView.getLineHeight(), textWidth, this.textView.getLineHeight(), color1, color2, Shader.TileMode.CLAMP));
        }

        this.textView.invalidate();

    }

    public void applyShadow(float radius, int shadowColor, float transparency, int xShadow, int yShadow) {
        radiusShadow = radius;
        this.shadowColor = shadowColor;
        transparencyShadow = transparency;
        this.xShadow = xShadow;
        this.yShadow = yShadow;
        int sColor = ViewTint.withAlpha(shadowColor, transparency);
        // Any previous shadows are dropped, so only one layer is ever active.
        this.textView.shadows.clear();
        // A radius of 0 is passed as 1e-4, so the layer never gets a zero radius. The offsets come
        // from the text view's current x and y minus xShadow and yShadow, so they depend on where
        // the text view sits in the overlay when this runs.
        this.textView.shadows.add(new MagicTextView.TextLayer(radius == 0.0f ? 1.0E-4f : radius, this.textView.getX() - xShadow, this.textView.getY() - yShadow, sColor));

        this.textView.invalidate();
    }

    public int getAlign() {
        return align;
    }

    public int getCharSpace() {
        return charSpace;
    }

    public int getColorBorder() {
        return colorBorder;
    }

    public int getDirection() {
        return direction;
    }

    public int getEndColor() {
        return endColor;
    }

    public Paint.Join getJoinBorder() {
        return joinBorder;
    }

    public int getLineSpace() {
        return lineSpace;
    }
    /**
     * Inflated once with no parent and then reused. It starts black and centred, allows up to 1000
     * lines, and fills the overlay through MATCH_PARENT frame params. A duplicate handle, if
     * present, is hidden for text overlays.
     */
    public View getMainView() {
        if (textView != null) {
            return textView;
        } else {
            textView = (MagicTextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_text_view_resiazble,
                    null);
            this.textView.setTextColor(Color.BLACK);
            this.textView.setGravity(Gravity.CENTER);
            this.textView.setMaxLines(1000);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;

            this.textView.setLayoutParams(params);

            if (getDuplicateHandle() != null)
                getDuplicateHandle().setVisibility(GONE);
            return this.textView;
        }
    }

    public float getMiterBorder() {
        return miterBorder;
    }

    public float getWidthBorder() {
        return widthBorder;
    }

    public float getRadiusShadow() {
        return radiusShadow;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public float getTransparencyBorder() {
        return transparencyBorder;
    }

    public float getTransparencyShadow() {
        return transparencyShadow;
    }

    public int getTxtAlignment() {
        return align;
    }

    public int getTextFillColor() {
        return textFillColor;
    }

    public int getTypeTextColor() {
        return typeTextColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getxShadow() {
        return xShadow;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures as the base class does; the width check below only logs and changes nothing.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (getMeasuredWidth() <= metrics.widthPixels) {
            Log.i("STVIEWONM","touching scale");
        }
    }

    public void setTextBackground(Drawable drawable) {
        textView.setBackground(drawable);
    }

    public void setTextFillColor(int textFillColor) {
        this.textFillColor = textFillColor;
    }

    /**
     * Serialises only the text, its size in pixels from getTextSize and the current colour as a
     * signed int, as in {"text":"Hi","size":48.0,"color":-16777216} for opaque black.
     */
    public String toString() {
        JsonObject json = new JsonObject();
        String text = this.textView.getText().toString();
        json.addProperty("text", text);
        Float size = this.textView.getTextSize();
        json.addProperty("size", size);
        Integer color = this.textView.getCurrentTextColor();
        json.addProperty("color", color);
        return json.toString();
    }
}
