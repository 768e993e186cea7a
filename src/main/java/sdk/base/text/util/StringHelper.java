package sdk.base.text.util;

public class StringHelper {
    public static String append(String a, String b) {
        return a + b;
    }

    public static String join(String a, String separator, String b) {
        return a + separator + b;
    }
}
