/*
 * Plain holder pairing an int type with a list of URL strings and an enabled flag.
 */
package ad.reward.player;

import java.util.List;

public class ClickResult {
    public int type;
    public List<String> urls;
    public boolean enabled;
}
