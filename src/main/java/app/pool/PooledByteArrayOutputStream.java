/*
 * A ByteArrayOutputStream whose backing buffer comes from a ByteArrayPool and goes back to it when
 * grown, closed or finalized.
 */
package app.pool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    /**
     * 缓存池传入
     */
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        buf = this.pool.get(Math.max(size, 256));
    }

    /**
     * 判断容量够不够用
     */
    public final void ensureCapacity(int capacity) {
        if (this.count + capacity <= buf.length) {
            return;
        }
        // Grows to twice the needed size: count 300 plus 300 more needs 600, so at least 1200 is
        // requested, and the old buffer is recycled after copying.
        byte[] newBuf = pool.get((this.count + capacity) * 2);
        System.arraycopy(buf, 0, newBuf, 0, count);
        pool.recycle(buf);
        buf = newBuf;
    }

    @Override
    public void close() throws IOException {
        // buf is null afterwards, so the stream must not be written again; a later finalize passes
        // null, which recycle ignores.
        pool.recycle(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.recycle(buf);
    }

    @Override
    public synchronized void write(int i) {
        this.ensureCapacity(1);
        super.write(i);
    }

    @Override
    public synchronized void write(byte[] bytes, int offset, int len) {
        this.ensureCapacity(len);
        super.write(bytes, offset, len);
    }
}
