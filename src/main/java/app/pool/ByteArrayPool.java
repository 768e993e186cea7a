/*
 * Keeps recycled byte arrays for reuse while their combined length stays within sizeLimit. Each
 * held array is in two lists at once, one in recycle order for evicting the oldest and one sorted
 * by length for best-fit lookup; trim, recycle and get are synchronized.
 */
package app.pool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool {

    /**
     * 从小到大排列
     */
    public static final Comparator<byte[]> sizeComparator = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] o, byte[] t1) {
            return o.length - t1.length;
        }
    };
    /**
     * 按照时间排序的缓存池
     */
    public final List<byte[]> buffersByAge = new ArrayList<byte[]>();
    /**
     * 按照长度排序的缓存池
     */
    public final List<byte[]> buffersBySize = new ArrayList<byte[]>(64);
    /**
     * 当前缓存池大小
     */
    public int currentSize = 0;
    /**
     * 缓存池最大限制
     */
    public final int sizeLimit;

    public ByteArrayPool(int poolSize) {
        this.sizeLimit = poolSize;
    }

    /**
     * 修剪缓存池
     */
    public final synchronized void trim() {
        while (currentSize > sizeLimit) {
            // Evicts oldest first, e.g. limit 100 holding 60 then 50 drops the 60; remove(Object)
            // on arrays matches by identity.
            byte[] arr = buffersByAge.remove(0);
            buffersBySize.remove(arr);
            currentSize -= arr.length;
        }
    }

    /**
     * 回收一个数组
     */
    public synchronized void recycle(byte[] array) {
        if (array != null) {
            // Arrays longer than the whole limit are never kept.
            if (array.length <= sizeLimit) {
                // 回收数组
                buffersByAge.add(array);
                int pos = Collections.binarySearch(buffersBySize, array, sizeComparator);
                if (pos < 0) {
                    // binarySearch returns -(insertion point)-1 when no equal length exists; this
                    // recovers the point so the list stays sorted.
                    pos = -pos - 1;
                }
                buffersBySize.add(pos, array);
                currentSize += array.length;
                trim();
            }
        }
    }

    /**
     * 获取一个数组
     */
    public synchronized byte[] get(int adviseSize) {
        for (int i = 0; i < buffersBySize.size(); i++) {
            byte[] arr = buffersBySize.get(i);
            // The first match is the smallest array at least adviseSize long, so it may be longer
            // than asked; otherwise a fresh exact-size array is made.
            if (arr.length >= adviseSize) {
                currentSize -= arr.length;
                buffersBySize.remove(i);
                buffersByAge.remove(arr);
                return arr;
            }
        }
        return new byte[adviseSize];
    }
}
