/*
 * Shows a dialog where the user types a profession and then cancels, skips or saves, passing the
 * result to the inherited listener. The dialog can't be closed with the back button or by touching
 * outside it. Each time the content view is built, a stored show count goes up by one and the
 * current time is recorded. A text watcher updates a remaining-characters counter and enables the
 * save button only while the field has text.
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
import analytics.Analytics
import com.mingle.SwedishCupid.R
import data.AppPreferences
import app.databinding.DialogProfessionInputBinding

class ProfessionInputDialog : BaseProfileDialog(), View.OnClickListener {

  private lateinit var binding: DialogProfessionInputBinding

  public override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Reads the stored count and writes back one more, so a stored 0 becomes 1 on the first
    // showing.
    val showCount = AppPreferences.getInstance().getProfessionDialogCount(context) + 1
    AppPreferences.getInstance().setProfessionDialogCount(context, showCount)
    AppPreferences.getInstance().setProfessionDialogTime(context, System.currentTimeMillis())

    // The view is attached to the parent only when a container exists.
    binding = DialogProfessionInputBinding.inflate(inflater, container, container != null)
    // This starting value matches the watcher's formula for empty text, 500 minus 0.
    binding.charCountText.text = "500"
    binding.cancelButton.setOnClickListener(this)
    binding.skipButton.setOnClickListener(this)
    binding.saveButton.setOnClickListener(this)
    binding.professionInput.addTextChangedListener(charCounter)
    return binding.getRoot()
  }

  override fun onClick(v: View) {
    when (v) {
      binding.cancelButton -> {
        listener?.onCancelled(2)
        dismiss()
      }

      binding.skipButton -> {
        listener?.onSkipped(2)
        dismiss()
      }

      binding.saveButton -> {
        // The analytics event is logged only when a listener is set, but the dialog is dismissed
        // either way.
        if (listener != null) {
          Analytics.logEvent("profession")
          // The trim predicate removes leading and trailing characters at or below a space, so
          // control characters go too: "  Nurse\n" becomes "Nurse".
          listener?.onAboutSaved(2, binding.professionInput.getText().toString().trim { it <= ' ' })
        }
        dismiss()
      }

      else -> {}
    }
  }

  private val charCounter: TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
      // Shows how many characters are left: after 12 typed characters the counter reads "488".
      binding.charCountText.setText("" + (500 - charSequence.toString().length))
    }

    override fun afterTextChanged(s: Editable?) {
      // When the field is empty, save is disabled and dimmed to 40% alpha, and any text restores
      // it.
      if (s == null || s.length == 0) {
        binding.saveButton.setEnabled(false)
        binding.saveButton.setAlpha(0.4f)
      } else {
        binding.saveButton.setEnabled(true)
        binding.saveButton.setAlpha(1.0f)
      }
    }

  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog: NonDismissableDialog = NonDismissableDialog(requireActivity())
    // Together with the empty onBackPressed below, these calls leave the three buttons as the only
    // way to close the dialog.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    return dialog
  }

  class NonDismissableDialog(context: FragmentActivity) :
    Dialog(context, R.style.MediumDialogFragmentStyle) {
    /**
     * The empty override keeps the back button from dismissing the dialog.
     */
    override fun onBackPressed() {
    }
  }

  companion object {

    fun isAvailable(context: Context?): Boolean {
      return true
    }

    fun newInstance(): ProfessionInputDialog {
      val dialog = ProfessionInputDialog()
      return dialog
    }
  }
}
