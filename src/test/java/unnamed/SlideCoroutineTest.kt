package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class SlideCoroutineTest {
    @Test fun slidesForwardAndBack() = runBlocking {
        val seen = mutableListOf<Long>()
        val controller = SlideController(SlideDispatcher { seen += it })
        SlideCoroutine.performSlide(false, controller, 40)
        assertEquals(listOf(0L, 16, 32, 40), seen)
        seen.clear()
        SlideCoroutine.performSlide(true, controller, 40)
        assertEquals(listOf(40L, 24, 8, 0), seen)
    }
}
