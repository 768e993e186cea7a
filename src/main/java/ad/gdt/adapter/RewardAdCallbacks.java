/*
 * Mutable state shared by one reward video wrapper and its SDK listener.
 */
package ad.gdt.adapter;

import app.ad.api.AdShowCallback;
import app.ad.api.AdInteractionListener;

public class RewardAdCallbacks {

	public AdShowCallback adCallback;

	public AdInteractionListener eventCallback;
	public boolean rewarded;
}
