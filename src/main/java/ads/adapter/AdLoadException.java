/*
 * Checked exception whose message is the SDK's load error text; loaders attach it as the cause of
 * an AdException.
 */
package ads.adapter;

public class AdLoadException extends Exception {
    public AdLoadException(int code, String message) {
        super(message);
    }
}
