/*
 * Moves an elevation animatable to a target value, either by snapping or by animating. Nothing
 * happens when the current value already matches the target. For an animated move it first finds
 * the interaction whose elevation equals the current value: button elevations for caseIndex 0,
 * otherwise card elevations, which also include the dragged elevation. It then passes that
 * interaction to animateElevation as the previous one, together with the given spec.
 */
package unnamed

object ValueAnimationCoroutine {
    suspend fun performValueAnimation(
        animatable: ValueAnimatable,
        targetValue: Float,
        useSpring: Boolean,
        initialValue: Any?,
        animationSpec: InteractionEvent,
        caseIndex: Int
    ) {
        val currentValue = (animatable.valueState.value as DpValue).value

        if (!DpValue.isSame(currentValue, targetValue)) {
            if (!useSpring) {
                animatable.snapTo(DpValue(targetValue))
            } else {
                // Work out which interaction the current value belongs to
                val lastInteraction: InteractionEvent? = when(caseIndex) {
                    0 -> {
                        val elevations = (initialValue as ButtonElevationValues)
                        // The checks run in order, so a value equal to both the pressed and the
                        // hovered elevation is reported as a press.
                        when {
                            DpValue.isSame(currentValue, elevations.pressedElevation) -> PressEvent(0L)
                            DpValue.isSame(currentValue, elevations.hoveredElevation) -> HoverEvent()
                            DpValue.isSame(currentValue, elevations.focusedElevation) -> FocusEvent()
                            else -> null
                        }
                    }
                    else -> {
                        val elevations = (initialValue as CardElevationValues)
                        when {
                            DpValue.isSame(currentValue, elevations.pressedElevation) -> PressEvent(0L)
                            DpValue.isSame(currentValue, elevations.hoveredElevation) -> HoverEvent()
                            DpValue.isSame(currentValue, elevations.focusedElevation) -> FocusEvent()
                            DpValue.isSame(currentValue, elevations.draggedElevation) -> DragEvent()
                            else -> null
                        }
                    }
                }
                // A null lastInteraction means the current value matched none of the listed
                // interaction elevations.
                animateElevation(animatable, targetValue, lastInteraction, animationSpec)
            }
        }

    }
}
