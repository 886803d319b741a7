/*
 * A static lookup from int string ids to the SDK's English UI texts.
 */
package app.ads;

import android.util.SparseArray;

/**
 * The SDK's own user-visible strings, by id. Only English texts are kept; every language falls
 * back to them.
 */
public final class LocalizedStrings {
    /** Label shown next to the play icon of a promoted app. */
    public static final int INSTALL = 23;
    /** Offerwall loading box. */
    public static final int LOADING = 25;
    /** Notification channel of app alerts: name and description. */
    public static final int ALERT_CHANNEL_NAME = 32;
    public static final int ALERT_CHANNEL_DESCRIPTION = 33;
    /** The SDK's own default banner: its text and its button label. */
    public static final int BANNER_TEXT = 40;
    public static final int BANNER_BUTTON = 41;

    /**
     * Filled once in the static block; SparseArray keys the int ids without boxing them.
     */
    private static final SparseArray<String> ENGLISH = new SparseArray<>();

    static {
        ENGLISH.put(INSTALL, "Install");
        ENGLISH.put(LOADING, "Loading\u2026");
        ENGLISH.put(ALERT_CHANNEL_NAME, "App alerts");
        ENGLISH.put(ALERT_CHANNEL_DESCRIPTION, "Messages from the developer of this app");
        ENGLISH.put(BANNER_TEXT, "Discover more free apps");
        ENGLISH.put(BANNER_BUTTON, "More apps");
    }

    /**
     * No instances; everything is static.
     */
    private LocalizedStrings() {
    }

    /**
     * Returns the text for id in the given language (ISO 639 code), or "" for an unknown id.
     */
    public static String get(int id, String language) {
        // The language is not consulted, so get(LOADING, "de") returns "Loading…"; an id that was
        // never put, such as 24, gets the default "".
        return ENGLISH.get(id, "");
    }
}
