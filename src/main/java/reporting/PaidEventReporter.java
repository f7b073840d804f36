/*
 * One callback for an ad's paid event, carrying its placement and ad details.
 */
package reporting;

import com.google.android.gms.ads.AdValue;

public interface PaidEventReporter {
    void reportPaidEvent(String oid, AdValue adValue, Object ad, String adUnitId, String adapterClassName);
}
