/*
 * Loads rewarded or rewarded-interstitial RTB ads and builds the component that receives their
 * events. load() prepares the adapter and picks the load call from the format type, and
 * createResult() links a wrapper, the component and the callback holder. Both methods use
 * holder.adapter as an RtbAdapter and holder.listener as the callback channel, so that object must
 * be both an AdapterCallback and an AdapterCallbackHolder.
 */
package ads.internal.loader;

import ads.common.util.CommonUtils;
import ads.dynamic.WrappedValue;
import android.content.Context;
import android.os.RemoteException;

public final class RewardedRtbAdapter implements RtbAdapterLoader {
    public final Context context;
    public final RewardedComponentFactory componentFactory;

    public RewardedRtbAdapter(Context context, RewardedComponentFactory componentFactory) {
        this.context = context;
        this.componentFactory = componentFactory;
    }

    @Override
    public final Object createResult(AdLoadRequest request, AdResponseInfo response, AdapterHolder holder) {
        // The wrapper is created before the component because the component is built from it.
        RewardedAdapterWrapper wrapper = new RewardedAdapterWrapper(response, (RtbAdapter) holder.adapter, true);
        RewardedComponent component = this.componentFactory.create(new AdRequestContext(request, response, holder.adapterId),
                new RewardedAdapterModule(wrapper));
        // Filled in after creation, since the listener only exists once the component does; the
        // wrapper has no event listener until this line runs.
        wrapper.eventListener = component.getEventListener();
        AdapterCallbackHolder callbackHolder = (AdapterCallbackHolder) holder.listener;
        RewardedComponentImpl componentImpl = (RewardedComponentImpl) component;
        // Assembles the callback from ten emitters of the component, one of them taken from the
        // app component, and installs it in the holder so adapter events reach this component.
        callbackHolder.setCallback((AdapterCallback) new RewardedAdapterCallback(componentImpl.clickEmitterProvider.get(),
                componentImpl.impressionEmitterProvider.get(), componentImpl.adEventEmitterProvider.get(),
                componentImpl.appEventEmitterProvider.get(), componentImpl.videoEmitterProvider.get(),
                componentImpl.appComponent.sharedEmitterProvider.get(), componentImpl.rewardEmitterProvider.get(),
                componentImpl.closeEmitterProvider.get(), componentImpl.metadataEmitterProvider.get(),
                componentImpl.failureEmitterProvider.get()));
        return component.getResult();
    }

    @Override
    public final void load(AdLoadRequest request, AdResponseInfo response, AdapterHolder holder) throws AdapterLoadException {
        try {
            ((RtbAdapter) holder.adapter).prepare(response.adapterExtras);
            // Format type 3 selects loadRewardedInterstitialAd; every other value uses
            // loadRewardedAd, with the same arguments otherwise.
            if (request.config.params.formatInfo.type == 3) {
                ((RtbAdapter) holder.adapter).loadRewardedInterstitialAd(response.bidResponse, response.serverParams.toString(),
                        request.config.params.request, new WrappedValue<>(this.context), new RewardedLoadCallback(this, holder),
                        (AdapterCallback) holder.listener);
            } else {
                ((RtbAdapter) holder.adapter).loadRewardedAd(response.bidResponse, response.serverParams.toString(),
                        request.config.params.request, new WrappedValue(this.context), new RewardedLoadCallback(this, holder),
                        (AdapterCallback) holder.listener);
            }
        } catch (RemoteException e) {
            // As in the native adapter, a remote failure is rethrown wrapped, so the caller gets a
            // load error.
            CommonUtils.logError("Remote exception loading a rewarded RTB ad", e);
            throw new AdapterLoadException(e);
        }
    }
}
