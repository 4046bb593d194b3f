/*
 * Click handler that detaches its overlay from the parent ViewGroup and then calls the overlay's
 * delete listener if one is set; a click on an overlay with no parent does nothing.
 */
package app.ui.overlay;

import android.view.View;
import android.view.ViewGroup;

public class RemoveOnClickListener implements View.OnClickListener {
    public final BaseOverlayView owner;

    public RemoveOnClickListener(BaseOverlayView overlayView) {
        this.owner = overlayView;
    }

    @Override
    public void onClick(View view) {
        if (owner.getParent() != null) {
            ((ViewGroup) owner.getParent()).removeView(owner);
            if (owner.deleteListener != null) {
                owner.deleteListener.onDelete();
            }
        }
    }
}
