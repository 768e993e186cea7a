package app.pool;

/**
 * A server's answer that failed a request: its status code.
 */
public class ServerResponse {
    public final int statusCode;

    public ServerResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
