/*
 * Forwards a successful result, cast to Map, to a response handler together with the stored values
 * list and source string.
 */
package ads.internal.loader;

import java.util.List;
import java.util.Map;

public final class MapCallback implements ResultCallback {
    public final ResponseHandler handler;
    public final List values;
    public final String source;

    public MapCallback(ResponseHandler handler, List values, String source) {
        this.handler = handler;
        this.values = values;
        this.source = source;
    }

    /**
     * Failures are dropped: nothing is forwarded to the handler.
     */
    @Override
    public final void onFailure(Throwable error) {
    }

    @Override
    public final void onSuccess(Object result) {
        // A non-Map result fails here with ClassCastException.
        this.handler.handle((Map) result, this.values, this.source);
    }
}
