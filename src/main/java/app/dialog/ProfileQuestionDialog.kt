/*
 * Lets the user pick one profile question from a list and passes the pick to a callback from the
 * caller. show stores the list in the arguments and sets the callback, but only when the context
 * is a TwineBaseActivity in the foreground. onCreateDialogView reads the list back and hands it to
 * a ProfileQuestionAdapter. The adapter's selection goes through questionListener, which forwards
 * the question and dismisses. onStart sets the window height to 70% of the screen.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.ProfileQuestionAdapter
import app.databinding.ProfileQuestionDialogBinding
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.twine.models.UserProfileProperty

class ProfileQuestionDialog : BaseDialogFragment(), View.OnClickListener {
    private lateinit var binding: ProfileQuestionDialogBinding
    /**
     * Set only by show and not stored in the arguments; while null, a selection just dismisses the
     * dialog.
     */
    private var listener: OnQuestionSelectedListener? = null
    private var questions = ArrayList<UserProfileProperty>()
    private lateinit var adapter: ProfileQuestionAdapter

    interface OnQuestionSelectedListener {
        fun onQuestionSelected(selectedQuestion: UserProfileProperty)
    }

    public override fun onCreateDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The attach flag is true whenever a container is given.
        binding = ProfileQuestionDialogBinding.inflate(inflater, container, container != null)
        // The typed getter exists from API 33. Either branch falls back to an empty list if the
        // list argument is absent.
        questions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(ARG_AVAILABLE_QUESTIONS, UserProfileProperty::class.java) ?: ArrayList()
        } else {
            arguments?.getParcelableArrayList<UserProfileProperty>(ARG_AVAILABLE_QUESTIONS) ?: ArrayList()
        }
        // The adapter gets the same list instance that was read from the arguments.
        adapter = ProfileQuestionAdapter(questions, questionListener)
        binding.questionList.adapter = adapter
        binding.closeButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        return binding.root
    }

    private val questionListener = object : ProfileQuestionAdapter.OnQuestionSelectedListener {
        // The position from the adapter is ignored; only the question object is passed on.
        override fun onQuestionSelected(position: Int, selectedQuestion: UserProfileProperty) {
            listener?.onQuestionSelected(selectedQuestion)
            dismiss()
        }
    }

    /**
     * The close and cancel buttons both just dismiss without calling the listener.
     */
    override fun onClick(v: View) {
        if (v === binding.closeButton) {
            dismiss()
        } else if (v === binding.cancelButton) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.DialogFragmentStyle)
        // Sets the fragment's cancelable flag as well as the dialog's, so back presses and outside
        // taps do not close it.
        isCancelable = false
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window may be null, so each is checked before the attributes are
        // changed.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                // Example: on a display 2000 pixels high the height becomes 1400; toInt drops any
                // fraction.
                params.height = (resources.displayMetrics.heightPixels * 0.7).toInt()
                window.attributes = params
            }
        }
    }

    companion object {
        fun show(context: Context, list: ArrayList<UserProfileProperty>?, callback: OnQuestionSelectedListener) {
            // In any other case nothing is shown and the callback is never called.
            if (context is TwineBaseActivity && context.isInForeground()) {
                val f = ProfileQuestionDialog()
                val args = Bundle()
                // A null list leaves the key unset, so the dialog shows an empty list.
                if (list != null) args.putParcelableArrayList(ARG_AVAILABLE_QUESTIONS, list)
                f.arguments = args
                f.listener = callback
                f.show(context.supportFragmentManager, ProfileQuestionDialog::class.java.simpleName)
            }
        }

        private const val ARG_AVAILABLE_QUESTIONS = "ARG_AVAILABLE_QUESTIONS"
    }
}
