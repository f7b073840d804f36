/*
 * Lazily created singleton that routes suggestion-strip events to its senders and builds a
 * fallback suggestion set. The log methods map a strip position (0, 1 or 2) to the item number
 * sent in the event and pass it to SuggestEventSender. Appear and emoji events also need the
 * remote trace flag. buildSuggestionSet picks three common words for the current language, one
 * from each part of a ten-word list, and wraps them in a SuggestionResult.
 */
package suggestevents;

import com.android.inputmethod.core.dictionary.internal.Dictionary;

import listutil.ListUtils;
import subtype.SubtypeManager;
import suggestion.SuggestionResult;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public final class SuggestEventHub {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built hub to other
     * threads.
     */
    public static volatile SuggestEventHub instance;
    public PlainEventSender plainSender;
    public StripEntryTracker stripTracker;
    public SuggestEventSender suggestSender;

    public SuggestEventHub() {
        plainSender = new PlainEventSender();
        // Constructing the tracker runs its one-time config read.
        stripTracker = new StripEntryTracker();
        suggestSender = new SuggestEventSender();
    }

    public static SuggestEventHub getInstance() {
        // The first check skips the lock once the hub exists. The second check, inside the lock,
        // stops two racing threads from each creating a hub.
        if (instance == null) {
            synchronized (SuggestEventHub.class) {
                if (instance == null) {
                    instance = new SuggestEventHub();
                }
            }
        }
        return instance;
    }

    public final void applyLanguage() {
        stripTracker.applyKoreanLanguage();
    }

    public final void refreshLanguage() {
        stripTracker.applyKoreanLanguage();
    }

    public final void ensurePlainSender() {
        Objects.requireNonNull(plainSender);
    }

    /**
     * Maps position to item as 0→2, 1→1, 2→3; a tap at position 0 sends item "2". Any other
     * position logs nothing.
     */
    public final void logDefaultSuggest(int position) {
        switch (position) {
            case 0:
                suggestSender.logDefaultSuggestClick(2);
                break;
            case 1:
                suggestSender.logDefaultSuggestClick(1);
                break;
            case 2:
                suggestSender.logDefaultSuggestClick(3);
                break;
        }

    }

    /**
     * Positions 1 and 2 pass through as the timing value; position 0 and any other value log
     * nothing.
     */
    public final void logSuggestAppearEvent(int position) {
        if (!suggestSender.isTraceEnabled()) return;
        switch (position) {
            case 0:
                break;
            case 1:
                suggestSender.logSuggestAppear(1);
                break;
            case 2:
                suggestSender.logSuggestAppear(2);
                break;
        }

    }

    /**
     * Same gating and pass-through as the appear event: only positions 1 and 2 send a timing.
     */
    public final void logEmojiClickEvent(int position) {
        if (!suggestSender.isTraceEnabled()) return;
	    switch (position) {
	        case 0:
	            break;
	        case 1:
	            suggestSender.logEmojiClick(1);
	            break;
	        case 2:
	            suggestSender.logEmojiClick(2);
	            break;
	    }

    }

    /**
     * Same 0→2, 1→1, 2→3 mapping as the default-suggest clicks, with the flag sent as 1 or 0.
     */
    public final void logSuggestClickEvent(int position, boolean sameWithUserInput) {
        switch (position) {
            case 0:
                suggestSender.logSuggestClick(2, sameWithUserInput?1:0);
                break;
            case 1:
                suggestSender.logSuggestClick(1, sameWithUserInput?1:0);
                break;
            case 2:
                suggestSender.logSuggestClick(3, sameWithUserInput?1:0);
                break;
        }

    }

    public final void resetSuggestSender() {
        SuggestEventSender sender = suggestSender;
        // Clears enabled while holding the sender's own monitor.
        synchronized (sender) {
            sender.enabled = false;
        }
    }

    public final SuggestionResult buildSuggestionSet() {

        // With no current locale, the language stays empty and the final default list is used.
        String language = "";
        Locale locale = SubtypeManager.instance.getCurrentLocale();
        if (locale != null) {
            language = locale.getLanguage();
        }

        // Every branch adds exactly ten words, four, four, one and one, so the picks below can
        // index 0 to 9. On Android, Locale.getLanguage reports Indonesian and Hebrew as "in" and
        // "iw".
        ArrayList<String> wordList = new ArrayList<>();
        if ("in".equals(language) || language.startsWith("in_")) {
            ListUtils.addAll(wordList, "iya", "aku", "ya", "ok");
            ListUtils.addAll(wordList, "oh", "di", "iyo", "y");
            wordList.add("gk");
            wordList.add("apa");
        } else if ("es".equals(language) || language.startsWith("es_")) {
            ListUtils.addAll(wordList, "si", "y", "no", "ya");
            ListUtils.addAll(wordList, "que", "hola", "yo", "pero");
            wordList.add("te");
            wordList.add("a");
        } else if ("pt".equals(language) || language.startsWith("pt_")) {
            ListUtils.addAll(wordList, "eu", "e", "ta", "n\u00e3o");
            ListUtils.addAll(wordList, "oi", "vou", "sim", "to");
            wordList.add("a");
            wordList.add("bom");
        } else if ("de".equals(language) || language.startsWith("de_")) {
            ListUtils.addAll(wordList, "ja", "ich", "ok", "was");
            ListUtils.addAll(wordList, "und", "das", "du", "wie");
            wordList.add("ne");
            wordList.add("aber");
        } else if ("fr".equals(language) || language.startsWith("fr_")) {
            ListUtils.addAll(wordList, "oui", "ok", "je", "tu");
            ListUtils.addAll(wordList, "hhh", "et", "merci", "mais");
            wordList.add("non");
            wordList.add("c'est");
        } else if ("ru".equals(language) || language.startsWith("ru_")) {
            ListUtils.addAll(wordList, "\u044f", "\u0430", "\u043d\u0443", "\u0434\u0430");
            ListUtils.addAll(wordList, "\u043d\u0435", "\u0442\u044b", "\u044d\u0442\u043e", "\u043f\u0440\u0438\u0432\u0435\u0442");
            wordList.add("\u0445\u043e\u0440\u043e\u0448\u043e");
            wordList.add("\u0442\u0430\u043a");
        } else if ("tl".equals(language) || language.startsWith("tl_")) {
            ListUtils.addAll(wordList, "ok", "wala", "di", "ano");
            ListUtils.addAll(wordList, "haha", "i", "sige", "sa");
            wordList.add("hindi");
            wordList.add("may");
        } else if ("ar".equals(language) || language.startsWith("ar_")) {
            ListUtils.addAll(wordList, "\u0644\u0627", "\u0627\u0646\u0627", "\u0627\u064a", "\u0628\u0633");
            ListUtils.addAll(wordList, "\u0645\u0634", "\u0627\u0647", "\u0648\u0627\u0644\u0644\u0647", "\u0627\u0644\u0644\u0647");
            wordList.add("\u0627\u0646\u062a");
            wordList.add("\u0627\u064a\u0647");
        } else if ("iw".equals(language) || language.startsWith("iw_")) {
            ListUtils.addAll(wordList, "\u05d0\u05e0\u05d9", "\u05dc\u05d0", "\u05de\u05d4", "\u05db\u05df");
            ListUtils.addAll(wordList, "\u05d6\u05d4", "\u05d8\u05d5\u05d1", "\u05d0\u05ea", "\u05d0\u05d6");
            wordList.add("\u05d0\u05d1\u05dc");
            wordList.add("\u05d9\u05e9");
        } else if ("fa".equals(language) || language.startsWith("fa_")) {
            ListUtils.addAll(wordList, "\u0633\u0644\u0627\u0645", "\u0645\u0646", "\u0627\u0631\u0647", "\u0646\u0647");
            ListUtils.addAll(wordList, "\u062a\u0648", "\u0628\u0627\u0634\u0647", "\u062e\u0628", "\u0646");
            wordList.add("\u0686\u0631\u0627");
            wordList.add("\u0627\u0632");
        } else if ("ur".equals(language) || language.startsWith("ur_")) {
            ListUtils.addAll(wordList, "\u0627\u0646\u0627", "\u0644\u0627", "\u0645\u0634", "\u0627\u0644\u0644\u0647");
            ListUtils.addAll(wordList, "\u0645", "\u0627", "\u0627\u0646\u062a", "\u0628\u0633");
            wordList.add("\u0637\u0628");
            wordList.add("\u0647\u0648");
        } else {
            ListUtils.addAll(wordList, "I", "ok", "I'm", "no");
            ListUtils.addAll(wordList, "yes", "lol", "oh", "you");
            wordList.add("how");
            wordList.add("hi");
        }

        // One random word from each of the slices 0-2, 3-6 and 7-9
        ArrayList<SuggestionResult.WordEntry> entryList = new ArrayList<>();
        // The three draws cover separate index ranges: 0–2, 3–6 (nextInt(4)+3) and 7–9
        // (nextInt(3)+7). With draws 1, 2 and 2 the default list gives indices 1, 5 and 9, which
        // are "ok", "lol" and "hi". The positions never repeat.
        for (String word : new String[]{wordList.get(new Random().nextInt(3)), wordList.get(new Random().nextInt(4) + 3), wordList.get(new Random().nextInt(3) + 7)}) {
            // Each word becomes an entry tagged as coming from the application-defined dictionary.
            entryList.add(new SuggestionResult.WordEntry(word, null, Integer.MAX_VALUE, 6, Dictionary.DICTIONARY_APPLICATION_DEFINED, -1, -1));
        }
        return new SuggestionResult(entryList, false, false, false);
    }
}
