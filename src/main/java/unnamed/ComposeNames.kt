package unnamed

import android.view.View

/** Tagged on a view as the view tree's view-model store owner. */
interface ModelStoreOwner

object ViewParents {
    @JvmStatic fun parentOf(view: View): Any? = view.parent
}
