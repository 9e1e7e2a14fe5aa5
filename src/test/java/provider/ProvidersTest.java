/*
 * Checks that the shared decoder and engine providers, reached through their holder classes, build
 * a fresh Decoder or Engine on every get() call instead of handing back one cached object.
 */
package provider;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    @Test
    public void eachCallGivesANewDecoderOrEngine() {
        DefaultDecoderProvider decoders = DefaultDecoderProvider.DecoderProviderHolder.instance;
        assertTrue(decoders.get() instanceof Decoder);
        assertNotSame(decoders.get(), decoders.get());
        DefaultEngineProvider engines = DefaultEngineProvider.EngineProviderHolder.instance;
        assertTrue(engines.get() instanceof Engine);
        assertNotSame(engines.get(), engines.get());
    }
}
