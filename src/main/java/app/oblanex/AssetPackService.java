package app.oblanex;

/**
 * The asset-pack service: Google Play's remote service or the local-testing store.
 */
public interface AssetPackService {
}
