/*
 * Shows a dialog saying media uploads are blocked, with a live countdown to the time it was given.
 * The factory stores that time in the arguments, and onCreate reads it back. createContentView
 * then inflates the layout and starts the countdown helper on the countdown text, and onDestroy
 * stops the helper. The dialog closes on the close or OK button, or by itself when the countdown
 * finishes.
 */
package app.editprofile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.UploadBlockedBinding
import app.dialog.BaseDialogFragment
import app.support.CountdownHelper
import app.support.DebouncedClickListener
import com.mingle.SwedishCupid.R
import java.lang.ref.WeakReference

class UploadBlockedEvent : BaseDialogFragment() {

    companion object UploadBlockedEventFactory {
        /**
         * The time string is stored exactly as given, and parsing is left to the countdown helper.
         */
        fun newInstance(preventUploadingMediaUntil: String): UploadBlockedEvent {
            return UploadBlockedEvent().apply {
                arguments = Bundle().apply {
                    putString("prevent_uploading_media_until", preventUploadingMediaUntil)
                }
            }
        }
    }

    private lateinit var binding: UploadBlockedBinding

    private lateinit var preventUploadingMediaUntil: String
    private lateinit var textCountDownHelper: CountdownHelper

    private val clickListener = object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            when (v) {
                // dismissAllowingStateLoss lets a button close the dialog even after the host has
                // saved its state, where a plain dismiss would throw.
                binding.closeButton, binding.okButton -> dismissAllowingStateLoss()
            }
        }
    }

    private fun startCountDown(
        until: String
    ) {
        // The context is held weakly so the running countdown does not keep the host alive. When
        // the countdown finishes, the dialog dismisses itself.
        textCountDownHelper = CountdownHelper(
            WeakReference(context),
            until,
            object : CountdownHelper.Listener {
                override fun onFinished() {
                    dismiss()
                }
            },
            binding.countdownText
        )

        textCountDownHelper.start()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UploadBlockedBinding.inflate(inflater, container, false)
        // The countdown starts as soon as the text view exists. preventUploadingMediaUntil must
        // already have been set by onCreate.
        startCountDown(preventUploadingMediaUntil)

        // manually bind click listener
        binding.closeButton.setOnClickListener(clickListener)
        binding.okButton.setOnClickListener(clickListener)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs before createContentView, so this field is set before the countdown reads
        // it. Without arguments, the dialog dismisses itself instead.
        arguments?.let {
            preventUploadingMediaUntil = it.getString("prevent_uploading_media_until", "")
        } ?: run {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DialogFragmentStyle).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stopping the countdown here keeps its finish callback from calling dismiss on a
        // destroyed fragment.
        textCountDownHelper.stop()
    }

}
