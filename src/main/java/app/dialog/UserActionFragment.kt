/*
 * Base fragment for screens that save the user's profile or settings through the repository. While
 * a save runs, the host activity shows a progress indicator, and subclasses get the outcome
 * through two abstract callbacks. The order matters: onAttach stores the host activity and, if
 * requested, a layout to watch, onCreate obtains the repository, onCreateView registers the
 * keyboard listener and onDestroyView removes it. Keyboard tracking is used only when a subclass
 * returns true from shouldListenKeyboard.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import helpers.RequestHelper
import app.support.AppContainer
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.twine.models.User
import com.mingle.twine.models.UserSetting
import com.mingle.twine.models.eventbus.FeedUserFilterChanged
import com.mingle.twine.models.eventbus.UpdateLookingForGenderEvent
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import data.UserManager
import org.greenrobot.eventbus.EventBus
import user.UserRepository
import app.util.StringUtils

abstract class UserActionFragment : BaseFragment() {

  private lateinit var activity: TwineBaseActivity
  protected lateinit var userRepository: UserRepository

  protected var layoutView: View? = null
  /**
   * Remembers the last state it reported, so only changes fire the callback. A difference of 700
   * with the keyboard marked hidden reports true, another 700 reports nothing, and 150 then
   * reports false.
   */
  private val keyboardListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
    private var keyboardShown = false
    private val threshold = 200
    override fun onGlobalLayout() {
      layoutView?.let {
        // A large gap between the root view and the layout means the soft keyboard is open
        val heightDiff = it.rootView.height - it.height
        if (heightDiff > threshold && !keyboardShown) {
          keyboardShown = true
          onKeyboardVisibilityChanged(true)
          return
        }
        if (heightDiff <= threshold && keyboardShown) {
          keyboardShown = false
          onKeyboardVisibilityChanged(false)
          return
        }
      }
    }
  }

  protected fun saveUser(user: User?) {
    user?.let {
      val currentUser = UserManager.getCurrentUser()
      // This is compared against the stored current user before the update is sent, and it decides
      // whether feed events are posted after a successful save.
      val lookingForChanged = currentUser?.lookingFor != user.lookingFor
      // Progress shows on subscribe and hides on any emission, whether success or error, or on
      // disposal. AutoDispose disposes at ON_DESTROY, so the callbacks don't run after that.
      userRepository.updateUser(it)
        .doOnSubscribe { activity.showProgress(false) }
        .doOnEach { activity.hideProgress() }
        .doOnDispose { activity.hideProgress() }
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe({
          if (lookingForChanged) {
            // These are posted only when lookingFor changed, and the feed is then flagged for a
            // refresh.
            EventBus.getDefault().post(UpdateLookingForGenderEvent())

            EventBus.getDefault().post(FeedUserFilterChanged())
            AppContainer.getInstance().setShouldRefreshFeed(true)
          }
          onUserResult(true, "")
        }, {
          val msg = TwineApplication.getInstance().errorHandler.getMessage(it)
          // If the error handler gives no message, the generic unknown-error string is used
          // instead, so a failure always carries text.
          onUserResult(false, if (StringUtils.isEmpty(msg)) getString(R.string.tw_error_unknown) else msg)
        })
    }
  }

  protected fun saveUserSetting(setting: UserSetting?) {
    setting?.let {
      // Works like saveUser, with no events posted and results going to onSettingResult.
      userRepository.updateUserSetting(it)
        .doOnSubscribe { activity.showProgress(false) }
        .doOnEach { activity.hideProgress() }
        .doOnDispose { activity.hideProgress() }
        .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
        .subscribe({
          onSettingResult(true, "")
        }, {
          val msg = TwineApplication.getInstance().errorHandler.getMessage(it)
          onSettingResult(false, if (StringUtils.isEmpty(msg)) getString(R.string.tw_error_unknown) else msg)
        })
    }
  }

  /** A search icon's tap: the field's own click, then focus and the keyboard. */
  protected fun focusWithKeyboard(field: View) {
    // The click comes first so the field's own click handling runs before it takes focus.
    field.performClick()
    field.requestFocus()
    // If no InputMethodManager is available, the field still gets focus but no keyboard is
    // requested.
    ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
      ?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
  }

  /**
   * Called only when the keyboard's visibility changes, and only if shouldListenKeyboard returns
   * true. The default ignores it.
   */
  protected open fun onKeyboardVisibilityChanged(visible: Boolean) {
    // Callback
  }

  protected open fun shouldListenKeyboard(): Boolean {
    return false
  }

  /**
   * Gets true with an empty message on success, or false with the error text on failure.
   */
  protected abstract fun onUserResult(success: Boolean, message: String?)

  protected abstract fun onSettingResult(success: Boolean, message: String?)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The progress calls in the save methods need this activity type, so any other host fails fast
    // here.
    if (context !is TwineBaseActivity) {
      throw ClassCastException(context.toString() + " must extent " + TwineBaseActivity::class.java.simpleName)
    }
    activity = context
    // shouldListenKeyboard() must return the same value here, in onCreateView and in onDestroyView. If
    // it doesn't, the listener can be added and never removed.
    if (shouldListenKeyboard()) {
      // Without keyboard listening, layoutView stays null and the listener never runs.
      layoutView = RequestHelper.attachLayout(activity)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Both save methods use this lateinit property, so calling them before onCreate would throw.
    userRepository = TwineApplication.getInstance().appComponent.provideCache()
  }

  // Added here, not in onViewCreated: subclasses override onViewCreated without calling super.
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    if (shouldListenKeyboard()) {
      layoutView?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardListener)
    }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    if (shouldListenKeyboard()) {
      layoutView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
    }
  }
}
