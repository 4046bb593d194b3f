/*
 * Builds the app-wide object graph for the ads loader: the constructor creates one provider per
 * dependency and hands each factory the providers it reads, so objects are produced through get()
 * rather than built directly. The AdsModule and AppModule arguments are kept in module and
 * provider, while the bid-config, permission and clock modules only feed single factories.
 * Providers are assigned in dependency order, so each factory receives providers that already
 * exist instead of null fields. The component also exposes an executor and creates subcomponents
 * that are handed this component.
 */
package ads.internal.loader;

import ads.api.info.AdIdInfo;
import ads.common.time.TimeSource;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AppComponent extends AdsComponent {
  /**
   * Same AdsModule instance the constructor passes to the AdIdInfo, Analytics, RequestBuilder and
   * HostInfo factories.
   */
  public final AdsModule module;
  /**
   * Same AppModule instance passed to many factories below, among them the context, dispatcher,
   * both pipeline, worker-pool, UI and tracker factories.
   */
  public final AppModule provider;

  /**
   * Each field holds a provider, not a value; factories are given these provider objects and
   * obtain values through get().
   */
  public ValueProvider<Executor> executorProvider;
  public ValueProvider<ThreadFactory> threadFactoryProvider;
  public ValueProvider<ScheduledExecutorService> scheduledExecutorProvider;
  public ValueProvider<TaskRunner> taskRunnerProvider;
  public ValueProvider<TimeSource> clockProvider;
  public ValueProvider<SdkConfig> configProvider;
  public ValueProvider<ConfigStore> configStoreProvider;
  public ValueProvider<Context> contextProvider;
  public ValueProvider<Dispatcher> dispatcherProvider;
  public ValueProvider<AdPipeline<PipelineKey, AdapterHandle>> adPipelineProvider;
  public ValueProvider<AdSession> sessionProvider;
  public ValueProvider<WeakReference<Context>> weakContextProvider;
  public ValueProvider<String> packageNameProvider;
  public ValueProvider<String> versionProvider;
  public ValueProvider<EventLogger> loggerProvider;
  public ValueProvider<LocalStorage> storageProvider;
  public ValueProvider<ResponseCache> cacheProvider;
  public ValueProvider<NetworkClient> networkProvider;
  public ValueProvider<PermissionChecker> permissionProvider;
  public ValueProvider<LoadTimer> timerProvider;
  public ValueProvider<AdEventBus> eventBusProvider;
  public ValueProvider<AdsComponent> componentProvider;
  public ValueProvider<WorkerPool> threadPoolProvider;
  public ValueProvider<AdIdInfo> adIdProvider;
  public ValueProvider<RewardedService> rewardedProvider;
  public ValueProvider<SignalSource<RewardedSignal>> signalProvider;
  public ValueProvider<UiHelper> uiProvider;
  public ValueProvider appStateProvider;
  public ValueProvider<Analytics> analyticsProvider;
  public ValueProvider<SessionStore> sessionStoreProvider;
  public ValueProvider<UserInfo> userProvider;
  public ValueProvider<TaskRunner> idleExecutorProvider;
  public ValueProvider localeProvider;
  public ValueProvider<PayloadSender<PingPayload>> pingProvider;
  public ValueProvider<RateLimiter> rateLimitProvider;
  public ValueProvider<PayloadSender<RetryPayload>> retryProvider;
  public ValueProvider<Reporter> reporterProvider;
  public ValueProvider<Tracker> trackerProvider;
  public ValueProvider<ObjectFactory> factoryProvider;
  public ValueProvider<HashMap<String, NamedHandler>> mapProvider;
  public ValueProvider<AdRegistry> registryProvider;
  public ValueProvider<KeyStorage> keyStoreProvider;
  public ValueProvider<AdPipeline<PipelineKey, AdapterCallbackHolder>> pipelineProvider;
  public ValueProvider<RequestBuilder> builderProvider;
  public ValueProvider<BidManager> bidProvider;
  public ValueProvider<HostInfo> hostProvider;
  public ValueProvider<BatchScheduler> batchProvider;
  public ValueProvider<SensorMonitor> sensorProvider;
  public ValueProvider<LifecycleMonitor> lifecycleProvider;
  public ValueProvider<TaskScheduler> schedulerProvider;

  public AppComponent(AppModule appModule, AdsModule adsModule, BidConfigModule bidConfigModule,
      PermissionModule permissionModule, ClockModule clockModule, ComponentOptions options) {
    this.module = adsModule;
    this.provider = appModule;
    // Factories referenced through a shared INSTANCE take no inputs; the others are constructed
    // with the providers they depend on.
    this.executorProvider = SingletonProvider.of(ExecutorFactory.INSTANCE);
    this.threadFactoryProvider = SingletonProvider.of(ThreadFactoryFactory.INSTANCE);
    // Must follow the thread factory assignment, because that field is read here and would still
    // be null if this line moved above it.
    this.scheduledExecutorProvider = SingletonProvider.of(new ScheduledExecutorFactory(this.threadFactoryProvider));
    this.taskRunnerProvider = SingletonProvider.of(TaskRunnerFactory.INSTANCE);
    this.clockProvider = SingletonProvider.of(new TimeSourceFactory(clockModule));
    this.configProvider = SingletonProvider.of(SdkConfigFactory.INSTANCE);
    this.configStoreProvider = SingletonProvider.of(new ConfigStoreFactory(this.configProvider));
    // Context, dispatcher, weak context, ad ID, analytics, locale, rate limiter, tracker and a few
    // others are stored as bare factories, without the SingletonProvider.of wrapper used for most
    // fields.
    this.contextProvider = new ContextFactory(appModule);
    this.dispatcherProvider = new DispatcherFactory(appModule);
    this.adPipelineProvider = SingletonProvider.of(new AdPipelineFactory(appModule, this.configStoreProvider));
    this.sessionProvider = SingletonProvider.of(new AdSessionFactory(SharedExecutorFactory.INSTANCE));
    this.weakContextProvider = new WeakContextFactory(appModule);
    this.packageNameProvider = SingletonProvider.of(new PackageNameFactory(appModule));
    this.versionProvider = SingletonProvider.of(new VersionFactory(appModule));
    // The only provider wrapped with SingleCheckProvider.of; it reads the version provider
    // assigned on the line above.
    this.loggerProvider = SingleCheckProvider.of(new EventLoggerFactory(this.versionProvider));
    // Local storage reads the logger, context and dispatcher providers, so it must stay after
    // them; the response cache and key storage in turn read this provider.
    this.storageProvider = SingletonProvider.of(
        new LocalStorageFactory(SharedExecutorFactory.INSTANCE, this.loggerProvider, this.contextProvider, this.dispatcherProvider));
    this.cacheProvider = SingletonProvider.of(new ResponseCacheFactory(this.packageNameProvider, this.storageProvider));
    // The network client takes eight inputs, including the cache and scheduled executor, so it can
    // only be built once both are assigned.
    this.networkProvider = SingletonProvider.of(
        new NetworkClientFactory(
            this.executorProvider,
            this.contextProvider,
            this.weakContextProvider,
            SharedExecutorFactory.INSTANCE,
            this.configStoreProvider,
            this.scheduledExecutorProvider,
            this.cacheProvider,
            this.dispatcherProvider));
    // PermissionModule is used only here.
    this.permissionProvider = SingletonProvider.of(new PermissionCheckerFactory(permissionModule));
    this.timerProvider = SingletonProvider.of(new LoadTimerFactory(SharedExecutorFactory.INSTANCE));
    // Widest consumer in the graph: it reads the pipeline, session, network client, permission
    // checker and load timer providers, all assigned above.
    this.eventBusProvider = SingletonProvider.of(
        new AdEventBusFactory(
            this.contextProvider,
            this.dispatcherProvider,
            this.configStoreProvider,
            this.adPipelineProvider,
            this.sessionProvider,
            this.networkProvider,
            this.permissionProvider,
            this.timerProvider));
    // Exposes this component while the constructor is still running; anything holding it must not
    // read component fields until construction ends, since later fields are still null at this
    // point.
    this.componentProvider = InstanceProvider.of(this);
    this.threadPoolProvider = SingletonProvider.of(new WorkerPoolFactory(appModule));
    this.adIdProvider = new AdIdInfoFactory(adsModule);
    // Reads the ad-ID provider and worker pool assigned on the preceding lines, and the signal
    // source on the next line reads this provider in turn.
    this.rewardedProvider = SingletonProvider.of(
        new RewardedServiceFactory(
            this.contextProvider,
            this.executorProvider,
            this.threadPoolProvider,
            this.dispatcherProvider,
            this.adIdProvider,
            RewardedOptionsFactory.INSTANCE));
    this.signalProvider = SingletonProvider.of(new SignalSourceFactory(this.rewardedProvider, SharedExecutorFactory.INSTANCE));
    SingletonProvider.of(
        new SignalWarmupFactory(
            this.componentProvider,
            this.contextProvider,
            this.threadPoolProvider,
            this.dispatcherProvider,
            this.signalProvider,
            SharedExecutorFactory.INSTANCE,
            this.scheduledExecutorProvider));
    this.uiProvider = SingletonProvider.of(new UiHelperFactory(appModule));
    this.appStateProvider = SingletonProvider.of(new AppStateFactory(this.contextProvider));
    this.analyticsProvider = new AnalyticsFactory(adsModule);
    this.sessionStoreProvider = SingletonProvider.of(new SessionStoreFactory(this.contextProvider, this.dispatcherProvider, this.uiProvider));
    // User info, ping sender, retry sender, reporter and batch scheduler all share the one clock
    // provider built from the ClockModule.
    this.userProvider = SingletonProvider.of(new UserInfoFactory(this.clockProvider));
    this.idleExecutorProvider = SingletonProvider.of(IdleTaskRunnerFactory.INSTANCE);
    this.localeProvider = new LocaleFactory(SharedExecutorFactory.INSTANCE, this.contextProvider);
    // Ping and retry senders each pair an unwrapped factory, the locale or the rate limiter, with
    // the shared clock.
    this.pingProvider = SingletonProvider.of(new PingSenderFactory(this.localeProvider, this.clockProvider));
    this.rateLimitProvider = new RateLimiterFactory(SharedExecutorFactory.INSTANCE, this.contextProvider);
    this.retryProvider = SingletonProvider.of(new RetrySenderFactory(this.rateLimitProvider, this.clockProvider));
    this.reporterProvider = SingletonProvider.of(new ReporterFactory(this.clockProvider));
    this.trackerProvider = new TrackerFactory(appModule, this.componentProvider);
    this.factoryProvider = new ObjectFactoryFactory(this.contextProvider);
    this.mapProvider = SingletonProvider.of(HandlerMapFactory.INSTANCE);
    this.registryProvider = SingletonProvider.of(AdRegistryFactory.INSTANCE);
    this.keyStoreProvider = SingletonProvider.of(new KeyStorageFactory(this.storageProvider, SharedExecutorFactory.INSTANCE));
    // A second pipeline beside adPipelineProvider, built from the same module and config store but
    // through RtbPipelineFactory.
    this.pipelineProvider = SingletonProvider.of(new RtbPipelineFactory(appModule, this.configStoreProvider));
    this.builderProvider = new RequestBuilderFactory(adsModule);
    // BidConfigModule is used only here.
    this.bidProvider = SingletonProvider.of(new BidManagerFactory(bidConfigModule, this.contextProvider, this.dispatcherProvider));
    this.hostProvider = new HostInfoFactory(adsModule);
    this.batchProvider = new BatchSchedulerFactory(this.scheduledExecutorProvider, this.clockProvider);
    this.sensorProvider = SingletonProvider.of(SensorMonitorFactory.INSTANCE);
    this.lifecycleProvider = SingletonProvider.of(LifecycleMonitorFactory.INSTANCE);
    this.schedulerProvider = SingletonProvider.of(new TaskSchedulerFactory(this.contextProvider));
  }

  @Override
  public final Executor getExecutor() {
    return executorProvider.get();
  }

  @Override
  public final AdsSubcomponent createSubcomponent() {
    return new AdsSubcomponent(this, null);
  }
}
