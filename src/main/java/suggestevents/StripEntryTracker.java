/*
 * A BaseEventSender that reads the strip-entry config value on construction and can switch the
 * keyboard language to Korean.
 */
package suggestevents;

import config.ConfigStore;
import settings.KeyboardSettings;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StripEntryTracker extends BaseEventSender {
    public AtomicBoolean sent = new AtomicBoolean(false);
    public boolean stripShown;

    public StripEntryTracker() {
        reportOnce();
    }

    public final synchronized void reportOnce() {
        // compareAndSet lets only the first call on an instance do the read; every later call does
        // nothing.
        if (sent.compareAndSet(false, true)) {
            ConfigStore.Holder.instance.getInt("function_strip_entry_on_top", 0);
        }
    }

    public final synchronized void applyKoreanLanguage() {
        KeyboardSettings.applyLanguage(Locale.KOREAN.getLanguage());
    }
}
