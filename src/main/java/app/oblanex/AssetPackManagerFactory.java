package app.oblanex;

import com.google.android.play.core.assetpacks.b_2;
import com.google.android.play.core.assetpacks.c_2;
import com.google.android.play.core.assetpacks.g_2;
import com.google.android.play.core.assetpacks.h_2;
import com.google.android.play.core.assetpacks.i_2;
import com.google.android.play.core.assetpacks.k_2;
import com.google.android.play.core.assetpacks.l_2;
import com.google.android.play.core.assetpacks.m_2;
import com.google.android.play.core.assetpacks.p_2;

import internal.MemoizedProvider;
import java.io.File;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class AssetPackManagerFactory implements Provider {
    public final int caseId;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;

    public AssetPackManagerFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, int caseId_) {
        this.caseId = caseId_;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
    }

    /**
     * Case 0 builds the asset-pack manager; any other caseId builds the pack file manager, which
     * takes the state registry (provider3) lazily because the registry resolves back into it.
     */
    @Override
    public final Object get() {
        switch(caseId) {
            case 0:
                return new h_2((i_2) provider1.get(), (AssetPackManager) provider2.get(), (g_2) provider3.get(), (p_2) provider4.get(), (k_2) provider5.get(), (l_2) provider6.get(), (m_2) provider7.get(), (PackState) provider8.get());
            default:
                return new PackFileManager((c_2) provider1.get(), (AssetPackManager) provider2.get(), MemoizedProvider.<b_2>lazy(provider3), (File) provider4.get(), (i_2) provider5.get(), (ExtractionSettings) provider6.get(), (PackExtractor) provider7.get(), (Executor) provider8.get());
        }
    }
}
