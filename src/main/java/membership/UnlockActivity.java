package membership;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Unlocks an item for a non-member once the rewarded ad's reward is granted.
 */
public final class UnlockActivity extends AppCompatActivity {
}
