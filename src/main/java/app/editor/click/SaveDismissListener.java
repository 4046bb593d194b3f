package app.editor.click;

import com.renvonex.android.photoeditor.view.activity.ActivitySave;

/**
 * Callback for the save screen. Only d and a do any work; the other callbacks are left empty on
 * purpose.
 */
public class SaveDismissListener extends c.d.b.a.a.b_2 {
    public final ActivitySave activity;

    public SaveDismissListener(ActivitySave activity) {
        this.activity = activity;
    }

    @Override
    public void l() {

    }

    @Override
    public void a(int i) {

    }

    @Override
    public void d() {
        // In d, the loading dialog is dismissed before adHelper is called.
        activity.loadingDialog.dismiss();
        activity.adHelper.a();
    }

    @Override
    public void c() {

    }

    @Override
    public void a() {
        // a hands the flow on to the storage permission request.
        ActivitySave.startPermissionRequest(activity);

    }

    @Override
    public void e() {

    }
}
