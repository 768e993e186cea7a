/*
 * Callback that receives two strings together in one call.
 */
package app.pay.util;

public interface PairListener {
    void accept(String first, String second);
}
