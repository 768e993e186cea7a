/*
 * Runnable that pauses the wrapper's underlying media player, then records state 207 and playing
 * false; any throwable is logged instead of propagated.
 */
package media.control;

import app.core.DebugLog;

public class PreparePauseTask implements Runnable {
    public final MediaPlayerWrapper player;
    public PreparePauseTask(MediaPlayerWrapper player_) {
        player = player_;
    }

    @Override
    public void run() {
        try{
            player.playerHolder.mediaPlayer.pause();
            // Reached only if pause() returned normally, so the recorded state is left unchanged
            // when pausing fails.
            player.state = 207;
            player.playing = false;
        }catch(Throwable e){
            DebugLog.debugWithError(MediaPlayerWrapper.getLogTag(), "onPrepared error: ", e);
        }
    }
}
