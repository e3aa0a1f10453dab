package app.dialog

import android.os.Bundle
import app.support.FragmentQueue
import com.mingle.twine.models.UserProfileProperty

/**
 * Each subclass passes its own fixed index as i to every Listener callback, so one listener can
 * tell which dialog reported.
 */
abstract class BaseProfileDialog : BaseDialogFragment() {

  interface Listener {

    // Called when a property is selected
    fun onPropertySelected(i: Int, property: UserProfileProperty)

    // Called when the information is saved
    fun onAboutSaved(i: Int, text: String)

    // Called when the information is skipped
    fun onSkipped(i: Int)

    // Called when the information is cancelled
    fun onCancelled(i: Int)

  }

  /**
   * Not kept in the saved state, so after recreation every callback is skipped until this is set
   * again.
   */
  var listener: Listener? = null

  override fun onCreate(savedInstanceState: Bundle?) {

    super.onCreate(savedInstanceState)

    // If a saved instance, then requeue
    if (savedInstanceState != null) {
      FragmentQueue.getInstance().enqueue(this, false)
    }

  }

}
