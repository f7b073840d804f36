/*
 * Base for the per-format ad wrappers: it holds the SDK object with its placement, and subclasses
 * supply show.
 */
package admanager;

import adunit.AdUnit;

/**
 * A loaded ad of one SDK type and the placement it was loaded for.
 */
public abstract class LoadedAd<T> implements PreparedAd {
    public final T ad;
    public final String oid;
    public final AdUnit adUnit;

    protected LoadedAd(T ad, String oid, AdUnit adUnit) {
        this.ad = ad;
        this.oid = oid;
        this.adUnit = adUnit;
    }
}
