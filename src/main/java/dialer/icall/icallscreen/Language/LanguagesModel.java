/*
 * Holds one language entry, set once in the constructor: a code matched against the saved
 * preference, a flag string and a display name.
 */
package dialer.icall.icallscreen.Language;

public class LanguagesModel {
    private String languageCode;
    private String flag;
    private String name;

    public LanguagesModel(String languageCode, String flag, String name) {
        this.languageCode = languageCode;
        this.flag = flag;
        this.name = name;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }
}
