/*
 * Abstract player base with one public field per listener type from PlayerListeners; the fields
 * start null and nothing here invokes them.
 */
package media.control;

/**
 * Base player supporting player listener.
 */
public abstract class PlayerBase implements PlayerListeners {
    public ProgressListener progressListener;
    public PrepareListener prepareListener;
    public CompletionListener completionListener;
    public ErrorListener errorListener;
    public StateListener stateListener;
    public SeekListener seekListener;
    public BufferListener bufferListener;

}
