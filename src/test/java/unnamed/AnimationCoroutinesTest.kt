/*
 * Runs the slide, zoom and value animation coroutines against recording doubles. It checks the
 * steps they emit, which animatable they drive and which spec they pick from the last interaction.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

/** Records the specs it is animated with; steps for real only when asked. */
class RecordingAnimatable(initial: Float, private val step: Boolean = false) : ValueAnimatable(initial) {
    /**
     * Every spec passed to animateTo, in call order; snapTo adds none.
     */
    val specs = mutableListOf<AnimSpec>()
    val current get() = (valueState.value as DpValue).value

    override suspend fun animateTo(target: Float, spec: AnimSpec) {
        specs += spec
        // Without step the value jumps straight to the target, so no timed animation runs.
        if (step) super.animateTo(target, spec) else snapTo(DpValue(target))
    }
}

class AnimationCoroutinesTest {
    @Test fun slidesForwardAndBack() = runBlocking {
        val seen = mutableListOf<Long>()
        val controller = SlideController(SlideDispatcher { seen += it })
        SlideCoroutine.performSlide(false, controller, 40)
        // Forward goes from 0 in steps of 16, with the last step cut to the end at 40; back
        // mirrors it from 40 down to 0.
        assertEquals(listOf(0L, 16, 32, 40), seen)
        seen.clear()
        SlideCoroutine.performSlide(true, controller, 40)
        assertEquals(listOf(40L, 24, 8, 0), seen)
    }

    @Test fun animatesChosenAnimatable() = runBlocking<Unit> {
        val spec = AnimSpec(48)
        val primary = RecordingAnimatable(0f, step = true)
        val secondary = RecordingAnimatable(0f, step = true)
        val start = System.nanoTime()
        ZoomAnimationCoroutine.performZoomAnimation(ZoomState(primary, secondary, false, spec), 2f, 0)
        // When stepping for real, a 48 ms spec must take at least 48,000,000 ns.
        assertTrue(System.nanoTime() - start >= 48_000_000)
        assertEquals(listOf(spec), primary.specs)
        assertEquals(2f, primary.current)
        // With the flag set and index 1, the secondary animatable takes the target with
        // AnimationSpecs.alternateSpec instead of the given spec.
        ZoomAnimationCoroutine.performZoomAnimation(ZoomState(primary, secondary, true, spec), 3f, 1)
        assertEquals(listOf(AnimationSpecs.alternateSpec), secondary.specs)
        assertEquals(3f, secondary.current)
        // Without a secondary, index 1 animates nothing: the primary keeps one spec and the value
        // 2.
        ZoomAnimationCoroutine.performZoomAnimation(ZoomState(primary, null, false, spec), 5f, 1)
        assertEquals(1, primary.specs.size)
        assertEquals(2f, primary.current)
    }

    private fun run(from: Float, to: Float, spring: Boolean, values: Any?, index: Int) =
        RecordingAnimatable(from).also {
            // Uses PressEvent(0) as the new interaction and checks that the value ends at to,
            // whichever spec is chosen.
            runBlocking { ValueAnimationCoroutine.performValueAnimation(it, to, spring, values, PressEvent(0), index) }
            assertEquals(to, it.current)
        }

    @Test fun picksSpecFromLastInteraction() {
        val same = RecordingAnimatable(3f)
        val before = same.valueState.value
        runBlocking { ValueAnimationCoroutine.performValueAnimation(same, 3f, true, null, HoverEvent(), 0) }
        // A target equal to the current value must leave the state object untouched.
        assertSame(before, same.valueState.value)
        // Without spring the value still reaches 5 but records no spec, so it snaps rather than
        // animates.
        assertEquals(0, run(1f, 5f, false, null, 0).specs.size)
        val card = CardElevationValues(6f, 4f, 3f, 8f)
        val button = ButtonElevationValues(6f, 2f, 3f)
        // Leaving press, hover, focus, drag; then no match, so entering the press sets the pace.
        val cases = listOf(6f to card, 4f to card, 3f to card, 8f to card, 7f to card, 6f to button, 2f to button, 3f to button, 5f to button)
        // The duration depends on which stored value equals from. Card values 6, 4, 3 and 8 give
        // 150, 120, 90 and 60 ms, while 7 matches none and gives 15.
        val millis = cases.map { (from, values) -> run(from, 10f, true, values, if (values === button) 0 else 1).specs.single().durationMillis }
        assertEquals(listOf(150L, 120, 90, 60, 15, 150, 120, 90, 15), millis)
    }
}
