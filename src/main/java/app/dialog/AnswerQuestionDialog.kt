/*
 * Shows a dialog where the current user picks a profile question and types or edits the answer.
 * The caller passes an existing answer (or none) and a listener through the companion `show`,
 * which puts the answer into the fragment arguments. `onCreate` reads it back, and
 * `createContentView` builds the list of questions that can be picked and fills in the views.
 * Later, clicks and text edits change the selected question and the Save button's state. Save and
 * Remove only report back through the listener and close the dialog; they do not store the answer
 * themselves.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentAnswerBinding
import com.mingle.SwedishCupid.R
import com.mingle.twine.activities.TwineBaseActivity
import com.mingle.twine.models.UserProfileProperty
import com.mingle.twine.models.UserQuestionAnswer
import data.UserManager

/**
 * Stays open until one of its own buttons is pressed, because `onCreateDialog` turns off
 * back-press and outside-touch cancelling.
 */
class AnswerQuestionDialog: BaseDialogFragment(), View.OnClickListener {
    /* Interface */
    interface QuestionAnswerListener {
        fun onAnswerSaved(answer: UserQuestionAnswer?, question: UserProfileProperty, text: String)
        fun onAnswerRemoved(answer: UserQuestionAnswer?)
    }

    /* Variables */
    private lateinit var binding: FragmentAnswerBinding
    /**
     * This is null when a new answer is being written. In that case there is no Remove link, and
     * Save starts disabled.
     */
    private var answer: UserQuestionAnswer? = null
    private val availableQuestions = ArrayList<UserProfileProperty>()
    private lateinit var selectedQuestion: UserProfileProperty
    private var listener: QuestionAnswerListener? = null

    /* Life cycle */
    public override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnswerBinding.inflate(inflater, container, container != null)
        UserManager.getCurrentUser()?.let { user ->
            user.channel_setting.availableQuestionsAndAnswers.forEach { question ->
                if (answer?.question?.equals(question.value) == true) {
                    availableQuestions.add(question)
                } else if (!user.questionsAndAnswers.any { question.value == it.question }) {
                    availableQuestions.add(question)
                }
            }
            // Starts on the first question, then moves to the edited answer's own question if that
            // question is in the list.
            selectedQuestion = availableQuestions[0]
            if (answer != null) {
                val index = availableQuestions.indexOfFirst { answer?.question == it.value }
                if (index != -1) {
                    selectedQuestion = availableQuestions[index]
                }
            }
            binding.tvQuestion.text = selectedQuestion.displayValue
            // This text is set before the watcher is added below, so the watcher does not run for
            // it. That is why the counter and the Save state are set by hand next.
            binding.edtAnswer.setText(answer?.answer)
            // The limit is 25 characters. An existing answer "Hi" shows 23.
            val remainingCharacters = 25 - (answer?.answer?.length ?: 0)
            binding.tvCharacterCount.text = remainingCharacters.toString()
            binding.btnSave.let { button ->
                button.isEnabled = answer != null
                button.alpha = if (answer == null) 0.4f else 1.0f
            }
            if (answer != null) {
                val removeText = getString(R.string.remove)
                val textUnderline = SpannableString(getString(R.string.remove))
                textUnderline.setSpan(UnderlineSpan(), 0, removeText.length, 0)

                binding.tvRemove.text = textUnderline
                binding.tvRemove.visibility = View.VISIBLE
            } else {
                binding.tvRemove.visibility = View.GONE
            }
        }
        binding.btnClose.setOnClickListener(this)
        binding.btnSelectQuestion.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.tvRemove.setOnClickListener(this)
        // `textWatcher` is a property initialised when the object is built, so it already exists
        // when this method runs.
        binding.edtAnswer.addTextChangedListener(textWatcher)
        return binding.root
    }

    override fun onClick(view: View) {
        if (view === binding.btnClose) {
            dismiss()
        } else if (view === binding.btnSelectQuestion) {
            pickQuestion(availableQuestions)
        } else if (view === binding.btnSave) {
            // Passes the original answer, which is null for a new one, together with the chosen
            // question and the typed text. The listener decides whether to create or update.
            listener?.onAnswerSaved(answer, selectedQuestion, binding.edtAnswer.text.toString())
            dismiss()
        } else if (view === binding.tvRemove) {
            listener?.onAnswerRemoved(answer)
            dismiss()
        }
    }

    /* Life cycle */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and later this uses the typed `getParcelable` overload. Older versions use the
        // untyped form.
        answer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("ARG_USER_QUESTION_ANSWER", UserQuestionAnswer::class.java)
        } else {
            arguments?.getParcelable("ARG_USER_QUESTION_ANSWER")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment flag and the dialog flags are cleared, so the back key and outside
        // taps cannot close it.
        isCancelable = false
        return Dialog(requireActivity(), R.style.DialogFragmentStyle).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    private fun pickQuestion(questions: ArrayList<UserProfileProperty>) {
        ProfileQuestionDialog.show(requireContext(), questions, object : ProfileQuestionDialog.OnQuestionSelectedListener {
            override fun onQuestionSelected(question: UserProfileProperty) {
                // Only the selection and its label change here. The answer text is left as it is.
                selectedQuestion = question
                binding.tvQuestion.text = question.displayValue
            }
        })
    }

    /* Listeners */
    private val textWatcher = object : TextWatcher {
        // Save is enabled exactly when the field has text, so an empty answer cannot be saved.
        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty()) {
                binding.btnSave.isEnabled = false
                binding.btnSave.alpha = 0.4f
            } else {
                binding.btnSave.isEnabled = true
                binding.btnSave.alpha = 1.0f
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Counts down from 25 on every edit, matching the starting value worked out in
            // `createContentView`.
            val remaining = 25 - s.toString().length
            binding.tvCharacterCount.text = remaining.toString()
        }
    }

    companion object {
        fun show(
            context: Context,
            answer: UserQuestionAnswer?,
            listener: QuestionAnswerListener,
        ) {
            // Does nothing unless the context is a `TwineBaseActivity` in the resumed state.
            val activity = context as? TwineBaseActivity ?: return
            if (!activity.isResumed) return
            val dialog = AnswerQuestionDialog()
            val argument = Bundle()
            // For a new answer the key is simply left out, so `onCreate` reads back null.
            answer?.let {
                argument.putParcelable("ARG_USER_QUESTION_ANSWER", it)
            }
            dialog.arguments = argument
            dialog.listener = listener
            dialog.show(activity.supportFragmentManager, AnswerQuestionDialog::class.java.simpleName)
        }
    }
}
