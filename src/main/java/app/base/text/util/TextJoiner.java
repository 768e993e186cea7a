package app.base.text.util;

public class TextJoiner {
    /** Appends each part to sb in order; a null part adds nothing. */
    public static StringBuilder appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb;
    }

    /** The parts joined in order, without separator. */
    public static String join(String... parts) {
        return appendAll(new StringBuilder(), parts).toString();
    }
}
