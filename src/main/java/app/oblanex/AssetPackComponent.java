package app.oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.a_2;
import com.google.android.play.core.assetpacks.b_2;
import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.g_2;
import com.google.android.play.core.assetpacks.h_2;
import com.google.android.play.core.assetpacks.i_2;
import com.google.android.play.core.assetpacks.k_2;
import com.google.android.play.core.assetpacks.l_2;
import com.google.android.play.core.assetpacks.m_2;
import com.google.android.play.core.assetpacks.p_2;
import download.DownloadSession;
import hashing.HashingModule;
import internal.DelegatingProvider;
import internal.MemoizedProvider;
import java.io.File;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import local.LocalPackManager;
import platform.PlatformModule;
import scheduling.DefaultScheduler;
import scheduling.Scheduler;
import settings.AssetPackSettings;
import state.PackStateStore;

/**
 * Builds the whole provider graph once, in the constructor. Each binding is wrapped in
 * MemoizedProvider unless it already is one, so nothing is wrapped twice.
 */
public final class AssetPackComponent {
    public Provider<Context> contextProvider;
    public Provider<AppVersionProvider> versionCacheProvider;
    public Provider<c_2> extractorProvider;
    public Provider<ExtractionSettings> settingsProvider;
    public Provider<a_2> fileStorageProvider;
    public Provider<String> packNameProvider;
    public Provider<AssetPackManager> deferredStateProvider;
    public Provider<Executor> executorProvider;
    public Provider<i_2> downloaderProvider;
    public Provider<b_2> deferredProvider;
    public Provider<g_2> taskProvider;
    public Provider<p_2> taskFactoryProvider;
    public Provider<k_2> notifierProvider;
    public Provider<l_2> sessionProvider;
    public Provider<Scheduler> clientProvider;
    public Provider<m_2> storageProvider;
    public Provider<h_2> packManagerProvider;
    public Provider<PackStore> verifierProvider;
    public Provider<PackExtractor> statusProvider;
    public Provider<File> testingDirProvider;
    public Provider<PackFileManager> assetPackManagerProvider;
    public final AppModule module;

