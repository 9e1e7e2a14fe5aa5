package app.oblanex;

import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.e_2;
import com.google.android.play.core.assetpacks.i_2;

import javax.inject.Provider;

public final class PackStateProvider implements Provider {
    public final int caseId;
    public final Provider downloaderProvider;
    public final Provider storageProvider;
    public final Provider serviceProvider;

    public PackStateProvider(Provider downloaderProvider, Provider storageProvider, Provider serviceProvider, int caseId_) {
        this.caseId = caseId_;
        this.downloaderProvider = downloaderProvider;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        return new PackState((i_2) downloaderProvider.get(), (c_2) storageProvider.get(), (e_2) serviceProvider.get());
    }
}
