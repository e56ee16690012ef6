package unnamed

import android.graphics.Path
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/** Sizes in dp. */
class VectorImage(
    val root: VectorGroupSpec, val defaultWidth: Float, val defaultHeight: Float,
    val viewportWidth: Float, val viewportHeight: Float, val name: String = "",
    val tintColor: Long = 16L, val tintBlendMode: Int = 5, val autoMirror: Boolean = false,
    val generationId: Float = 0f,
)

class VectorGroupSpec(
    val children: List<Any> = emptyList(), val name: String = "", val rotation: Float = 0f,
    val scaleX: Float = 1f, val scaleY: Float = 1f, val translationX: Float = 0f, val translationY: Float = 0f,
    val pivotX: Float = 0f, val pivotY: Float = 0f, val clipPathData: String = "",
)

class VectorPathSpec(
    val pathData: String, val fillType: Int = 0, val fill: Long? = null, val fillAlpha: Float = 1f,
    val stroke: Long? = null, val strokeAlpha: Float = 1f, val strokeLineWidth: Float = 0f,
    val strokeLineCap: Int = 0, val strokeLineJoin: Int = 0, val strokeLineMiter: Float = 4f,
    val trimPathStart: Float = 0f, val trimPathEnd: Float = 1f, val trimPathOffset: Float = 0f,
)

/** A change invalidates up to the root. */
sealed class VectorNode {
    var parent: VectorGroupNode? = null
    fun invalidate() {
        parent?.invalidate()
    }
}

class VectorGroupNode : VectorNode() {
    val children = ArrayList<VectorNode>()
    var name = ""
    var rotation = 0f
    var scaleX = 1f
    var scaleY = 1f
    var translationX = 0f
    var translationY = 0f
    var pivotX = 0f
    var pivotY = 0f
    var clipPathData = ""
    var isMatrixDirty = false
    var isClipPathDirty = false

    fun insertAt(index: Int, node: VectorNode) {
        children.add(index, node)
        node.parent = this
        invalidate()
    }
}

class GraphicsPath(val androidPath: Path = Path())

class VectorPathNode : VectorNode() {
    val path = GraphicsPath()
    var pathData = ""
    var fill: Long? = null
    var fillAlpha = 1f
    var stroke: Long? = null
    var strokeAlpha = 1f
    var strokeLineWidth = 0f
    var strokeLineCap = 0
    var strokeLineJoin = 0
    var strokeLineMiter = 4f
    var trimPathStart = 0f
    var trimPathEnd = 1f
    var trimPathOffset = 0f
    var isPathDirty = false
    var isStrokeDirty = false
    var isTrimPathDirty = false
}

data class TintColorFilter(val blendMode: Int, val color: Long)

/** Width float bits high, height float bits low. */
data class PackedSize(val packed: Long)

class VectorComponent(val root: VectorGroupNode) {
    val colorFilter = mutableStateOf<TintColorFilter?>(null)
    val viewportSize = mutableStateOf(PackedSize(0L))
    var name = ""
}

class VectorImagePainter(root: VectorGroupNode) {
    val size = mutableStateOf(PackedSize(0L))
    val autoMirror = mutableStateOf(false)
    val vector = VectorComponent(root)
}

class DensityInfo(private val value: Float) {
    fun density() = value
    fun toPx(dp: Float) = dp * value
}

object LocalValues {
    @JvmField val density = staticCompositionLocalOf { DensityInfo(1f) }
}
