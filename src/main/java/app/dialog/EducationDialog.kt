/*
 * A profile prompt that cannot be cancelled by back press or outside touch, letting the user pick
 * an education option from a wrapping list and reporting the choice through the inherited listener
 * with index 1. shouldShow reads the stored show count and last-shown time, and
 * onCreateContentView updates both when the view is built, so callers check before creating. The
 * adapter is built from the current user's education options and degree, and its selection
 * callback drives the Save button's enabled state. Save passes the adapter's selected property to
 * the listener, and each button then dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.adapters.EducationAdapter
import app.databinding.EducationBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.mingle.SwedishCupid.R
import data.AppPreferences
import data.UserManager
import app.decoration.ItemSpacingDecoration
import analytics.Analytics
import java.util.Calendar
import java.util.Date

class EducationDialog : BaseProfileDialog(), View.OnClickListener {

  companion object {

    // Shown at most twice, and only on a later day than the last showing
    fun shouldShow(context: Context?): Boolean {

      // Same rule as AboutYouDialog, but kept under separate education preferences, so the two
      // prompts are counted independently.
      val i = AppPreferences.getInstance().getEducationShowCount(context)
      if (i >= 2) {
        return false
      }

      val lastTime = Calendar.getInstance()
      lastTime.time = Date(AppPreferences.getInstance().getEducationLastShownTime(context))

      val currentTime = Calendar.getInstance()
      currentTime.time = Date(System.currentTimeMillis())

      // Calendar.MONTH is zero-based, but only ordering matters here; e.g. last shown 20 December
      // 2023 and now 5 January 2024 passes on the year alone.
      return currentTime[Calendar.YEAR] > lastTime[Calendar.YEAR] ||
          currentTime[Calendar.MONTH] > lastTime[Calendar.MONTH] ||
          currentTime[Calendar.DAY_OF_MONTH] > lastTime[Calendar.DAY_OF_MONTH]
    }

    fun create(): EducationDialog {

      return EducationDialog()
    }
  }

  private lateinit var binding: EducationBinding

  private lateinit var educationAdapter: EducationAdapter

  /**
   * The index the adapter reports is not used; the button state is read back from the adapter
   * itself.
   */
  private val selectionListener = EducationAdapter.OnPropertySelectedListener { updateNextButton(it) }

  /**
   * Save is enabled at full opacity only when the adapter holds a selection, and is otherwise
   * disabled at 40%.
   */
  private fun updateNextButton(index: Int) {

    if (educationAdapter.selectedProfileProperty != null) {

      binding.btnSave.isEnabled = true
      binding.btnSave.alpha = 1f

    } else {

      binding.btnSave.isEnabled = false
      binding.btnSave.alpha = .4f
    }

  }

  override fun onCreateContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // Counted on view creation, so every showing counts toward the limit of two whichever button
    // closes it.
    val i = AppPreferences.getInstance().getEducationShowCount(context)
    AppPreferences.getInstance().setEducationShowCount(context, i + 1)
    AppPreferences.getInstance().setEducationLastShownTime(context, System.currentTimeMillis())

    binding = EducationBinding.inflate(inflater, container, container != null)

    binding.rvEducation.addItemDecoration(ItemSpacingDecoration(4, 0, 8, 4))
    // Row direction with wrapping lets options sit side by side and flow onto new lines.
    binding.rvEducation.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
    // Declares that the list's own size does not depend on its items, letting RecyclerView skip a
    // relayout when they change.
    binding.rvEducation.setHasFixedSize(true)

    val user = UserManager.getCurrentUser()
    // Without a current user no adapter is built and the list stays empty.
    if (user != null) {
      educationAdapter = EducationAdapter(user.channelSettings.educationOptions, user.educationDegree, selectionListener)
      binding.rvEducation.setAdapter(educationAdapter)
    }

    binding.btnCancel.setOnClickListener(this)
    binding.btnSkip.setOnClickListener(this)
    binding.btnSave.setOnClickListener(this)

    return binding.root
  }

  override fun onClick(v: View) {

    if (v == binding.btnCancel) {

      // 1 identifies the education prompt to the shared listener.
      listener?.onCancelled(1)
      dismiss()

    } else if (v == binding.btnSkip) {

      listener?.onSkipped(1)
      dismiss()

    } else if (v == binding.btnSave) {

      // Analytics is logged only when a listener is set, but the dialog is dismissed regardless.
      listener?.let {
        Analytics.logEvent("education")
        it.onPropertySelected(1, educationAdapter.selectedProfileProperty)
      }

      dismiss()

    }

  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

    val activity = requireActivity()

    val dialog: Dialog = BackBlockingDialog(activity)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)

    return dialog
  }

  private class BackBlockingDialog(context: FragmentActivity) :
    Dialog(context, R.style.MediumDialogFragmentStyle) {

    /**
     * Left empty so the back key cannot close the dialog; together with the cancel flags this
     * leaves the buttons as the only way out.
     */
    override fun onBackPressed() {

    }

  }

}
