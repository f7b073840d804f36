/*
 * Shows the ready rewarded ad for the "unlock" slot and returns RESULT_OK once its reward callback
 * fires. When no rewarded ad is ready it returns RESULT_CANCELED at once.
 */
package membership;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import admanager.AdManager;
import admanager.PreparedAd;
import rewarded.LoadedRewardedAd;

/**
 * Unlocks an item for a non-member once the rewarded ad's reward is granted.
 */
public final class UnlockActivity extends AppCompatActivity {
    static final String OID = "unlock";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreparedAd ad = AdManager.INSTANCE.getAd(OID);
        // A rewarded ad shows once: load the one for the next unlock.
        AdManager.INSTANCE.loadAd(this, OID, null);
        // Any other kind of PreparedAd, or none at all, counts as not ready.
        if (ad instanceof LoadedRewardedAd) {
            ((LoadedRewardedAd) ad).show(this, reward -> {
                setResult(RESULT_OK);
                finish();
            });
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
