package app.editor;

import c.d.b.a.a.u.c_2;

import com.renvonex.android.photoeditor.view.G;

/**
 * The constructor ignores its argument, so this controller keeps no reference to the app.
 */
public class EditorController implements c_2 {

    public EditorController(G app) {
    }
}
