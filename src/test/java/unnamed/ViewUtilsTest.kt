/*
 * Tests helpers for vector painting, view tree lookup, XML attributes, handle bounds and timeouts,
 * each against a real composition, view chain, pull parser or coroutine. The vector test composes
 * the same image at the same density twice to check that the painter is reused. It then composes
 * once with a tint at density 2 to check scaling and filtering.
 */
package unnamed

import android.util.Xml
import android.widget.FrameLayout
import androidx.compose.runtime.*
import java.io.IOException
import java.io.StringReader
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication

/**
 * Puts x's float bits in the high 32 bits and y's in the low, the layout of the packed values read
 * back.
 */
private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * Prints a group as name@rotation(children) and a path as pathData:fillType:fill:strokeLineWidth;
 * the root group's name is empty.
 */
private fun dump(n: VectorNode): String = when (n) {
    is VectorGroupNode -> "${n.name}@${n.rotation}(${n.children.joinToString { dump(it) }})"
    is VectorPathNode -> "${n.pathData}:${n.path.androidPath.fillType}:${n.fill}:${n.strokeLineWidth}"
}

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {
    @Test fun vectorPainter() {
        val root = VectorGroupSpec(listOf(
            VectorPathSpec("a", 1, 9L),
            VectorGroupSpec(listOf(VectorPathSpec("b"), VectorPathSpec("c", strokeLineWidth = 3f)), "g", 45f),
            VectorGroupSpec(name = "e")))
        val composition = Composition(ViewApplier(FrameLayout(getApplication())), Recomposer(EmptyCoroutineContext))
        val compose = { image: VectorImage, density: Float ->
            lateinit var painter: VectorImagePainter
            val content = { c: Composer, _: Int ->
                c.startProvider(LocalValues.density provides DensityInfo(density))
                painter = rememberVectorPainter(image, c)
                c.endProvider()
            }
            // Kotlin without the Compose plugin can't call setContent by its real signature.
            Composition::class.java.getMethod("setContent", Function2::class.java).invoke(composition, content)
            painter
        }

        val image = VectorImage(root, 10f, 20f, Float.NaN, 24f)
        val first = compose(image, 1f)
        // The path built with 1 gets EVEN_ODD and fill 9, and the others get WINDING with no fill;
        // the empty group e still appears.
        assertEquals("@0.0(a:EVEN_ODD:9:0.0, g@45.0(b:WINDING:null:0.0, c:WINDING:null:3.0), e@0.0())", dump(first.vector.root))
        // The NaN viewport width falls back to the width in pixels, 10 × 1, while the viewport
        // height stays 24.
        assertEquals(pack(10f, 24f), first.vector.viewportSize.value.packed)
        assertNull(first.vector.colorFilter.value)
        // The same image at the same density must return the very same painter.
        assertSame(first, compose(image, 1f))
        val tinted = compose(VectorImage(root, 10f, 20f, Float.NaN, 24f, tintColor = 7L, generationId = 1f), 2f)
        assertEquals(TintColorFilter(5, 7L), tinted.vector.colorFilter.value)
        // At density 2 the size doubles to 20 × 40 and the fallback viewport width becomes 20,
        // while the height stays 24.
        assertEquals(listOf(pack(20f, 40f), pack(20f, 24f)), listOf(tinted.size.value.packed, tinted.vector.viewportSize.value.packed))
    }

    @Test fun viewTreeOwner() {
        val views = List(4) { FrameLayout(getApplication()) }
        views.zipWithNext { parent, child -> parent.addView(child) }
        assertNull(findViewTreeOwner(views[3]))
        val owner = object : ModelStoreOwner {}
        views[0].setTag(ResourceIds.view_tree_view_model_store_owner, owner)
        // The lookup walks parents from the deepest view up to the tagged root.
        assertSame(owner, findViewTreeOwner(views[3]))
    }

    @Test fun androidAttribute() {
        val parser = Xml.newPullParser()
        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true)
        parser.setInput(StringReader("<v xmlns:a='http://schemas.android.com/apk/res/android' a:src='x' id='y'/>"))
        parser.nextTag()
        assertTrue(hasAndroidAttribute(parser, "src"))
        // Only attributes in the Android namespace count, so the unprefixed id is not found.
        assertFalse(hasAndroidAttribute(parser, "id"))
    }

    @Test fun pointInBounds() {
        // The checks fit bounds of left 10, top 20, width 100 and height 50, so x runs from 10 to
        // 110 and y from 20 to 70, with the far edge itself inside.
        val state = HandleState({ LayoutCoordinates(10f, 20f, 100f, 50f) }, pack(50f, 30f), pack(110f, 70f))
        assertTrue(isPointInBounds(state, true) && isPointInBounds(state, false))
        // The false argument checks the end handle; half a pixel past the right edge counts as
        // outside.
        state.endHandle = pack(110.5f, 70f)
        assertFalse(isPointInBounds(state, false))
        state.layoutHolder = LayoutHolder { null }
        // A layout holder that yields null makes the start-handle check fail.
        assertFalse(isPointInBounds(state, true))
    }

    @Test fun timeout() = runBlocking<Unit> {
        assertEquals(7, withTimeoutOrNull(5_000) { delay(1); 7 })
        var ended = false
        val start = System.nanoTime()
        // Dispatchers.Default can't delay, so the timeout runs on the fallback timer.
        assertNull(withContext(Dispatchers.Default) {
            // The 60 s delay is cut off after 50 ms, the finally block runs, and null comes back.
            withTimeoutOrNull(50) { try { delay(60_000) } finally { ended = true } }
        })
        assertTrue(ended && System.nanoTime() - start < 30e9)
        // An exception thrown inside the block reaches the caller unchanged and leaves the outer
        // coroutine active.
        val error = runCatching { withTimeoutOrNull(5_000) { delay(1); throw IOException() } }.exceptionOrNull()
        assertTrue(error is IOException && isActive)
        var ran = false
        // A zero timeout returns null without running the block.
        assertNull(withTimeoutOrNull(0) { ran = true })
        assertFalse(ran)
    }
}
