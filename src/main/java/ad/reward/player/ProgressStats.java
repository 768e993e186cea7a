/*
 * Holds the counters sent with each report; rate and multiplier start at 1, and cachedPercent
 * starts at -1, which getPercent treats as not yet computed.
 */
package ad.reward.player;

public class ProgressStats {
    public int cachedPercent;
    public int replayCount;
    public int skipCount;
    public int closeCount;
    public int clickCount;
    public int errorCount;
    public int watchedCount; // 播放到的位置
    public int multiplier;
    public int rate;
    public int totalCount;
    public boolean finished;

    public ProgressStats() {
        rate = 1;
        multiplier = 1;
        cachedPercent = -1;
    }

    /**
     * The percent is computed once and cached, so later changes to totalCount or watchedCount are
     * not seen. Example: 12000 of 30000 gives 40, 31000 of 30000 gives 103 and is clamped to 100,
     * and a zero on either side gives 0.
     */
    public int getPercent() {
        if (cachedPercent != -1) {
            return cachedPercent;
        }
        final int duration = this.totalCount;
        final int pos = this.watchedCount;
        if (duration == 0 || pos == 0) {
            cachedPercent = 0;
        } else {
            cachedPercent = pos * 100 / duration;
            cachedPercent = Math.min(cachedPercent, 100);
        }
        return cachedPercent;
    }
}
