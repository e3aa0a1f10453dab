/*
 * Shows a message dialog with a transparent window background. It closes only through its close
 * button, which is debounced and calls an optional DismissListener before dismissing.
 */
package app.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.support.DebouncedClickListener
import com.mingle.SwedishCupid.R
import com.mingle.twine.TwineApplication
import app.databinding.DialogSimpleMessageBinding

class SimpleMessageDialog : BaseDialogFragment() {

  var listener: DismissListener? = null

  private lateinit var binding: DialogSimpleMessageBinding

  override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DialogSimpleMessageBinding.inflate(inflater, container, false)
    // A color of 0 is fully transparent, so only the layout's own background is visible.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    return binding.root
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // With no activity, the dialog falls back to the application context and the default theme.
    return if (activity != null) {
      Dialog(activity!!, R.style.MediumDialogFragmentStyle)
    } else Dialog(TwineApplication.getInstance())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.closeButton.setOnClickListener(closeClickListener)
  }

  private val closeClickListener = object : DebouncedClickListener() {
    override fun onDebouncedClick(view: View?) {
      // The listener is attached only to the close button, and this check ignores any other view
      // passed in.
      if (view == binding.closeButton) {
        listener?.onDismiss()
        dismiss()
      }
    }
  }

  interface DismissListener {
    fun onDismiss()
  }

  companion object {
    fun newInstance(): SimpleMessageDialog {
      val dialog = SimpleMessageDialog()
      // Marks the fragment cancelable, so back presses and outside touches may also close it
      // without calling the listener.
      dialog.isCancelable = true
      return dialog
    }
  }
}
