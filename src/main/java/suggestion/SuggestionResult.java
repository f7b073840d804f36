/*
 * A set of suggestions: an ordered word list plus three flags. Each WordEntry holds a word with
 * its previous words, score, kind, dictionary and two further integers. The fields are final, but
 * nothing is copied or checked.
 */
package suggestion;

import java.util.ArrayList;

/**
 * A set of suggested words for the strip.
 */
public final class SuggestionResult {
    /**
     * The caller's ArrayList itself, not a copy, so changes made to it later show here.
     */
    public final ArrayList<WordEntry> words;
    public final boolean willAutoCorrect;
    public final boolean isObsolete;
    public final boolean isPrediction;

    public SuggestionResult(ArrayList<WordEntry> words, boolean willAutoCorrect, boolean isObsolete, boolean isPrediction) {
        this.words = words;
        this.willAutoCorrect = willAutoCorrect;
        this.isObsolete = isObsolete;
        this.isPrediction = isPrediction;
    }

    public static final class WordEntry {
        public final String word;
        public final String prevWords;
        public final int score;
        public final int kind;
        public final String dictionary;
        public final int secondWordIndex;
        public final int autoCommitConfidence;

        /**
         * Stores every value as given, with no range checks on score, kind or the indices.
         */
        public WordEntry(String word, String prevWords, int score, int kind, String dictionary, int secondWordIndex, int autoCommitConfidence) {
            this.word = word;
            this.prevWords = prevWords;
            this.score = score;
            this.kind = kind;
            this.dictionary = dictionary;
            this.secondWordIndex = secondWordIndex;
            this.autoCommitConfidence = autoCommitConfidence;
        }
    }
}
