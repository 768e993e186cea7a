package app.common.text.builder;

/**
 * String helpers: the JSON answers to the page in pieces (a start, a value, an end), and log lines
 * and messages.
 */
public class ErrorResultBuilder {

    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder beginWith(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
