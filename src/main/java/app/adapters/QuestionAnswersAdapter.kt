/*
 * Shows a fixed row of three question-answer cards, filled first with the given answers and then
 * with placeholder cards. getItemViewType splits positions at the answer count, and
 * onCreateViewHolder picks the matching holder for that type. Both holders colour their card by
 * position: pink, cyan, then blue. Taps go to QuestionListener, with the answer for filled cards
 * and only the position for placeholders.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mingle.SwedishCupid.R
import com.mingle.twine.models.UserQuestionAnswer
import app.databinding.ProfileQuestionAnswerItemBinding
import app.request.TintHelper

/**
 * Adapter for list of the questions and answers
 */
class QuestionAnswersAdapter(
    answers: List<UserQuestionAnswer>?,
    private val listener: QuestionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A private copy that the init block fills once, and the adapter never changes it afterwards.
     */
    private val answers: ArrayList<UserQuestionAnswer> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_ANSWER -> {
                (holder as AnswerViewHolder).bindAnswer(answers[position])
            }

            VIEW_TYPE_PLACEHOLDER -> (holder as PlaceholderViewHolder).bindPlaceholder()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both view types inflate the same layout and differ only in which views each holder shows
        // and how it binds them.
        return if (viewType == VIEW_TYPE_ANSWER) {
            val binding = ProfileQuestionAnswerItemBinding.inflate(
                inflater,
                parent, false
            )
            AnswerViewHolder(binding)
        } else {
            val binding = ProfileQuestionAnswerItemBinding.inflate(
                inflater,
                parent, false
            )
            PlaceholderViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // The count is fixed at three, whatever the number of answers. With one answer, position 0
        // is an answer and positions 1 and 2 are placeholders. Answers beyond the third are never
        // shown.
        return MAX_ANSWERS
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < answers.size) VIEW_TYPE_ANSWER else VIEW_TYPE_PLACEHOLDER
    }

    interface QuestionListener {
        fun onAnswerClick(position: Int, answer: UserQuestionAnswer)
        fun onPlaceholderClick(position: Int)
    }

    inner class AnswerViewHolder(private val binding: ProfileQuestionAnswerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindAnswer(userQuestionAnswer: UserQuestionAnswer) {
            binding.answerText.visibility = View.VISIBLE
            binding.questionText.visibility = View.VISIBLE
            binding.iconImage.visibility = View.INVISIBLE
            val context = binding.root.context
            // Colours come from the holder's current adapter position, so the first card is pink,
            // the second cyan and the third blue, whether it holds an answer or a placeholder.
            val adapterPosition = bindingAdapterPosition
            val color: Int
            when (adapterPosition) {
                0 -> {
                    color = ContextCompat.getColor(context, R.color.pink)
                    binding.answerText.setTextColor(color)
                    binding.questionText.setTextColor(color)
                    binding.rootLayout.setBackgroundResource(R.drawable.shape_user_question_answer_pink)
                }

                1 -> {
                    color = ContextCompat.getColor(context, R.color.cyan)
                    binding.answerText.setTextColor(color)
                    binding.questionText.setTextColor(color)
                    binding.rootLayout.setBackgroundResource(R.drawable.shape_user_question_answer_cyan)
                }

                2 -> {
                    color = ContextCompat.getColor(context, R.color.blue)
                    binding.answerText.setTextColor(color)
                    binding.questionText.setTextColor(color)
                    binding.rootLayout.setBackgroundResource(R.drawable.shape_user_question_answer_blue)
                }

                else -> {}
            }
            binding.answerText.text = userQuestionAnswer.answer
            binding.questionText.text = userQuestionAnswer.questionDisplayValue
            // The click listener reads bindingAdapterPosition when tapped, not the value taken
            // during bind, and passes the answer captured here.
            binding.root.setOnClickListener {
                listener.onAnswerClick(
                    bindingAdapterPosition,
                    userQuestionAnswer
                )
            }
            // Applies the binding's pending changes now instead of on the next frame.
            binding.executePendingBindings()
        }
    }

    inner class PlaceholderViewHolder(private val binding: ProfileQuestionAnswerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindPlaceholder() {
            // Placeholders make the texts INVISIBLE, which keeps their layout space. They show the
            // icon instead, tinted with the position colour.
            binding.answerText.visibility = View.INVISIBLE
            binding.questionText.visibility = View.INVISIBLE
            binding.iconImage.visibility = View.VISIBLE
            val context = binding.root.context
            val adapterPosition = bindingAdapterPosition
            var color: Int
            when (adapterPosition) {
                0 -> {
                    color = ContextCompat.getColor(context, R.color.pink)
                    TintHelper.setTintColor(binding.iconImage, color)
                    binding.rootLayout.setBackgroundResource(R.drawable.shape_user_question_answer_pink)
                }

                1 -> {
                    color = ContextCompat.getColor(context, R.color.cyan)
                    TintHelper.setTintColor(binding.iconImage, color)
                    binding.rootLayout.setBackgroundResource(R.drawable.shape_user_question_answer_cyan)
                }

                2 -> {
                    color = ContextCompat.getColor(context, R.color.blue)
                    TintHelper.setTintColor(binding.iconImage, color)
                    binding.rootLayout.setBackgroundResource(R.drawable.shape_user_question_answer_blue)
                }

                else -> {}
            }
            // Only the position is reported, because a placeholder has no answer to pass.
            binding.root.setOnClickListener {
                listener.onPlaceholderClick(
                    bindingAdapterPosition
                )
            }
        }
    }

    companion object {
        private const val MAX_ANSWERS = 3
        private const val VIEW_TYPE_ANSWER = 0
        private const val VIEW_TYPE_PLACEHOLDER = 1
    }

    /**
     * Declared after the answers property, so it runs once that list has been created. A null
     * argument leaves the list empty, which gives three placeholders.
     */
    init {
        if (answers != null) {
            this.answers.addAll(answers)
        }
    }
}
