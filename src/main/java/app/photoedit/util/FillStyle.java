/*
 * Plain mutable holder of a fill's mode, percentHeight and colour, with no logic.
 */
package app.photoedit.util;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class FillStyle
{
    public ActivityPhotoEdit.FillMode mode;

    public float percentHeight;

    public int color;
}
