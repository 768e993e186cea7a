package app.common.text.builder;

/**
 * String helpers for log lines and messages.
 */
public class ErrorResultBuilder {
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
