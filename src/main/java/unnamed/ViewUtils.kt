/*
 * Builds and caches vector drawing nodes and holds several small view and coroutine helpers.
 * addChildren copies a spec tree into mutable group and path nodes, recursing into groups.
 * rememberVectorPainter calls it again only when the image's generation or the density changes,
 * keeping the painter in the composer's remembered slot. findViewTreeOwner walks up the view
 * parents looking for a tagged owner, and isPointInBounds tests a packed handle offset against
 * layout bounds. withTimeoutOrNull suspends the caller in a TimeoutJob, and runCoroutineBlocking
 * arms that job's timeout and runs the block; the result is null when that job's own timeout
 * fires.
 */
@file:JvmName("ViewUtils")

package unnamed

import android.graphics.Path
import android.view.View
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import org.xmlpull.v1.XmlPullParser
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Each child is inserted at the same index it has in the source, so node order matches spec order;
 * a group's own children are filled recursively before the group is inserted into target.
 */
fun addChildren(target: VectorGroupNode, source: VectorGroupSpec) {
    var i = 0
    val size: Int = source.children.size
    while (i < size) {
        val child = source.children[i]
        if (child is VectorPathSpec) {
            val pathNode = VectorPathNode()
            pathNode.pathData = child.pathData
            pathNode.isPathDirty = true
            pathNode.invalidate()
            // A fillType of 1 selects even-odd filling; any other value gives winding.
            pathNode.path.androidPath.setFillType(if (child.fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING)
            pathNode.invalidate()
            pathNode.invalidate()
            pathNode.fill = child.fill
            pathNode.invalidate()
            pathNode.fillAlpha = child.fillAlpha
            pathNode.invalidate()
            pathNode.stroke = child.stroke
            pathNode.invalidate()
            pathNode.strokeAlpha = child.strokeAlpha
            pathNode.invalidate()
            pathNode.strokeLineWidth = child.strokeLineWidth
            // Each stroke property also sets isStrokeDirty, and each trim property below sets
            // isTrimPathDirty, in addition to the invalidate that follows every assignment.
            pathNode.isStrokeDirty = true
            pathNode.invalidate()
            pathNode.strokeLineCap = child.strokeLineCap
            pathNode.isStrokeDirty = true
            pathNode.invalidate()
            pathNode.strokeLineJoin = child.strokeLineJoin
            pathNode.isStrokeDirty = true
            pathNode.invalidate()
            pathNode.strokeLineMiter = child.strokeLineMiter
            pathNode.isStrokeDirty = true
            pathNode.invalidate()
            pathNode.trimPathStart = child.trimPathStart
            pathNode.isTrimPathDirty = true
            pathNode.invalidate()
            pathNode.trimPathEnd = child.trimPathEnd
            pathNode.isTrimPathDirty = true
            pathNode.invalidate()
            pathNode.trimPathOffset = child.trimPathOffset
            pathNode.isTrimPathDirty = true
            pathNode.invalidate()
            target.insertAt(i, pathNode)
        } else if (child is VectorGroupSpec) {
            val groupNode = VectorGroupNode()
            groupNode.name = child.name
            groupNode.invalidate()
            groupNode.rotation = child.rotation
            // Every transform property (rotation, scale, translation and pivot) sets isMatrixDirty
            // when it is assigned.
            groupNode.isMatrixDirty = true
            groupNode.invalidate()
            groupNode.scaleX = child.scaleX
            groupNode.isMatrixDirty = true
            groupNode.invalidate()
            groupNode.scaleY = child.scaleY
            groupNode.isMatrixDirty = true
            groupNode.invalidate()
            groupNode.translationX = child.translationX
            groupNode.isMatrixDirty = true
            groupNode.invalidate()
            groupNode.translationY = child.translationY
            groupNode.isMatrixDirty = true
            groupNode.invalidate()
            groupNode.pivotX = child.pivotX
            groupNode.isMatrixDirty = true
            groupNode.invalidate()
            groupNode.pivotY = child.pivotY
            groupNode.isMatrixDirty = true
            groupNode.invalidate()
            groupNode.clipPathData = child.clipPathData
            groupNode.isClipPathDirty = true
            groupNode.invalidate()
            // The recursion depth follows how deeply groups are nested in the spec.
            addChildren(groupNode, child)
            target.insertAt(i, groupNode)
        }
        i++
    }
}

fun findViewTreeOwner(view: View): ModelStoreOwner? {
    // The search starts at the view itself, so a tag on the view wins over any on its ancestors;
    // null is returned once the parent chain ends without a ModelStoreOwner tag.
    var current: View? = view
    while (current != null) {
        val owner = current.getTag(ResourceIds.view_tree_view_model_store_owner)
        if (owner is ModelStoreOwner) return owner
        // A parent that is not a View ends the walk.
        current = ViewParents.parentOf(current) as? View
    }
    return null
}

fun hasAndroidAttribute(parser: XmlPullParser, name: String): Boolean =
    parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null

fun isPointInBounds(state: HandleState, isStartHandle: Boolean): Boolean {
    // Without a layout holder the point counts as outside and the method returns false.
    val bounds = Geometry.boundsOf(state.layoutHolder?.coordinates() ?: return false)
    val offset = state.handlePosition(isStartHandle)
    // The offset packs x in the high and y in the low 32 bits as float bits
    val x = Float.fromBits((offset shr 32).toInt())
    val y = Float.fromBits((offset and 0xffffffffL).toInt())

    // Both ranges are inclusive, so a point exactly on an edge counts as inside.
    return x in bounds.left..bounds.right &&
            y in bounds.top..bounds.bottom
}

fun rememberVectorPainter(image: VectorImage, composer: Composer): VectorImagePainter {
    val densityInfo = composer.consume(LocalValues.density) as DensityInfo
    val generation = image.generationId
    // The key packs the generation's raw bits into the high 32 bits and the density's into the low
    // 32, so a change to either makes composer.changed return true and the painter is rebuilt.
    val key = (generation.toRawBits().toLong() shl 32) or (densityInfo.density().toRawBits().toLong() and 0xFFFFFFFFL)
    val changed = composer.changed(key)
    var remembered = composer.rememberedValue()

    // Composer.Empty means nothing has been remembered in this slot yet.
    if (changed || remembered === Composer.Empty) {
        val root = VectorGroupNode()
        addChildren(root, image.root)
        val widthPx = densityInfo.toPx(image.defaultWidth)
        val heightPx = densityInfo.toPx(image.defaultHeight)
        // Width and height in pixels are packed the same way, with width in the high bits and
        // height in the low bits.
        val defaultSize = (widthPx.toRawBits().toLong() shl 32) or (heightPx.toRawBits().toLong() and 0xFFFFFFFFL)
        var viewportWidth = image.viewportWidth
        var viewportHeight = image.viewportHeight
        // A NaN viewport dimension falls back to the matching default size in pixels; for example,
        // a width of 48 px from toPx gives a viewport width of 48.
        if (viewportWidth.isNaN()) {
            viewportWidth = Float.fromBits((defaultSize shr 32).toInt())
        }
        if (viewportHeight.isNaN()) {
            viewportHeight = Float.fromBits((defaultSize and 0xFFFFFFFFL).toInt())
        }
        val viewportSize = (viewportWidth.toRawBits().toLong() shl 32) or (viewportHeight.toRawBits().toLong() and 0xFFFFFFFFL)
        val painter = VectorImagePainter(root)
        val name = image.name
        val tintColor = image.tintColor
        val blendMode = image.tintBlendMode
        // 16L stands for "no tint colour", so no filter is set then
        val colorFilter = if (tintColor != 16L) TintColorFilter(blendMode, tintColor) else null
        val autoMirror = image.autoMirror
        painter.size.value = PackedSize(defaultSize)
        painter.autoMirror.value = autoMirror
        painter.vector.apply {
            this.colorFilter.value = colorFilter
            this.viewportSize.value = PackedSize(viewportSize)
            this.name = name
        }
        // Storing the painter lets later compositions with the same key reuse it without
        // rebuilding the node tree.
        composer.updateRememberedValue(painter)
        remembered = painter
    }

    return remembered as VectorImagePainter
}

/**
 * Arms the timeout of [job] and starts [block] in it. Returns the block's result,
 * or the suspension marker while the job is still running.
 */
fun runCoroutineBlocking(
    job: TimeoutJob,
    block: suspend CoroutineScope.() -> Any?
): Any? {
    // The timeout is registered on the Delay of the caller's context, with job as the action to
    // run. The returned handle is wrapped in a DisposeHandler attached to the job's completion.
    val handle = CoroutineHelpers.delayOf(job.continuation.context)
        .invokeOnTimeout(job.timeMillis, job, job.jobContext)
    JobHooks.invokeOnCompletion(job, true, DisposeHandler(handle))

    var result: Any? = try {
        // A block that is not a ContinuationBase is started undispatched through the helper;
        // otherwise it is invoked directly, with job as both the receiver and the completion.
        if (block !is ContinuationBase)
            CoroutineHelpers.startUndispatched(block, job, job)
        else
            block.invoke(job, job)
    } catch (e: Throwable) {
        // An exception thrown while starting the block is wrapped as a result and goes through the
        // same completion step as a normal value.
        CompletedWithError(e, false)
    }

    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }

    // If children are still running, makeCompletingOnce returns completingWaitingChildren and the
    // caller stays suspended.
    val state = job.makeCompletingOnce(result)

    if (state === CoroutineSupport.completingWaitingChildren) {
        return COROUTINE_SUSPENDED
    }

    if (state is CompletedWithError) {
        val err = state.cause
        // Any error other than this job's own timeout is rethrown unchanged.
        if (err !is TimeoutCancellation || err.coroutine !== job) {
            throw err
        }
        // When this job's own timeout has fired, a block that failed rethrows its own cause;
        // otherwise the block's result is returned as it is.
        if (result is CompletedWithError) {
            throw result.cause
        }
    } else {
        // On normal completion the state is unwrapped to the block's value.
        result = CoroutineSupport.unboxState(state)
    }

    return result
}

suspend fun withTimeoutOrNull(
    timeMillis: Long,
    block: suspend CoroutineScope.() -> Any?
): Any? {
    // A timeout of zero or less returns null without running the block.
    if (timeMillis <= 0L) {
        return null
    }

    var coroutine: TimeoutJob? = null
    try {
        return suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
            val timeoutJob = TimeoutJob(timeMillis, uCont)
            coroutine = timeoutJob
            // This returns the block's value when it finished without suspending; otherwise it
            // returns COROUTINE_SUSPENDED and the caller is resumed later through uCont.
            runCoroutineBlocking(timeoutJob, block)
        }
    } catch (e: TimeoutCancellation) {
        // Only a timeout raised by this call's own job becomes null; a timeout belonging to an
        // outer job is rethrown so that scope receives it.
        if (e.coroutine !== coroutine) {
            throw e
        }
        return null
    }
}
