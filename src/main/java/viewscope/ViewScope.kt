package viewscope

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.WeakHashMap

/**
 * A coroutine scope per view, cancelled when the view is detached from its window, so work
 * started for a row that is recycled away stops. The next call after that gives a new scope.
 */
object ViewScope {
    private val scopes = WeakHashMap<View, CoroutineScope>()

    @JvmStatic
    fun of(view: View): CoroutineScope = scopes.getOrPut(view) {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                scopes.remove(v)
                scope.cancel()
            }
        })
        scope
    }
}
