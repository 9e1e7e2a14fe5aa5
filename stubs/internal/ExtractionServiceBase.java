package internal;

import android.os.Binder;

/**
 * Stands in for Play Core's asset-pack extraction service binder base. Extraction requests from
 * Google Play are not rebuilt: it handles no transaction of its own.
 */
public class ExtractionServiceBase extends Binder {
}
