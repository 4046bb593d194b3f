package app.photoedit.util;

import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

public class ItemOptions
{
    public ActivityPhotoEdit.FillMode mode;

    public float scale;

    public int colorIndex;
}
