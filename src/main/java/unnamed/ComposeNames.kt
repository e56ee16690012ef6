package unnamed

import android.view.View
import androidx.compose.runtime.Composer

/** The runtime's Composer, as the Kotlin files name it. */
typealias ComposerHandle = Composer

object ComposerMarkers {
    /** What rememberedValue answers while nothing is remembered yet. */
    @JvmField val EMPTY: Any? = Composer.Empty
}

/** Tagged on a view as the view tree's view-model store owner. */
interface ModelStoreOwner

object ViewParents {
    @JvmStatic fun parentOf(view: View): Any? = view.parent
}
