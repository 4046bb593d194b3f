/*
 * Overlay that shows an image, shape, sticker or expression in an ImageView and can tint it,
 * either with one colour filter or with a two-colour linear gradient baked into a new bitmap.
 * getMainView creates the ImageView on first call, and most methods dereference imageView, so it
 * must have run first. The last tint is kept in fields with getters (bgColorType 0 for a plain
 * colour, 1 for a gradient, plus the colours and direction), so the current look can be read back.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageOverlayView extends BaseOverlayView {

    public enum ImageType {
        IMAGE,
        SHAPE,
        STICKER,
        EXPRESSION
    }

    public int directionImage;
    /**
     * 0 after setBgColor and 1 after applyGradient.
     */
    public int bgColorType = 0;
    public int endColorImage;
    public int startColorImage;
    public int bgColor;
    public Uri imageUri;

    public ImageView imageView;
    public String ownerId;

    public ImageType typeImage;

    public ImageOverlayView(Context context) {
        super(context);
    }

    @Override
    public void setAlpha(float alpha) {
        // Only the inner image's alpha changes; super.setAlpha is not called, so the overlay
        // view's own alpha is left as it was.
        this.imageView.setAlpha(alpha);
    }

    /**
     * Copies the current bitmap onto a new ARGB_8888 bitmap of the same size and paints a gradient
     * rectangle over it. The current drawable must be a BitmapDrawable or the cast throws.
     * Directions 0 to 3 choose the gradient axis; any other value draws the rectangle with a plain
     * Paint and no shader.
     */
    public void applyGradient(int color1, int color2, int direction){
        bgColorType = 1;
        startColorImage = color1;
        endColorImage = color2;
        directionImage = direction;
        Bitmap source = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap gradientBitmap ;

        Canvas canvas;
        Paint paint = new Paint();
        gradientBitmap = Bitmap.createBitmap( w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(gradientBitmap);
        canvas.drawBitmap(source,0,0,null);
        if(direction==0){
            // Gradient coordinates are in bitmap pixels, like the rect below, so the colours span
            // the image however the view is scaled.
            paint.setShader(new LinearGradient(-20,0,w,h,color1,color2, Shader.TileMode.CLAMP));
        }
        if(direction==1){
            // Direction 1 runs from the top-right corner to the bottom-left.
            paint.setShader(new LinearGradient(w,0,0,h,color1,color2, Shader.TileMode.CLAMP));
        }
        // Direction 2 runs almost straight down, from the top edge to the bottom; direction 3 is
        // horizontal, left to right, so the colour changes only with x.
        if(direction==2){
            paint.setShader(new LinearGradient(0,0,-20,h,color1,color2, Shader.TileMode.CLAMP));
        }
        if(direction==3){
            paint.setShader(new LinearGradient(0,h,w,h,color1,color2, Shader.TileMode.CLAMP));
        }

        // SRC_IN keeps the destination's alpha, so each pixel takes the gradient colour only where
        // the image is opaque, and transparent areas stay clear.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, w, h, paint);
        // The result replaces the drawable, so a second call tints the already tinted bitmap, not
        // the original image.
        imageView.setImageDrawable(new BitmapDrawable(getResources(), gradientBitmap));
        shiftX(0);
        invalidate();
        requestLayout();
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBgColorType() { return bgColorType; }

    public int getDirectionImage() {
        return directionImage;
    }

    public Drawable getDrawable() {
        return this.imageView.getDrawable();
    }

    public int getEndColorImage() {
        return endColorImage;
    }

    /**
     * Works only while the current drawable is a BitmapDrawable; any other drawable makes the cast
     * throw.
     */
    public Bitmap getImageBitmap() {
        return  ((BitmapDrawable)this.imageView.getDrawable()).getBitmap();
    }

    public Uri getImageUri() {
        return imageUri;
    }

    @Override
    public View getMainView() {
        // Created once and reused, with a minimum size of 200 by 200; FIT_XY stretches the image
        // to fill the view bounds.
        if(imageView==null) {
            imageView = new ImageView(getContext());
            imageView.setMinimumHeight(200);
            imageView.setMinimumWidth(200);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
            return imageView;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public int getStartColorImage() {
        return startColorImage;
    }

    public ImageType getTypeImage() {
        return typeImage;
    }

    /**
     * Colour 0 removes the filter. Any other colour is applied with SRC_ATOP, which paints it over
     * the drawable's opaque pixels only. The same drawable object is then set as the ImageView's
     * background too.
     */
    public void setBgColor(int color){
            bgColorType=0;
                bgColor = color;
            Drawable drawable = this.getDrawable();
            if(color==0){
                drawable.clearColorFilter();
            }else{
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
            this.getMainView().setBackground(drawable);
            shiftX(0);
            invalidate();
            requestLayout();

    }

    public void setDirectionImage(int directionImage) {
        this.directionImage = directionImage;
    }

    public void setEndColorImage(int endColorImage) {
        this.endColorImage = endColorImage;
    }

    public void setImageBitmap(Bitmap bitmap){
        this.imageView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable){
        this.imageView.setImageDrawable(drawable);
    }

    public void setImageResource(int res){
        this.imageView.setImageResource(res);
    }

    public void setImageUri(Uri imageUri) {

        // typeImage must be set before this call. Only IMAGE reads the size, from the file path of
        // the URI, with a bounds-only decode that fills outWidth and outHeight. The view is then
        // fixed at half the image's pixel size, so a 4000 by 3000 photo gives 2000 by 1500.
        if(typeImage.equals(ImageType.IMAGE)){
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inJustDecodeBounds = true; // obtain the size of the image, without loading it in memory

            BitmapFactory.decodeFile(new File(imageUri.getPath()).getAbsolutePath(), bitmapOptions);

                int imageHeight = bitmapOptions.outHeight;
                int imageWidth = bitmapOptions.outWidth;


                imageView.setMinimumWidth(imageWidth/2);
                imageView.setMinimumHeight(imageHeight/2);
                imageView.setMaxWidth(imageWidth/2);
                imageView.setMaxHeight(imageHeight/2);

        }

        this.imageUri = imageUri;
        // Picasso loads asynchronously and no callback is passed, so the drawable may not be in
        // place yet when this returns.
        Picasso.get().load(imageUri).into(imageView, null);



    }



    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setStartColorImage(int startColorImage) {
        this.startColorImage = startColorImage;
    }

    public void setTypeImage(ImageType typeImage) {
        this.typeImage = typeImage;
    }
}
