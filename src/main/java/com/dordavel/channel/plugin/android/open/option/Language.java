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
}
