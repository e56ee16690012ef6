/*
 * Animates one of the zoom state's two animatables to a target value: caseIndex 0 uses the primary
 * one and any other value the secondary one. A null animatable returns without animating, and
 * useAlternateSpec swaps in AnimationSpecs.alternateSpec.
 */
package unnamed

object ZoomAnimationCoroutine {
    suspend fun performZoomAnimation(zoomState: ZoomState, targetValue: Float, caseIndex: Int) {
        when (caseIndex) {
            0 -> {
                val animatable = zoomState.primaryAnimatable ?: return
                animatable.animateTo(targetValue, if (zoomState.useAlternateSpec) AnimationSpecs.alternateSpec else zoomState.animationSpec)
            }
            else -> {
                val animatable = zoomState.secondaryAnimatable ?: return
                animatable.animateTo(targetValue, if (zoomState.useAlternateSpec) AnimationSpecs.alternateSpec else zoomState.animationSpec)
            }
        }
    }

}
