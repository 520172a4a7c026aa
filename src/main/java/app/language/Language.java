/*
 * Lists the supported languages with their locale codes, and maps a code back to its language.
 */
package app.language;

public enum Language {
    ENGLISH("en"),
    SPANISH("es"),
    FRENCH("fr"),
    GERMAN("de"),
    NONE("");

    String code;

    Language(String code) { this.code = code; }

    /**
     * Unknown codes, empty codes and null all return NONE.
     */
    static Language fromCode(String code) {
        for (int i = 0; i < Language.values().length; i++) {
            if (Language.values()[i].code.equals(code))
                return Language.values()[i];
        }
        return NONE;
    }
}
