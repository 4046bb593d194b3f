/*
 * Supplies an Android View to whoever holds the provider.
 */
package ads.internal.loader;

import android.view.View;

public interface ViewProvider {
    View getView();
}
