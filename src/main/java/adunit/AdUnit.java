/*
 * Pairs a unit id with its format string; AdManager builds one per placement entry and switches on
 * format.
 */
package adunit;

/**
 * An ad unit: its id at the ad service and its format (app_open, banner, native, interstitial,
 * rewarded, rewarded_interstitial).
 */
public final class AdUnit {
    public final String unitId;
    public final String format;

    public AdUnit(String unitId, String format) {
        this.unitId = unitId;
        this.format = format;
    }
}
