/*
 * Dispatches a slide lasting slideDurationMillis, swapping the start and end arguments (0 and the
 * duration) when reverse is true.
 */
package unnamed

object SlideCoroutine {
    suspend fun performSlide(reverse: Boolean, controller: SlideController, slideDurationMillis: Long) {
        if (!reverse) {
            controller.scrollDispatcher.dispatch(0L, slideDurationMillis)
        } else {
            controller.scrollDispatcher.dispatch(slideDurationMillis, 0L)
        }
    }
}
