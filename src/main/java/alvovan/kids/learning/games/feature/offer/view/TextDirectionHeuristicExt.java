/*
 * Supplies DOMINANT_LTR, a text-direction heuristic that decides by counting characters: it
 * tallies the left-to-right and right-to-left directionality classes in a range and picks
 * whichever occurs more often. A tie, including text with neither kind, falls back to
 * left-to-right. TextDirectionHeuristicInternal checks the range, asks its algorithm for one of
 * three states and turns that state into a boolean.
 */
package alvovan.kids.learning.games.feature.offer.view;

import androidx.core.text.TextDirectionHeuristicCompat;

public final class TextDirectionHeuristicExt {
    /**
     * The three states also serve as indexes into the counting array in checkRtl, so they must
     * stay 0, 1 and 2.
     */
    private static final int STATE_RTL = 0;
    private static final int STATE_LTR = 1;
    private static final int STATE_UNKNOWN = 2;
    public static final TextDirectionHeuristicCompat DOMINANT_LTR =
            new TextDirectionHeuristicInternal(DominantDirection.INSTANCE, false);

    private interface TextDirectionAlgorithm {
        int checkRtl(CharSequence text, int start, int count);
    }

    private static class DominantDirection implements TextDirectionAlgorithm {
        static final DominantDirection INSTANCE = new DominantDirection();

        public int checkRtl(CharSequence cs, int start, int count) {
            int result = STATE_UNKNOWN;
            // Holds one counter per state, indexed by the value isRtlTextOrFormat returns.
            int[] resultCount = new int[3];
            int end = start + count;
            for (int i = start; i < end; i++) {
                // Given three Latin letters and two Arabic letters, the counts end at LTR 3 and
                // RTL 2, so the result is LTR; digits, spaces and punctuation fall into the
                // unknown slot and never sway the vote.
                resultCount[isRtlTextOrFormat(Character.getDirectionality(cs.charAt(i)))]++;
            }

            // Choose whichever direction occurred more.
            if (resultCount[STATE_LTR] > resultCount[STATE_RTL]) {
                result = STATE_LTR;
            } else if (resultCount[STATE_RTL] > resultCount[STATE_LTR]) {
                result = STATE_RTL;
            } else {
                result = STATE_UNKNOWN;
            }

            return result;
        }
    }

    /**
     * Maps a Java directionality class to a state, counting embedding and override marks along
     * with the strong letters of each direction; every other class, such as digits or whitespace,
     * becomes unknown.
     */
    private static int isRtlTextOrFormat(int directionality) {
        switch (directionality) {
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                return STATE_LTR;
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                return STATE_RTL;
            default:
                return STATE_UNKNOWN;
        }
    }

    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    static class TextDirectionHeuristicInternal implements TextDirectionHeuristicCompat {
        private final TextDirectionAlgorithm mAlgorithm;
        private final boolean mDefaultIsRtl;

        TextDirectionHeuristicInternal(TextDirectionAlgorithm algorithm,
                boolean defaultIsRtl) {
            mAlgorithm = algorithm;
            mDefaultIsRtl = defaultIsRtl;
        }

        private boolean doCheck(CharSequence text, int start, int count) {
            // An unknown result defers to the fallback chosen at construction.
            switch (mAlgorithm.checkRtl(text, start, count)) {
                case STATE_RTL:
                    return true;
                case STATE_LTR:
                    return false;
                default:  // STATE_UNKNOWN
                    return defaultIsRtl();
            }
        }

        boolean defaultIsRtl() {
            return mDefaultIsRtl;
        }

        @Override
        public boolean isRtl(CharSequence text, int start, int count) {
            // Rejects a null text or a range running past its end; text of length 5 with start 3
            // and count 3 fails because 5 - 3 < 3.
            if (text == null || start < 0 || count < 0
                    || text.length() - count < start) {
                throw new IllegalArgumentException();
            }
            // With no algorithm, every valid range gets the fallback direction.
            if (mAlgorithm == null) {
                return defaultIsRtl();
            }
            return doCheck(text, start, count);
        }

        @Override
        public boolean isRtl(char[] array, int start, int count) {
            return false;
        }
    }
}
