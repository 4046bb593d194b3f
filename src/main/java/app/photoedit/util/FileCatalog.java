/*
 * Maps editor categories to file lists from three sources: folders under the app's internal files
 * path for stickers and shapes, the fonts folder on external storage, and directories in the
 * bundled assets. Each lister returns null instead of throwing when its source is missing or
 * unreadable, and the loaders use that null to choose a fallback. The asset lister gives paths
 * relative to the asset root, while the external fonts lister gives absolute paths.
 */
package app.photoedit.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.renvonex.android.photoeditor.view.G;
import com.renvonex.android.photoeditor.view.activity.ActivityPhotoEdit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileCatalog
{
    /**
     * The path has no leading slash, so File resolves it against the process working directory;
     * G.packageName is read once, when the class loads.
     */
    public final static String ROOT_DIR = "data/data/" + G.packageName + "/files/";
    public final static String STICKERS_DIR =  ROOT_DIR + "stickers/";
    public final static String SHAPES_DIR =  ROOT_DIR + "shape/";
    public static ArrayList<String> listCategoryFiles(ActivityPhotoEdit.ExtraType mode)
    {
        String path = "";
        // null, as for a missing folder, when the category has no folder on the device
        ArrayList<String> arr = null;
        // Only STICKER and SHAPE have folders; any other mode leaves path empty, and the method
        // returns null.
        switch (mode)
        {
            case STICKER:
            {
                path = STICKERS_DIR;
            }break;
            case SHAPE:
            {
                path = SHAPES_DIR;
            }break;
        }
        if(path.length() > 0)
        {
            arr = listDirectory(path);
        }
        return arr;
    }

    //*****************************************************************************************************
    public static ArrayList<String> listDirectory(String dirPath)
    {
        File dir = new File(dirPath);
        // A missing folder gives null, while an existing empty folder gives an empty list, so
        // callers can tell the two apart.
        if(dir.exists())
        {
            String[] contents = dir.list();
            return new ArrayList<String>(Arrays.asList(contents));
        }
        else
        {
            return null;
        }
    }

    // the one fonts folder: created at startup, filled by downloads, listed as "my fonts".
    // From API 29 it is in the app-specific external Documents directory; older versions use the
    // shared external storage root.
    public static String fontsDir()
    {
        File base;
        if (Build.VERSION.SDK_INT >= 29)
        {
            base = G.context.getExternalFilesDir("Documents");
        }
        else
        {
            base = Environment.getExternalStorageDirectory();
        }
        return base.getAbsolutePath() + "/Renvonex/Fonts";
    }

    public static List<String> listExternalFonts()
    {
        String path = fontsDir();
        try
        {
            // File.list returns null when the folder is missing; the loop then throws, and the
            // catch turns that into a null result.
            String[] list = new File(path).list();
            List<String> arr = new ArrayList<String>();
            for(String str : list)
            {
                // Entries are absolute, for example the fonts folder path followed by "/x.ttf".
                arr.add(path + "/" + str);
            }
            return arr;
        }
        catch (Exception e)
        {
            return null;
        }

    }

    public static List<String> listAssetCategory(Context context, ActivityPhotoEdit.ExtraType mode)
    {
        // Default asset folder for any mode not matched below.
        String dir = "fonts";
        if(mode == ActivityPhotoEdit.ExtraType.FONTSAR)
        {
            dir = "fontsAr";
        }
        if(mode == ActivityPhotoEdit.ExtraType.FONTSEN)
        {
            dir = "fontsEn";
        }
        if(mode == ActivityPhotoEdit.ExtraType.FONTSFA)
        {
            dir = "fontsFa";
        }

        if(mode == ActivityPhotoEdit.ExtraType.SHAPE)
        {
            dir = "shapes";
        }
        if(mode == ActivityPhotoEdit.ExtraType.STICKER)
        {
            dir = "stickers";
        }
        if(mode == ActivityPhotoEdit.ExtraType.EXPRESSION)
        {
            dir = "experssions";
        }
        if(mode == ActivityPhotoEdit.ExtraType.TASHKIL)
        {
            dir = "tashkils";
        }
        try
        {
            // An IOException from the asset manager ends in the catch below, which returns null.
            String[] files = context.getAssets().list(dir);
            List<String> arr = new ArrayList<String>();
            for(String str : files)
            {
                 // Each entry is prefixed with its folder, for example "shapes/star.png", which is
                 // the root-relative form AssetManager.open accepts.
                 arr.add(dir + "/" + str);
            }
            return arr;
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
