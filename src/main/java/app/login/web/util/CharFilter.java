package app.login.web.util;

/**
 * The characters a real name may hold: Chinese characters and the middle dot of transcribed names.
 */
public class CharFilter {
    public static boolean isAllowed(char c) {
        return (c >= '\u4e00' && c <= '\u9fa5') || c == '\u00b7';
    }
}
