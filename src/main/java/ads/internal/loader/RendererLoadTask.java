/*
 * Builds a banner ad view and component from a response, then yields the component once the view's
 * page has loaded. The input is ignored; the view is sized from the response's size specs,
 * registered with the component's page-load watcher and released through a cleanup listener when
 * the component's loaded future completes.
 */
package ads.internal.loader;

import ads.common.util.CommonUtils;

public final class RendererLoadTask implements AsyncTransform {
    public final BannerRendererFactory factory;
    public final AdLoadRequest request;
    public final AdResponseInfo response;

    public RendererLoadTask(BannerRendererFactory factory, AdLoadRequest request, AdResponseInfo response) {
        this.factory = factory;
        this.request = request;
        this.response = response;
    }

    @Override
    public final PendingResult apply(Object input) {
        BannerRendererFactory factory = this.factory;
        AdLoadRequest request = this.request;
        AdResponseInfo response = this.response;
        AdSizeSpec sizeSpec = CommonUtils.toSizeSpec(factory.context, response.sizeSpecs);
        AdContentView view = factory.viewFactory.create(sizeSpec, false);
        view.applySettings(response.viewSettings);
        BannerComponent component = factory.componentFactory.create(new AdRequestContext(request, response, null),
                new BannerViewModule(new ViewLayoutInfo(factory.context, view.getView(), factory.layoutResolver.resolve(response)),
                        view, view::release, CommonUtils.describeSize(sizeSpec)));
        BannerComponentImpl componentImpl = (BannerComponentImpl) component;
        componentImpl.pageLoadWatcherProvider.get().attach(view, false);
        component.loadedFuture().addListener(new ViewCleanupListener(view), TaskExecutors.shared);
        componentImpl.pageLoadWatcherProvider.get();
        LoadKeys keys = response.loadKeys;
        // Waits on the view using the response's secondary and primary load keys.
        PendingResult pageLoad = PageLoadWatcher.awaitLoad(view, keys.secondary, keys.primary);
        // The view is told about the page load only when the response asks for it.
        if (response.notifyOnLoad) {
            pageLoad.addListener(view::onPageLoaded, factory.executor);
        }
        pageLoad.addListener(new BannerLoadListener(factory, view), factory.executor);
        // Maps the page-load result to the component through BannerResultMapper on the shared
        // executor.
        return ResultChains.transform(pageLoad, new BannerResultMapper(component), TaskExecutors.shared);
    }
}
