@file:JvmName("ViewUtils")
package unnamed
fun findViewTreeOwner(view: android.view.View): ModelStoreOwner? = ViewTags.find(view, ResourceIds.view_tree_view_model_store_owner, ModelStoreOwner::class.java) as ModelStoreOwner?
