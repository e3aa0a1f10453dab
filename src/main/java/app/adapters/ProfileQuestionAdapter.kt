/*
 * Shows a fixed list of profile properties, copied once at construction, each as a row with its
 * displayValue. A tap on a row passes the row's current adapter position and its property to the
 * OnQuestionSelectedListener given to the constructor. No method changes the list after
 * construction.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemProfileQuestionBinding
import com.mingle.twine.models.UserProfileProperty

class ProfileQuestionAdapter(availableQuestions: List<UserProfileProperty>, private val questionListener: OnQuestionSelectedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val questions = arrayListOf<UserProfileProperty>()

    init {
        // The elements are copied into this adapter's own list, so later changes to the caller's
        // list do not show here.
        questions.addAll(availableQuestions)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = ItemProfileQuestionBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return QuestionViewHolder(binding)
    }

    override fun getItemCount(): Int = questions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates QuestionViewHolder.
        holder as QuestionViewHolder
        holder.bind(questions[position])
    }

    inner class QuestionViewHolder(private val binding: ItemProfileQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(question: UserProfileProperty) {
            binding.text.text = question.displayValue
            binding.root.setOnClickListener {
                onQuestionClick(this@ProfileQuestionAdapter, this, question, it)
            }
        }

        private fun onQuestionClick(adapter: ProfileQuestionAdapter, holder: QuestionViewHolder, question: UserProfileProperty, v: View) {
            // bindingAdapterPosition is read at click time and can be RecyclerView.NO_POSITION
            // (-1) while the row is being removed.
            adapter.questionListener.onQuestionSelected(holder.bindingAdapterPosition, question)

        }
    }

    interface OnQuestionSelectedListener {
        fun onQuestionSelected(position: Int, question: UserProfileProperty)
    }
}
