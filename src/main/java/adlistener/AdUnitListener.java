/*
 * Receives the outcome of one ad load: the prepared ad or a failure message.
 */
package adlistener;

import admanager.PreparedAd;

/**
 * Told how a load for a placement ended.
 */
public interface AdUnitListener {
    void onAdLoaded(PreparedAd ad);

    void onAdFailedToLoad(String message);
}
