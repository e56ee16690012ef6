/*
 * Reads flatbuffer vtable entries. a returns a field's 16-bit offset, or 0 when the vtable is too
 * short to hold that field.
 */
package unnamed;

import java.nio.ByteBuffer;

/** A flatbuffer table: d its position, e its vtable, f the vtable size in bytes, g the buffer. */
public class ym0 {
    public int d;
    public int e;
    public int f;
    public ByteBuffer g;

    /** The field's offset from d, read from the vtable; 0 when the field is absent. */
    public final int a(int i) {
        // For example, with f = 8 the index 6 is read from the vtable, while 8 or more returns 0.
        if (i < this.f) {
            return this.g.getShort(this.e + i);
        }
        return 0;
    }
}
