/*
 * A static map from integer id to interaction, plus a nextId counter that starts at 0.
 */
package ad.interaction;

import java.util.HashMap;
import java.util.Map;

//用于登记AbstractInteraction实例
public class InteractionRegistry {
    public static Map<Integer, AbstractInteraction> interactions = new HashMap<>();
    public static int nextId = 0;
}
