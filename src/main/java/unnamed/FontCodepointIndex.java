/*
 * Reads one entry out of a binary buffer by following stored int offsets. getTable locates the
 * entry at position index inside a vector reached through table.a, and points a per-thread do0 at
 * it. codepointAt and toString then read int fields out of that entry. Each getTable call on a
 * thread overwrites the same do0, so a result is only good until the next call on that thread.
 * This is why toString fetches the entry again before each field it reads.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FontCodepointIndex {
    /**
     * Raw ThreadLocal shared by every instance. It holds the one do0 that getTable rewrites on
     * each call from the current thread.
     */
    public static final ThreadLocal bufferCache = new ThreadLocal<>();
    public volatile int cachedOffset = 0;
    /**
     * Its a field is read as an eo0 on every getTable call to find the entry vector.
     */
    public final v3 table;
    public final int index;

    public FontCodepointIndex(int index, v3 table) {
        this.table = table;
        this.index = index;
    }

    /**
     * Returns 0 when a(16) yields 0. Otherwise the int at vectorField is a forward offset to the
     * vector. Elements begin 4 bytes past that position because the first int is the length that
     * toString reads. Example: vectorField 100 holding 20 puts element 0 at 124, so j = 2 reads
     * 132.
     */
    public final int codepointAt(int j) {
        ym0 o = getTable();
        int offset = o.a(16);
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) o.g;
            int vectorField = offset + o.d;
            return buffer.getInt(j * 4 + (buffer.getInt(vectorField) + vectorField + 4));
        }
        return 0;
    }

    public final do0 getTable() {
        ThreadLocal bufferCache2 = bufferCache;
        do0 localTable = (do0) bufferCache2.get();
        if (localTable == null) {
            localTable = new do0();
            bufferCache2.set(localTable);
        }
        ym0 list = (eo0) this.table.a;
        int offset = list.a(6);
        if (offset != 0) {
            int j = offset + list.d;
            // Adding 4 skips the vector's length int, so vectorLocation is element 0.
            int vectorLocation = ((ByteBuffer) list.g).getInt(j) + j + 4;
            int j2 = this.index * 4 + vectorLocation;
            // Each element is an offset relative to its own slot. Example: index 3 with
            // vectorLocation 200 gives j2 = 212; if 212 holds 40, the entry starts at 252.
            int indirectLocation = ((ByteBuffer) list.g).getInt(j2) + j2;
            ByteBuffer byteBuffer = (ByteBuffer) list.g;
            localTable.g = byteBuffer;
            if (byteBuffer != null) {
                localTable.d = indirectLocation;
                // e is the entry position minus the signed int stored at it. f takes the short
                // stored at e.
                int vtable = localTable.e = indirectLocation - byteBuffer.getInt(indirectLocation);
                localTable.f = ((ByteBuffer) localTable.g).getShort(vtable);
                return localTable;
            }
            // With no buffer, the offsets are zeroed so values from an earlier call on this thread
            // are not reused.
            localTable.d = 0;
            localTable.e = 0;
            localTable.f = 0;
        }
        return localTable;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        ym0 o = getTable();
        // The id is a plain int at field slot 4, printed in hex, or 0 when absent.
        int offset = o.a(4);
        sb.append(Integer.toHexString(offset != 0 ? ((ByteBuffer) o.g).getInt(offset + o.d) : 0));
        sb.append(", codepoints:");
        ym0 o2 = getTable();
        int offset2 = o2.a(16);
        int vectorLength = 0;
        if (offset2 != 0) {
            int j = offset2 + o2.d;
            // Unlike codepointAt, no 4 is added here, so this position holds the vector length.
            int vectorLocation = ((ByteBuffer) o2.g).getInt(j) + j;
            vectorLength = ((ByteBuffer) o2.g).getInt(vectorLocation);
        }
        for (int j2 = 0; j2 < vectorLength; j2++) {
            sb.append(Integer.toHexString(codepointAt(j2)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
