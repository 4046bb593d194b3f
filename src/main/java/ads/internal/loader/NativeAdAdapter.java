/*
 * Loads and wraps native RTB ads: load() prepares the adapter and starts the native load, and
 * createResult() builds the native component once the load succeeds. Both methods treat
 * holder.listener as the callback channel, so that object must be both an AdapterCallback and an
 * AdapterCallbackHolder.
 */
package ads.internal.loader;

import ads.dynamic.WrappedValue;
import android.content.Context;
import android.os.RemoteException;

public final class NativeAdAdapter implements RtbAdapterLoader {
    public final Context context;
    public final NativeComponentFactory componentFactory;
    /**
     * Not set by the constructor; createResult reads it once into a local.
     */
    public MediationListener mediationListener;

    public NativeAdAdapter(Context context, NativeComponentFactory componentFactory) {
        this.context = context;
        this.componentFactory = componentFactory;
    }

    @Override
    public final Object createResult(AdLoadRequest request, AdResponseInfo response, AdapterHolder holder) throws RtbLoadException {
        // Rejects the request with code 1 unless the requested formats include "6".
        if (!request.config.params.formats.contains(Integer.toString(6))) {
            throw new RtbLoadException("Unified must be used for RTB.", 1);
        }
        MediationListener listener = this.mediationListener;
        NativeListenerWrapper wrapper = NativeListenerWrapper.wrap(listener);
        // The wrapped listener's own format must also appear in the requested formats, otherwise
        // the request fails with code 0.
        if (!request.config.params.formats.contains(Integer.toString(wrapper.getFormat()))) {
            throw new RtbLoadException("No corresponding native ad listener", 0);
        }
        NativeComponent component = this.componentFactory.create(new AdRequestContext(request, response, holder.adapterId),
                new NativeListenerModule(wrapper), new NativeMapperModule(null, null, listener));
        ((AdapterCallbackHolder) holder.listener).setCallback((AdapterCallback) component.getAdapterCallback());
        return component.getResult();
    }

    @Override
    public final void load(AdLoadRequest request, AdResponseInfo response, AdapterHolder holder) throws AdapterLoadException {
        try {
            ((RtbAdapter) holder.adapter).prepare(response.adapterExtras);
            ((RtbAdapter) holder.adapter).loadNativeAd(response.bidResponse, response.serverParams.toString(), request.config.params.request,
                    new WrappedValue(this.context), new NativeLoadCallback(this, holder, null), (AdapterCallback) holder.listener);
        } catch (RemoteException e) {
            throw new AdapterLoadException(e);
        }
    }
}
