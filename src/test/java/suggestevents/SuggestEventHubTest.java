/*
 * Checks what SuggestEventHub and StatsLogger write under the Analytics log tag. The tests cover
 * the default parameters added to every event, the user-experience gate, the emoji trace flag and
 * appear throttling, and which suggestion words follow the current language. The hub is a shared
 * singleton, so its state carries across tests; only the locale is reset afterwards. events
 * returns the messages in log order.
 */
package suggestevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsLogger;
import config.ConfigStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import settings.KeyboardSettings;
import stats.StatsLogger;
import subtype.SubtypeManager;
import suggestion.SuggestionResult;

@RunWith(RobolectricTestRunner.class)
public class SuggestEventHubTest {
    private final SuggestEventHub hub = SuggestEventHub.getInstance();

    @After
    public void resetLocale() {
        SubtypeManager.instance.setCurrentLocale(null);
    }

    private static List<String> events() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void eventReachesSinkWithDefaultParams() {
        StatsLogger.logEventWithExtras(RuntimeEnvironment.getApplication(), "cat", "act",
                new AnalyticsLogger.EventExtras().put("k", "v").put("kb_lang", "caller"));
        String event = events().get(0);
        // The caller's kb_lang is replaced by the default parameter, null here because no locale
        // is set, and time zone and current time are always added.
        assertTrue(event, event.startsWith("cat/act/null") && event.contains("k=v") && event.contains("kb_lang=null")
                && event.contains("kb_time_zone=") && event.contains("kb_current_time="));
    }

    @Test
    public void suggestionClicksPassTheGateAndMapPositions() {
        // With user experience disabled, the event is dropped entirely.
        hub.logSuggestClickEvent(0, true);
        assertEquals(0, events().size());
        KeyboardSettings.setUserExperienceEnabled(true);
        hub.logSuggestClickEvent(0, true);
        hub.logSuggestClickEvent(1, false);
        // Logged item numbers are remapped: click position 0 logs item 2, position 1 logs item 1,
        // and default position 2 logs item 3. Click position 3 and default position -1 log
        // nothing, so only three events appear.
        hub.logDefaultSuggest(2);
        hub.logSuggestClickEvent(3, true);
        hub.logDefaultSuggest(-1);
        List<String> events = events();
        assertEquals(3, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("ue_base_user_experience/suggest_word_item_click/ue_op_type_normal")
                && events.get(0).contains("suggest_word_item=2") && events.get(0).contains("same_with_user_input=1"));
        assertTrue(events.get(1), events.get(1).contains("suggest_word_item=1") && events.get(1).contains("same_with_user_input=0"));
        assertTrue(events.get(2), events.get(2).contains("default_suggest_word_item_click") && events.get(2).contains("default_suggest_word_item=3"));
    }

    @Test
    public void emojiEventsNeedTheTraceFlagAndAppearIsThrottled() throws Exception {
        KeyboardSettings.setUserExperienceEnabled(true);
        // Zeroing lastAppearTime keeps an appear from an earlier test from throttling the first
        // one here.
        hub.suggestSender.lastAppearTime = 0L;
        hub.logSuggestAppearEvent(1);
        assertEquals(0, events().size());
        // Without the emoji_word_trace flag even appear events are dropped.
        ConfigStore.Holder.instance.putString("emoji_word_trace", "1");
        hub.logSuggestAppearEvent(1);
        // Appears that follow a logged one this closely are throttled and add nothing. The two
        // emoji clicks are not throttled and log timing 1 and 2.
        hub.logSuggestAppearEvent(2);
        hub.logSuggestAppearEvent(0);
        hub.logEmojiClickEvent(1);
        hub.logEmojiClickEvent(2);
        // Waits 230 ms of real time, so the next appear falls outside the throttle window and logs
        // as the fourth event.
        Thread.sleep(230);
        hub.logSuggestAppearEvent(2);
        List<String> events = events();
        assertEquals(4, events.size());
        assertTrue(events.get(0).contains("suggest_emoji_appear") && events.get(0).contains("timing=1"));
        assertTrue(events.get(1).contains("suggest_emoji_item_click") && events.get(2).contains("timing=2"));
        assertTrue(events.get(3).contains("suggest_emoji_appear") && events.get(3).contains("timing=2"));
    }

    @Test
    public void suggestionSetFollowsTheLanguage() {
        assertWords(Arrays.asList("I", "ok", "I'm"), Arrays.asList("no", "yes", "lol", "oh"), Arrays.asList("you", "how", "hi"));
        // With no locale set, applyLanguage is expected to pick Korean, whose suggestion set
        // matches the default one.
        hub.applyLanguage();
        assertEquals("ko", SubtypeManager.instance.getCurrentLocale().getLanguage());
        assertWords(Arrays.asList("I", "ok", "I'm"), Arrays.asList("no", "yes", "lol", "oh"), Arrays.asList("you", "how", "hi"));
        KeyboardSettings.applyLanguage("es");
        assertWords(Arrays.asList("si", "y", "no"), Arrays.asList("ya", "que", "hola", "yo"), Arrays.asList("pero", "te", "a"));
    }

    private void assertWords(List<String> first, List<String> second, List<String> third) {
        // Each slot is checked against a pool rather than one exact word, since any word from that
        // slot's list is accepted.
        SuggestionResult result = hub.buildSuggestionSet();
        assertEquals(3, result.words.size());
        assertTrue(first.contains(result.words.get(0).word));
        assertTrue(second.contains(result.words.get(1).word));
        assertTrue(third.contains(result.words.get(2).word));
    }
}
