/*
 * Builds six filter previews from the activity's image and hands them to the thumbnail list. run
 * decodes the image at imageInfo.uri, stretches it to 1280x1280, and registers six BitmapHolder
 * entries in FilterRegistry.filters, all pointing at that one scaled bitmap, five of them with a
 * tone-curve Filter. A loop then shrinks each entry to 80x80, applies its filter, clips it to a
 * circle and adds the same holder to FilterRegistry.thumbnails. Finally it resets the adapter's
 * selection and installs a new ThumbnailAdapter over those thumbnails on the activity's recycler.
 */
package app.editor.click;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

import androidx.recyclerview.widget.RecyclerView;

import app.asset.model.BitmapHolder;
import app.editor.FilterRegistry;
import app.photoedit.util.DrawableUtil;
import app.ui.adapter.ThumbnailAdapter;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;

public class FilterLoaderTask implements Runnable {
    public final ActivityPhotoEdit activity;

    public FilterLoaderTask(ActivityPhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap source = DrawableUtil.toBitmap(DrawableUtil.fromUri(this.activity.imageInfo.uri));
        // The target size ignores the source's aspect ratio, so a 4000x3000 photo is stretched
        // into a square; false turns off bilinear filtering while scaling.
        Bitmap scaled = Bitmap.createScaledBitmap(source, 1280, 1280, false);
        BitmapHolder h = new BitmapHolder();
        BitmapHolder h2 = new BitmapHolder();
        BitmapHolder h3 = new BitmapHolder();
        BitmapHolder h4 = new BitmapHolder();
        BitmapHolder h5 = new BitmapHolder();
        BitmapHolder h6 = new BitmapHolder();
        // All six holders share this one bitmap until the preview loop replaces each holder's
        // bitmap with its own copy.
        h.bitmap = scaled;
        h2.bitmap = scaled;
        h3.bitmap = scaled;
        h4.bitmap = scaled;
        h5.bitmap = scaled;
        h6.bitmap = scaled;
        // Clearing first keeps the filters and thumbnails from piling up if this task runs more
        // than once.
        FilterRegistry.clear();

        // Filter 0: no filter set
        FilterRegistry.filters.add(h);
        // Filter 1: tone curve in the first slot
        {
            // Each curve here and below runs from (0,0) to (255,255) with rising x, so black and
            // white stay fixed while the points in between move; here input 100 maps to 58 and 150
            // to 154, darkening the lower tones while the upper ones stay near unchanged.
            Point[] cv = new Point[8];
            cv[0] = new Point(0.0f, 0.0f);
            cv[1] = new Point(34.0f, 6.0f);
            cv[2] = new Point(69.0f, 23.0f);
            cv[3] = new Point(100.0f, 58.0f);
            cv[4] = new Point(150.0f, 154.0f);
            cv[5] = new Point(176.0f, 196.0f);
            cv[6] = new Point(207.0f, 233.0f);
            cv[7] = new Point(255.0f, 255.0f);
            Filter filter = new Filter();
            filter.addSubFilter(new ToneCurveSubFilter(cv, null, null, null));
            h2.filter = filter;
            FilterRegistry.filters.add(h2);
        }
        // Filter 2: tone curve in the second slot plus two further sub-filters
        {
            Point[] cv = new Point[8];
            cv[0] = new Point(0.0f, 0.0f);
            cv[1] = new Point(86.0f, 34.0f);
            cv[2] = new Point(117.0f, 41.0f);
            cv[3] = new Point(146.0f, 80.0f);
            cv[4] = new Point(170.0f, 151.0f);
            cv[5] = new Point(200.0f, 214.0f);
            cv[6] = new Point(225.0f, 242.0f);
            cv[7] = new Point(255.0f, 255.0f);
            Filter filter = new Filter();
            filter.addSubFilter(new ToneCurveSubFilter(null, cv, null, null));
            // The sub-filters are added after the curve in this order: brightness 30, then
            // contrast 1.0f.
            filter.addSubFilter(new BrightnessSubFilter(30));
            filter.addSubFilter(new ContrastSubFilter(1.0f));
            h3.filter = filter;
            FilterRegistry.filters.add(h3);
        }
        // Filter 3: tone curves in all four slots
        {
            // The four arrays have different point counts (5, 5, 6 and 7), and each is passed in
            // its own argument position in the order rc, gc, bc, lc.
            Point[] rc = new Point[5];
            rc[0] = new Point(0.0f, 0.0f);
            rc[1] = new Point(80.0f, 43.0f);
            rc[2] = new Point(149.0f, 102.0f);
            rc[3] = new Point(201.0f, 173.0f);
            rc[4] = new Point(255.0f, 255.0f);
            Point[] gc = new Point[5];
            gc[0] = new Point(0.0f, 0.0f);
            gc[1] = new Point(125.0f, 147.0f);
            gc[2] = new Point(177.0f, 199.0f);
            gc[3] = new Point(213.0f, 228.0f);
            gc[4] = new Point(255.0f, 255.0f);
            Point[] bc = new Point[6];
            bc[0] = new Point(0.0f, 0.0f);
            bc[1] = new Point(57.0f, 76.0f);
            bc[2] = new Point(103.0f, 130.0f);
            bc[3] = new Point(167.0f, 192.0f);
            bc[4] = new Point(211.0f, 229.0f);
            bc[5] = new Point(255.0f, 255.0f);
            Point[] lc = new Point[7];
            lc[0] = new Point(0.0f, 0.0f);
            lc[1] = new Point(38.0f, 62.0f);
            lc[2] = new Point(75.0f, 112.0f);
            lc[3] = new Point(116.0f, 158.0f);
            lc[4] = new Point(171.0f, 204.0f);
            lc[5] = new Point(212.0f, 233.0f);
            lc[6] = new Point(255.0f, 255.0f);
            Filter filter = new Filter();
            filter.addSubFilter(new ToneCurveSubFilter(rc, gc, bc, lc));
            h4.filter = filter;
            FilterRegistry.filters.add(h4);
        }
        // Filter 4: tone curve in the last slot
        {
            Point[] lc = new Point[3];
            lc[0] = new Point(0.0f, 0.0f);
            // With one inner point at (165,114), the curve pulls input 165 down to 114, so the
            // tones in this slot are darkened through the middle range.
            lc[1] = new Point(165.0f, 114.0f);
            lc[2] = new Point(255.0f, 255.0f);
            Filter filter = new Filter();
            filter.addSubFilter(new ToneCurveSubFilter(null, null, null, lc));
            h5.filter = filter;
            FilterRegistry.filters.add(h5);
        }
        // Filter 5: tone curves in all four slots
        {
            // These are short curves of three or four points; for example, the gc curve lifts
            // input 70 to 114 but lowers input 157 to 145.
            Point[] rc = new Point[3];
            rc[0] = new Point(0.0f, 0.0f);
            rc[1] = new Point(174.0f, 109.0f);
            rc[2] = new Point(255.0f, 255.0f);
            Point[] gc = new Point[4];
            gc[0] = new Point(0.0f, 0.0f);
            gc[1] = new Point(70.0f, 114.0f);
            gc[2] = new Point(157.0f, 145.0f);
            gc[3] = new Point(255.0f, 255.0f);
            Point[] bc = new Point[3];
            bc[0] = new Point(0.0f, 0.0f);
            bc[1] = new Point(109.0f, 138.0f);
            bc[2] = new Point(255.0f, 255.0f);
            Point[] lc = new Point[3];
            lc[0] = new Point(0.0f, 0.0f);
            lc[1] = new Point(113.0f, 152.0f);
            lc[2] = new Point(255.0f, 255.0f);
            Filter filter = new Filter();
            filter.addSubFilter(new ToneCurveSubFilter(rc, gc, bc, lc));
            h6.filter = filter;
            FilterRegistry.filters.add(h6);
        }
        // Build round 80x80 previews of every filter
        for (BitmapHolder holder : FilterRegistry.filters) {
            // Scaling to 80x80 makes a new small bitmap for each holder, so the filter works on
            // that copy and not on the 1280x1280 bitmap that all holders share.
            holder.bitmap = Bitmap.createScaledBitmap(holder.bitmap, 80, 80, false);
            holder.bitmap = holder.filter.processFilter(holder.bitmap);
            int width = holder.bitmap.getWidth();
            int height = holder.bitmap.getHeight();
            Bitmap rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Path path = new Path();
            // The integer division happens before the cast, so an odd width such as 81 gives a
            // center of 40.0 rather than 40.5.
            float centerX = (float) (width / 2);
            int halfHeight = height / 2;
            // For the 80x80 preview the center is (40,40) and the radius is min(80, 40) = 40, so
            // the circle touches all four edges.
            path.addCircle(centerX, halfHeight, Math.min(width, halfHeight), Path.Direction.CCW);
            Canvas canvas = new Canvas(rounded);
            // The new ARGB_8888 bitmap starts fully transparent, so after clipping, the corners
            // outside the circle stay transparent.
            canvas.clipPath(path);
            canvas.drawBitmap(holder.bitmap, 0.0f, 0.0f, null);
            holder.bitmap = rounded;
            // The same holder objects end up in both lists, so after this loop the entries in
            // FilterRegistry.filters also carry the round 80x80 bitmap, not the 1280x1280 source.
            FilterRegistry.thumbnails.add(holder);
        }
        // This runs on whatever thread executes the task, so it has to be the UI thread for
        // setAdapter to be allowed.
        // The new list starts with no thumbnail selected.
        ThumbnailAdapter.selectedPosition = -1;
        RecyclerView.Adapter adapter = new ThumbnailAdapter(FilterRegistry.thumbnails, this.activity);
        this.activity.thumbnailsRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
