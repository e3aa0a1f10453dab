/*
 * A profile prompt that cannot be cancelled by back press or outside touch, asking the user for
 * free text about themselves with a counter counting down from 500, and reporting the result
 * through the inherited listener with index 0. The companion's shouldShow reads the stored show
 * count and last-shown time, and onCreateContentView updates both as soon as the view is built, so
 * callers check first and then create. The text watcher keeps the counter and the Save button in
 * step with the field, and each button notifies the listener before dismissing.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.databinding.AboutYouBinding
import com.mingle.SwedishCupid.R
import data.AppPreferences
import analytics.Analytics
import java.util.Calendar
import java.util.Date

class AboutYouDialog : BaseProfileDialog(), View.OnClickListener {

  companion object {

    // Shown at most twice, and only on a later day than the last showing
    fun shouldShow(context: Context?): Boolean {

      // A count of 2 or more stops here, while 0 or 1 falls through to the date check.
      val i = AppPreferences.getInstance().getAboutYouShowCount(context)
      if (i >= 2) {
        return false
      }

      val lastTime = Calendar.getInstance()
      lastTime.time = Date(AppPreferences.getInstance().getAboutYouLastShownTime(context))

      val currentTime = Calendar.getInstance()
      currentTime.time = Date(System.currentTimeMillis())

      // Any larger year, month or day field counts as a later day; e.g. last shown 31 January and
      // now 1 February gives day 1 < 31 but a greater month, so true, while a second check on the
      // same date gives false.
      return currentTime[Calendar.YEAR] > lastTime[Calendar.YEAR] ||
          currentTime[Calendar.MONTH] > lastTime[Calendar.MONTH] ||
          currentTime[Calendar.DAY_OF_MONTH] > lastTime[Calendar.DAY_OF_MONTH]
    }

    fun create(): AboutYouDialog {

      return AboutYouDialog()
    }

  }

  private lateinit var binding: AboutYouBinding

  private val watcher = CharCountWatcher()

  override fun onCreateContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // Recording the showing here makes it count toward the limit however the dialog is later
    // closed.
    val i = AppPreferences.getInstance().getAboutYouShowCount(context)
    AppPreferences.getInstance().setAboutYouShowCount(context, i + 1)
    AppPreferences.getInstance().setAboutYouLastShownTime(context, System.currentTimeMillis())

    binding = AboutYouBinding.inflate(inflater, container, container != null)
    // Starts at the full allowance, which is what the watcher computes for empty text.
    binding.tvCharCount.text = "500"
    binding.btnCancel.setOnClickListener(this)
    binding.btnSkip.setOnClickListener(this)
    binding.btnSave.setOnClickListener(this)

    binding.etAbout.addTextChangedListener(watcher)

    return binding.root
  }

  override fun onClick(v: View) {

    if (v == binding.btnCancel) {

      // 0 tells the shared listener the call came from the about-you prompt; EducationDialog
      // passes 1.
      listener?.onCancelled(0)
      dismiss()

    } else if (v == binding.btnSkip) {

      listener?.onSkipped(0)
      dismiss()

    } else if (v == binding.btnSave) {

      // The analytics event is logged only when a listener is set, but the dialog is dismissed
      // either way.
      listener?.let {
        Analytics.logEvent("about_you")
        // The trim drops leading and trailing characters up to and including space, so control
        // characters go too.
        it.onAboutSaved(0, binding.etAbout.text.toString().trim { it <= ' ' })
      }

      dismiss()

    }

  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

    val activity = requireActivity()

    val dialog: Dialog = BackBlockingDialog(activity)
    // With back presses ignored as well, only the three buttons can close the dialog.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)

    return dialog
  }

  private class BackBlockingDialog(context: FragmentActivity) :
    Dialog(context, R.style.MediumDialogFragmentStyle) {

    override fun onBackPressed() {

    }

  }

  private inner class CharCountWatcher : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      // E.g. 12 characters typed shows 488.
      val count = 500 - s.toString().length
      binding.tvCharCount.text = count.toString()

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {

      // Save stays disabled and dimmed to 40% opacity while the field is empty.
      if (editable == null || editable.isEmpty()) {

        binding.btnSave.isEnabled = false
        binding.btnSave.alpha = .4f

      } else {

        binding.btnSave.isEnabled = true
        binding.btnSave.alpha = 1f
      }

    }

  }

}
