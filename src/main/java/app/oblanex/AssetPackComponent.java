/*
 * Builds the object graph for asset pack handling from an AppModule: it creates one Provider per
 * binding in dependency order and keeps most of them in public fields. Each binding is wrapped in
 * MemoizedProvider unless it already is one, so wrappers never nest. Two bindings, serviceProvider
 * and registryProvider, start as empty DelegatingProvider placeholders so that earlier bindings
 * can take them as arguments. Each placeholder is bound once, later in the constructor, and
 * binding it a second time throws IllegalStateException. Until the constructor reaches those
 * bindings, any value that passes through a placeholder has no delegate behind it.
 */
package app.oblanex;

import android.content.Context;

import com.google.android.play.core.assetpacks.RemoteAssetPackService;
import com.google.android.play.core.assetpacks.PackStateRegistry;
import com.google.android.play.core.assetpacks.PackStorage;
import com.google.android.play.core.assetpacks.PackTasks;
import com.google.android.play.core.assetpacks.PackManager;
import com.google.android.play.core.assetpacks.PackDownloader;
import com.google.android.play.core.assetpacks.PackNotifier;
import com.google.android.play.core.assetpacks.PackDownloadSession;
import com.google.android.play.core.assetpacks.PackStorageManager;
import com.google.android.play.core.assetpacks.PackTaskFactory;
import download.PackDownloadSessionFactory;
import extraction.PackExtractorModule;
import internal.DelegatingProvider;
import internal.MemoizedProvider;
import java.io.File;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import local.PackTasksFactory;
import platform.PlatformModule;
import scheduling.DefaultScheduler;
import scheduling.Scheduler;
import settings.AssetPackFactory;
import state.PackNotifierFactory;

public final class AssetPackComponent {
    public Provider<Context> contextProvider;
    public Provider<AppVersionProvider> versionCacheProvider;
    public Provider<PackStorage> packStorageProvider;
    public Provider<ExtractionSettings> settingsProvider;
    public Provider<RemoteAssetPackService> remoteServiceProvider;
    public Provider<String> packNameProvider;
    public Provider<AssetPackService> serviceProvider;
    public Provider<Executor> executorProvider;
    public Provider<PackDownloader> downloaderProvider;
    public Provider<PackStateRegistry> registryProvider;
    public Provider<PackTasks> taskProvider;
    public Provider<PackTaskFactory> taskFactoryProvider;
    public Provider<PackNotifier> notifierProvider;
    public Provider<PackDownloadSession> sessionProvider;
    public Provider<Scheduler> schedulerProvider;
    public Provider<PackStorageManager> storageManagerProvider;
    public Provider<PackManager> packManagerProvider;
    public Provider<PackStore> packStoreProvider;
    public Provider<PackExtractor> extractorProvider;
    public Provider<File> testingDirProvider;
    public Provider<PackFileManager> fileManagerProvider;
    public final AppModule module;

