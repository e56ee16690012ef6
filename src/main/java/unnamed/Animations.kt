package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay

/** How long one animation frame waits. */
const val FRAME_MILLIS = 16L

/** Runs a slide's timeline, reporting the position on every frame. */
class SlideDispatcher(private val onPosition: (Long) -> Unit) {
    suspend fun dispatch(from: Long, to: Long) {
        var position = from
        onPosition(position)
        while (position != to) {
            delay(FRAME_MILLIS)
            position += (to - position).coerceIn(-FRAME_MILLIS, FRAME_MILLIS)
            onPosition(position)
        }
    }
}

class SlideController(val scrollDispatcher: SlideDispatcher)

/** A linear tween over durationMillis. */
class AnimSpec(val durationMillis: Long)

object AnimationSpecs {
    val alternateSpec = AnimSpec(100)
}

class DpValue(val value: Float) {
    companion object {
        /** Compares as Dp does: bit for bit, so NaN matches NaN and 0 differs from -0. */
        fun isSame(a: Float, b: Float) = a.compareTo(b) == 0
    }
}

/** A float kept as a DpValue in snapshot state. */
open class ValueAnimatable(initial: Float) {
    val valueState: MutableState<Any> = mutableStateOf(DpValue(initial))

    fun snapTo(target: DpValue) {
        valueState.value = target
    }

    /** Steps linearly to target, one frame every FRAME_MILLIS, over the spec's duration. */
    open suspend fun animateTo(target: Float, spec: AnimSpec) {
        val start = (valueState.value as DpValue).value
        val frames = maxOf(1L, spec.durationMillis / FRAME_MILLIS)
        for (i in 1..frames) {
            delay(FRAME_MILLIS)
            valueState.value = DpValue(if (i == frames) target else start + (target - start) * i / frames)
        }
    }
}

/** Entering and leaving an interaction animate over these durations. */
sealed class InteractionEvent(val enterMillis: Long, val exitMillis: Long)
class PressEvent(val timeMillis: Long) : InteractionEvent(15, 150)
class HoverEvent : InteractionEvent(120, 120)
class FocusEvent : InteractionEvent(45, 90)
class DragEvent : InteractionEvent(30, 60)

class ButtonElevationValues(val pressedElevation: Float, val hoveredElevation: Float, val focusedElevation: Float)

class CardElevationValues(
    val pressedElevation: Float,
    val hoveredElevation: Float,
    val focusedElevation: Float,
    val draggedElevation: Float
)

/** Leaving an interaction sets the pace; with none to leave, entering the new one does. */
suspend fun animateElevation(animatable: ValueAnimatable, target: Float, from: InteractionEvent?, to: InteractionEvent) =
    animatable.animateTo(target, AnimSpec(from?.exitMillis ?: to.enterMillis))

class ZoomState(
    val primaryAnimatable: ValueAnimatable?,
    val secondaryAnimatable: ValueAnimatable?,
    val useAlternateSpec: Boolean,
    val animationSpec: AnimSpec
)
