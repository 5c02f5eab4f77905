/*
 * Each constant carries its code; lookup and toString both go through that code, not the
 * constant's name.
 */
package com.dordavel.channel.plugin.android.open.option;

/**
 * A language the plugin's texts can be shown in, with its ISO 639-1 code.
 */
public enum Language {
    KOREAN("ko"),
    ENGLISH("en"),
    JAPANESE("ja");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    /** The ISO 639-1 code, e.g. "ko". */
    public String getCode() {
        return code;
    }

    /** The language with the code, or null when there is none. */
    public static Language fromCode(String code) {
        // Exact, case-sensitive match over the constants: "ko" gives KOREAN, while "KO" or null
        // gives null.
        for (Language language : values()) {
            if (language.code.equals(code)) {
                return language;
            }
        }
        return null;
    }

    /** The code, as the chat server and app modules take it. */
    @Override
    public String toString() {
        // String building therefore yields "ko", while name() still gives "KOREAN".
        return code;
    }
}
