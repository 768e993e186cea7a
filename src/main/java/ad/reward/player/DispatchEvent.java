/*
 * Carries one player event to EventDispatcher: the type string picks the route, stats holds the
 * progress numbers, and payload and closeReason are set only by senders whose route reads them.
 */
package ad.reward.player;

import ad.kit.sdk.AdItem;
import app.dsp.report.ValueSource;

public class DispatchEvent implements ValueSource {
    public String type;
    public ProgressStats stats;
    public AdItem payload;
    public int closeReason;

    /**
     * The values land in stats as duration to totalCount, position to watchedCount, state to
     * replayCount and the mute flag to finished.
     */
    public DispatchEvent(String type, int duration, int position, int state, boolean isMute) {
        this.type = type;
        this.stats = new ProgressStats();
        this.stats.totalCount = duration;
        this.stats.watchedCount = position;
        this.stats.replayCount = state;
        this.stats.finished = isMute;
    }

    @Override
    public String getValue() {
        return this.type;
    }
}