    public AssetPackComponent(AppModule module) {
        this.module = module;
        // contextProvider stays an unwrapped ContextProvider because AssetPackProvider and
        // TestingDirProvider cast their delegate back to ContextProvider when reading the context,
        // and that cast would fail on a wrapper.
        this.contextProvider = new ContextProvider(module);

        // Case 0 of TestingDirProvider returns a new AppVersionProvider for the context, so this
        // binding supplies the version lookup object, not a File.
        Provider versionCache = new TestingDirProvider(contextProvider, 0);
        // TestingDirProvider is final and implements only Provider, so this test is always true
        // here and the wrap always happens.
        if(!(versionCache instanceof MemoizedProvider)) {
            versionCache = new MemoizedProvider<>(versionCache);
        }
        this.versionCacheProvider = versionCache;

        Provider packStorage = new AssetPackFactory(contextProvider, versionCacheProvider, 2);
        if(!(packStorage instanceof MemoizedProvider)) {
            packStorage = new MemoizedProvider<>(packStorage);
        }
        this.packStorageProvider = packStorage;

        Provider settings = ExtractionSettingsModule.INSTANCE;
        if(!(settings instanceof MemoizedProvider)) {
            settings = new MemoizedProvider<>(settings);
        }
        this.settingsProvider = settings;

        // Case 5 is the remote service candidate that the case 1 AssetPackProvider below may
        // choose.
        Provider remoteService = new AssetPackFactory(contextProvider, settingsProvider, 5);
        if(!(remoteService instanceof MemoizedProvider)) {
            remoteService = new MemoizedProvider<>(remoteService);
        }
        this.remoteServiceProvider = remoteService;

        Provider packName = new TaskFactoryAndPackNameProvider(contextProvider, 1);
        if(!(packName instanceof MemoizedProvider)) {
            packName = new MemoizedProvider<>(packName);
        }
        this.packNameProvider = packName;

        // Left empty because the downloader, task, session, storage manager and service bindings need it
        // before its real target exists. It is bound later from AssetPackProvider case 1.
        this.serviceProvider = new DelegatingProvider<>();

        // Comes from a static field, so every component starts from the same executor provider
        // object before it is wrapped.
        Provider executor = RetroHelpers.executorProvider;
        if(!(executor instanceof MemoizedProvider)) {
            executor = new MemoizedProvider<>(executor);
        }
        this.executorProvider = executor;

        // serviceProvider is still an unbound placeholder at this point. Only the provider object
        // is passed in, not a resolved service.
        Provider downloader = new PackDownloadProvider(packStorageProvider, serviceProvider, settingsProvider, executorProvider);
        if(!(downloader instanceof MemoizedProvider)) {
            downloader = new MemoizedProvider<>(downloader);
        }
        this.downloaderProvider = downloader;

        // Second placeholder. taskProvider needs it before the registry binding, which depends on
        // taskProvider through packManagerProvider, can exist.
        this.registryProvider = new DelegatingProvider<>();

        Provider task = new PackTasksFactory(packStorageProvider, serviceProvider, registryProvider, settingsProvider);
        if(!(task instanceof MemoizedProvider)) {
            task = new MemoizedProvider<>(task);
        }
        this.taskProvider = task;

        Provider taskFactory = new TaskFactoryAndPackNameProvider(packStorageProvider, 0);
        if(!(taskFactory instanceof MemoizedProvider)) {
            taskFactory = new MemoizedProvider<>(taskFactory);
        }
        this.taskFactoryProvider = taskFactory;

        Provider notifier = new PackNotifierFactory(packStorageProvider);
        if(!(notifier instanceof MemoizedProvider)) {
            notifier = new MemoizedProvider<>(notifier);
        }
        this.notifierProvider = notifier;

        Provider session = new PackDownloadSessionFactory(packStorageProvider, serviceProvider, downloaderProvider, executorProvider, settingsProvider);
        if(!(session instanceof MemoizedProvider)) {
            session = new MemoizedProvider<>(session);
        }
        this.sessionProvider = session;

        Provider scheduler = DefaultScheduler.INSTANCE;
        if(!(scheduler instanceof MemoizedProvider)) {
            scheduler = new MemoizedProvider<>(scheduler);
        }
        this.schedulerProvider = scheduler;

        // Case 0 builds a PackStorageManager from the pack storage, a lazy reference to
        // serviceProvider and the scheduler. The lazy reference keeps get from resolving the
        // placeholder.
        Provider storageManager = new AssetPackProvider(packStorageProvider, serviceProvider, schedulerProvider, 0);
        if(!(storageManager instanceof MemoizedProvider)) {
            storageManager = new MemoizedProvider<>(storageManager);
        }
        this.storageManagerProvider = storageManager;

        // The connection, pack state and platform providers are not kept in fields. They are only
        // passed on within this constructor.
        Provider connectionProvider = new ServiceProvider(serviceProvider, 0);
        if(!(connectionProvider instanceof MemoizedProvider)) {
            connectionProvider = new MemoizedProvider<>(connectionProvider);
        }

        // Receives the local connectionProvider. ServiceProvider case 0 wraps serviceProvider
        // lazily inside a PackServiceConnection.
        Provider packState = new PackStateProvider(downloaderProvider, packStorageProvider, connectionProvider, 0);
        if(!(packState instanceof MemoizedProvider)) {
            packState = new MemoizedProvider<>(packState);
        }

        // Case 0 takes the task, notifier, session and storage manager bindings. The case 1 instance
        // further down takes a different set.
        Provider packManager = new AssetPackManagerFactory(downloaderProvider, serviceProvider, taskProvider, taskFactoryProvider, notifierProvider, sessionProvider, storageManagerProvider, packState, 0);
        if(!(packManager instanceof MemoizedProvider)) {
            packManager = new MemoizedProvider<>(packManager);
        }
        this.packManagerProvider = packManager;

        Provider extractor = PackExtractorModule.INSTANCE;
        if(!(extractor instanceof MemoizedProvider)) {
            extractor = new MemoizedProvider<>(extractor);
        }
        this.extractorProvider = extractor;

        // Not stored in a field. It is only handed to the registry binding.
        Provider platform = PlatformModule.INSTANCE;
        if(!(platform instanceof MemoizedProvider)) {
            platform = new MemoizedProvider<>(platform);
        }

        // The chain taskProvider to registryProvider and packManagerProvider to taskProvider means
        // this binding depends on the placeholder it is about to fill.
        Provider registry = new PackStateRegistryProvider(contextProvider, downloaderProvider, packManagerProvider, serviceProvider, settingsProvider, extractorProvider, schedulerProvider, executorProvider, platform);
        if(!(registry instanceof MemoizedProvider)) {
            registry = new MemoizedProvider<>(registry);
        }
        // A delegating provider may be bound only once
        DelegatingProvider registryDelegate = (DelegatingProvider) registryProvider;
        if(registryDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // This closes the first cycle: the binding built from registryProvider now resolves back
        // into it.
        registryDelegate.delegate = registry;

        // This takes registryProvider, so it must come after that provider has been bound above.
        Provider packStore = new PackStoreProvider(this.packNameProvider, this.registryProvider, settingsProvider, contextProvider, versionCacheProvider, executorProvider);
        if(!(packStore instanceof MemoizedProvider)) {
            packStore = new MemoizedProvider<>(packStore);
        }
        this.packStoreProvider = packStore;

        // Case 1 decides between remoteServiceProvider and packStoreProvider only when get is called,
        // based on the context.
        Provider service = new AssetPackProvider(contextProvider, remoteServiceProvider, packStoreProvider, 1);
        if(!(service instanceof MemoizedProvider)) {
            service = new MemoizedProvider<>(service);
        }
        DelegatingProvider serviceDelegate = (DelegatingProvider) this.serviceProvider;
        if(serviceDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // This closes the second cycle. Everything built with serviceProvider above now
        // resolves to this binding.
        serviceDelegate.delegate = service;

        // Case 1 reads the local_testing_dir metadata, so this binding can produce null when that
        // entry or the metadata is missing.
        Provider testingDir = new TestingDirProvider(contextProvider, 1);
        if(!(testingDir instanceof MemoizedProvider)) {
            testingDir = new MemoizedProvider<>(testingDir);
        }
        this.testingDirProvider = testingDir;

        // Built after both placeholders are bound, and stored as the file manager binding.
        Provider fileManager = new AssetPackManagerFactory(packStorageProvider, serviceProvider, registryProvider, testingDirProvider, downloaderProvider, settingsProvider, extractorProvider, executorProvider, 1);
        if(!(fileManager instanceof MemoizedProvider)) {
            fileManager = new MemoizedProvider<>(fileManager);
        }
        this.fileManagerProvider = fileManager;

        // The PackDownloadInitializer receives the file manager and context bindings, and no field
        // keeps a reference to it.
        new PackDownloadInitializer(fileManagerProvider, contextProvider);
    }

}
