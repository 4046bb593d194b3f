/*
 * Builds an RTB ad view and component from a response, then waits for the page to load, or skips
 * the wait, before turning the result into the loaded ad. The input is ignored, and the view is
 * released through a cleanup listener when the component's loaded future completes.
 */
package ads.internal.loader;

import ads.common.util.CommonUtils;

public final class RtbAdLoader implements AsyncTransform {

  public final RtbRendererFactory factory;
  public final AdResponseInfo request;
  public final PageLoadedListener listener;
  public final AdLoadRequest adSlot;

  public RtbAdLoader(RtbRendererFactory factory,
                     AdResponseInfo request,
                     PageLoadedListener listener,
                     AdLoadRequest adSlot) {
    this.factory = factory;
    this.request = request;
    this.listener = listener;
    this.adSlot = adSlot;
  }

  @Override
  public final PendingResult apply(Object input) {
    AdResponseInfo request = this.request;
    PageLoadedListener pageLoadedListener = this.listener;
    AdLoadRequest adConfig = this.adSlot;
    AdContentView contentView = factory.viewFactory.create(factory.requestInfo.sizeSpec,
        request.customRendering);
    contentView.applySettings(request.viewSettings);
    contentView.getView();
    // throw null raises a NullPointerException, so a missing listener stops the task before any
    // component is built.
    if (pageLoadedListener == null) {
      throw null;
    }
    // The renderer receives this result before the component exists; it is completed with the
    // component right after the build.
    SettableResult res = new SettableResult<>();
    RtbComponent loader =
        factory.componentBuilder.build(
            new AdRequestContext(adConfig, request, null),
            new RtbViewModule(
                new CustomViewRenderer(
                    factory.context, factory.dispatcher, res, request, contentView,
                    null)
        , contentView));
    res.set(loader);
    loader.loadedFuture().addListener(new RtbViewCleanupListener(contentView), TaskExecutors.shared);
    RtbComponentImpl componentImpl = (RtbComponentImpl) loader;
    componentImpl.pageLoadWatcherProvider.get().attach(contentView, true);
    PendingResult signalProvider;
    // When the skip flag is on and the response uses custom rendering, the wait is replaced by an
    // immediate null result.
    if (ClientSingletons.instance.flags.get(ConfigFlags.SKIP_CUSTOM_PAGE_LOAD) &&
        request.customRendering) {
      signalProvider = CommonUtils.immediateResult((Object) null);
    } else {
      componentImpl.pageLoadWatcherProvider.get();
      LoadKeys keys = request.loadKeys;
      signalProvider =
          PageLoadWatcher.awaitLoad(contentView, keys.secondary, keys.primary);
    }
    // Unlike the banner path, the final mapping runs on the factory's executor.
    return ResultChains.transform(
        signalProvider,
        new RtbResultTransform(factory, contentView, request, loader),
        factory.executor);
  }
}
