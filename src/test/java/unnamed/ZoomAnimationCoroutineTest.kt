package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class ZoomAnimationCoroutineTest {
    @Test fun animatesChosenAnimatable() = runBlocking {
        val spec = AnimSpec(48)
        val primary = RecordingAnimatable(0f, step = true)
        val secondary = RecordingAnimatable(0f, step = true)
        val start = System.nanoTime()
        ZoomAnimationCoroutine.performZoomAnimation(ZoomState(primary, secondary, false, spec), 2f, 0)
        assertTrue(System.nanoTime() - start >= 48_000_000)
        assertEquals(listOf(spec), primary.specs)
        assertEquals(2f, primary.current)
        ZoomAnimationCoroutine.performZoomAnimation(ZoomState(primary, secondary, true, spec), 3f, 1)
        assertEquals(listOf(AnimationSpecs.alternateSpec), secondary.specs)
        assertEquals(3f, secondary.current)
        ZoomAnimationCoroutine.performZoomAnimation(ZoomState(primary, null, false, spec), 5f, 1)
        assertEquals(1, primary.specs.size)
        assertEquals(2f, primary.current)
    }
}
