package unnamed

import android.graphics.RectF

/** A laid-out box, in the space of the handle positions. */
class LayoutCoordinates(val left: Float, val top: Float, val width: Float, val height: Float)

/** Gives null while nothing is laid out. */
fun interface LayoutHolder {
    fun coordinates(): LayoutCoordinates?
}

/** A selection's two handle positions, packed like [PackedSize]. */
class HandleState(var layoutHolder: LayoutHolder?, var startHandle: Long, var endHandle: Long) {
    fun handlePosition(isStartHandle: Boolean) = if (isStartHandle) startHandle else endHandle
}

object Geometry {
    fun boundsOf(c: LayoutCoordinates) = RectF(c.left, c.top, c.left + c.width, c.top + c.height)
}
