package app.common.text.builder;

public class ErrorResultBuilder {
    /** Joins the two parts into one text. */
    public static String build(String first, String second) {
        return new StringBuilder().append(first).append(second).toString();
    }
}
