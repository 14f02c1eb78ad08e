// Stand-in for androidx.emoji:emoji's EmojiCompat (not served by the registry). The emoji font is
// fetched from the device's font provider, which is not here: text keeps the platform's own emoji.
package androidx.emoji.text;

public class EmojiCompat {
    private static volatile EmojiCompat sInstance;

    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(Config config) {
        sInstance = new EmojiCompat(config);
        return sInstance;
    }

    public abstract static class Config {
        boolean replaceAll;

        public Config setReplaceAll(boolean replaceAll) {
            this.replaceAll = replaceAll;
            return this;
        }
    }
}
