/*
 * Hand-builds a little-endian FlatBuffers-style buffer to check that FontCodepointIndex reads
 * present and absent fields. It also checks that MouseWheelScrollDelta merges and compares by
 * value.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.*
import org.junit.Test

class LibraryPiecesTest {
    @Test fun readsItemsAndAbsentField() {
        val bb = ByteBuffer.allocate(84).order(ByteOrder.LITTLE_ENDIAN)
        fun s(vararg p: Int) { for (k in p.indices step 2) bb.putShort(p[k], p[k + 1].toShort()) }
        fun i(vararg p: Int) { for (k in p.indices step 2) bb.putInt(p[k], p[k + 1]) }
        // List: vtable at 0 (field 6 at +4), table at 8, vector of two item offsets at 16.
        s(0, 8, 2, 8, 4, 0, 6, 4)
        // The table's first int, 8, points back to the vtable at 8 - 8 = 0. The vector's relative
        // entries 32 and 52 put the items at 20 + 32 = 52 and 24 + 52 = 76.
        i(8, 8, 12, 4, 16, 2, 20, 32, 24, 52)
        // Item A: vtable at 28 (id at +4, codepoints at +8), table at 52, codepoints at 64.
        s(28, 18, 32, 4, 44, 8)
        i(52, 24, 56, 0x1F600, 60, 4, 64, 2, 68, 0x41, 72, 0x1F44D)
        // Item B: vtable at 46 only 6 bytes long, so codepoints (16) lies outside it.
        s(46, 6, 50, 4)
        i(76, 30, 80, 0x2A)
        val list = eo0().apply { g = bb; d = 8; e = 0; f = 8 }
        val a = FontCodepointIndex(0, v3(list))
        assertEquals(0x1F44D, a.codepointAt(1))
        assertTrue(a.toString().endsWith(", id:1f600, codepoints:41 1f44d "))
        val b = FontCodepointIndex(1, v3(list))
        // Item B has no codepoints field, so a lookup gives 0 and toString lists none.
        assertEquals(0, b.codepointAt(0))
        assertTrue(b.toString().endsWith(", id:2a, codepoints:"))
    }

    private fun off(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @Test fun mergesAndAgrees() {
        // Merging adds the offsets (1 + 0.5 and 2 - 3), takes the later time 20 and keeps the
        // first delta's flag, true.
        val merged = MouseWheelScrollDelta(off(1f, 2f), 10, true).merge(MouseWheelScrollDelta(off(0.5f, -3f), 20, false))
        val expected = MouseWheelScrollDelta(off(1.5f, -1f), 20, true)
        assertEquals(expected, merged)
        assertEquals(expected.hashCode(), merged.hashCode())
        assertNotEquals(MouseWheelScrollDelta(off(1.5f, -1f), 20, false), merged)
        assertEquals("MouseWheelScrollDelta(value=Offset(1.5, -1.0), timeMillis=20, shouldApplyImmediately=true)", merged.toString())
    }
}
