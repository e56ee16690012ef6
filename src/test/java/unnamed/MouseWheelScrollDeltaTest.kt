package unnamed

import org.junit.Assert.*
import org.junit.Test

class MouseWheelScrollDeltaTest {
    private fun off(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @Test fun mergesAndAgrees() {
        val merged = MouseWheelScrollDelta(off(1f, 2f), 10, true).merge(MouseWheelScrollDelta(off(0.5f, -3f), 20, false))
        val expected = MouseWheelScrollDelta(off(1.5f, -1f), 20, true)
        assertEquals(expected, merged)
        assertEquals(expected.hashCode(), merged.hashCode())
        assertNotEquals(MouseWheelScrollDelta(off(1.5f, -1f), 20, false), merged)
        assertEquals("MouseWheelScrollDelta(value=Offset(1.5, -1.0), timeMillis=20, shouldApplyImmediately=true)", merged.toString())
    }
}