    /**
     * Order matters. Each provider is given earlier fields directly, so building one before its
     * inputs would pass null.
     */
    public AssetPackComponent(AppModule module) {
        this.module = module;
        // Unlike the other bindings, contextProvider is not wrapped in MemoizedProvider.
        this.contextProvider = new ContextProvider(module);

        Provider versionCache = new TestingDirProvider(contextProvider, 0);
        Object uninitialized = MemoizedProvider.UNINITIALIZED;
        if(!(versionCache instanceof MemoizedProvider)) {
            versionCache = new MemoizedProvider<>(versionCache);
        }
        this.versionCacheProvider = versionCache;

        // The trailing integer selects which case these providers build.
        Provider extractor = new AssetPackSettings(contextProvider, versionCacheProvider, 2);
        if(!(extractor instanceof MemoizedProvider)) {
            extractor = new MemoizedProvider<>(extractor);
        }
        this.extractorProvider = extractor;

        Provider settings = ContextModule.INSTANCE;
        if(!(settings instanceof MemoizedProvider)) {
            settings = new MemoizedProvider<>(settings);
        }
        this.settingsProvider = settings;

        Provider fileStorage = new AssetPackSettings(contextProvider, settingsProvider, 5);
        if(!(fileStorage instanceof MemoizedProvider)) {
            fileStorage = new MemoizedProvider<>(fileStorage);
        }
        this.fileStorageProvider = fileStorage;

        Provider packName = new ExecutorModule(contextProvider, 1);
        if(!(packName instanceof MemoizedProvider)) {
            packName = new MemoizedProvider<>(packName);
        }
        this.packNameProvider = packName;

        // Left empty because the downloader, task, session, storage and service bindings need it
        // before its real target exists. It is bound later from AssetPackProvider case 1.
        this.deferredStateProvider = new DelegatingProvider<>();

        Provider executor = RetroHelpers.lock;
        if(!(executor instanceof MemoizedProvider)) {
            executor = new MemoizedProvider<>(executor);
        }
        this.executorProvider = executor;

        Provider downloader = new PackDownloadProvider(extractorProvider, deferredStateProvider, settingsProvider, executorProvider);
        if(!(downloader instanceof MemoizedProvider)) {
            downloader = new MemoizedProvider<>(downloader);
        }
        this.downloaderProvider = downloader;

        // Empty for the same reason. The local pack manager takes it here, and it is bound once
        // the asset pack manager provider below exists.
        this.deferredProvider = new DelegatingProvider<>();

        Provider task = new LocalPackManager(extractorProvider, deferredStateProvider, deferredProvider, settingsProvider);
        if(!(task instanceof MemoizedProvider)) {
            task = new MemoizedProvider<>(task);
        }
        this.taskProvider = task;

        Provider taskFactory = new ExecutorModule(extractorProvider, 0);
        if(!(taskFactory instanceof MemoizedProvider)) {
            taskFactory = new MemoizedProvider<>(taskFactory);
        }
        this.taskFactoryProvider = taskFactory;

        Provider notifier = new PackStateStore(extractorProvider);
        if(!(notifier instanceof MemoizedProvider)) {
            notifier = new MemoizedProvider<>(notifier);
        }
        this.notifierProvider = notifier;

        Provider session = new DownloadSession(extractorProvider, deferredStateProvider, downloaderProvider, executorProvider, settingsProvider);
        if(!(session instanceof MemoizedProvider)) {
            session = new MemoizedProvider<>(session);
        }
        this.sessionProvider = session;

        Provider scheduler = DefaultScheduler.INSTANCE;
        if(!(scheduler instanceof MemoizedProvider)) {
            scheduler = new MemoizedProvider<>(scheduler);
        }
        this.clientProvider = scheduler;

        Provider storage = new AssetPackProvider(extractorProvider, deferredStateProvider, clientProvider, 0);
        if(!(storage instanceof MemoizedProvider)) {
            storage = new MemoizedProvider<>(storage);
        }
        this.storageProvider = storage;

        // The service, pack state and platform providers are not kept in fields. They are only
        // passed on within this constructor.
        Provider serviceProvider = new ServiceProvider(deferredStateProvider, 0);
        if(!(serviceProvider instanceof MemoizedProvider)) {
            serviceProvider = new MemoizedProvider<>(serviceProvider);
        }

        Provider packState = new PackStateProvider(downloaderProvider, extractorProvider, serviceProvider, 0);
        if(!(packState instanceof MemoizedProvider)) {
            packState = new MemoizedProvider<>(packState);
        }

        // Case 0 takes the task, notifier, session and storage bindings. The case 1 instance
        // further down takes a different set.
        Provider packManager = new AssetPackManagerFactory(downloaderProvider, deferredStateProvider, taskProvider, taskFactoryProvider, notifierProvider, sessionProvider, storageProvider, packState, 0);
        if(!(packManager instanceof MemoizedProvider)) {
            packManager = new MemoizedProvider<>(packManager);
        }
        this.packManagerProvider = packManager;

        Provider status = HashingModule.INSTANCE;
        if(!(status instanceof MemoizedProvider)) {
            status = new MemoizedProvider<>(status);
        }
        this.statusProvider = status;

        Provider platform = PlatformModule.INSTANCE;
        if(!(platform instanceof MemoizedProvider)) {
            platform = new MemoizedProvider<>(platform);
        }

        Provider assetPackManager = new AssetPackManagerProvider(contextProvider, downloaderProvider, packManagerProvider, deferredStateProvider, settingsProvider, statusProvider, clientProvider, executorProvider, platform);
        if(!(assetPackManager instanceof MemoizedProvider)) {
            assetPackManager = new MemoizedProvider<>(assetPackManager);
        }
        // A delegating provider may be bound only once
        DelegatingProvider deferred = (DelegatingProvider) deferredProvider;
        if(deferred.delegate != null) {
            throw new IllegalStateException();
        }
        // This closes the first cycle: the binding built from deferredProvider now resolves back
        // into it.
        deferred.delegate = assetPackManager;

        // This takes deferredProvider, so it must come after that provider has been bound above.
        Provider verifier = new ApkTaskFactory(this.packNameProvider, this.deferredProvider, settingsProvider, contextProvider, versionCacheProvider, executorProvider);
        if(!(verifier instanceof MemoizedProvider)) {
            verifier = new MemoizedProvider<>(verifier);
        }
        this.verifierProvider = verifier;

        // Case 1 decides between fileStorageProvider and verifierProvider only when get is called,
        // based on the context.
        Provider deferredState = new AssetPackProvider(contextProvider, fileStorageProvider, verifierProvider, 1);
        if(!(deferredState instanceof MemoizedProvider)) {
            deferredState = new MemoizedProvider<>(deferredState);
        }
        DelegatingProvider deferredStateDelegate = (DelegatingProvider) this.deferredStateProvider;
        if(deferredStateDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // This closes the second cycle. Everything built with deferredStateProvider above now
        // resolves to this binding.
        deferredStateDelegate.delegate = deferredState;

        Provider testingDir = new TestingDirProvider(contextProvider, 1);
        if(!(testingDir instanceof MemoizedProvider)) {
            testingDir = new MemoizedProvider<>(testingDir);
        }
        this.testingDirProvider = testingDir;

        // Needs testingDirProvider, which is why this case comes after it.
        Provider fileManager = new AssetPackManagerFactory(extractorProvider, deferredStateProvider, deferredProvider, testingDirProvider, downloaderProvider, settingsProvider, statusProvider, executorProvider, 1);
        if(!(fileManager instanceof MemoizedProvider)) {
            fileManager = new MemoizedProvider<>(fileManager);
        }
        this.assetPackManagerProvider = fileManager;

        // The instance is not kept; only its construction happens here.
        new PackDownloadInitializer(assetPackManagerProvider, contextProvider);
    }

}
