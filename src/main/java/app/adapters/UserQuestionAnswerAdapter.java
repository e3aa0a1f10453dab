/*
 * Lists a user's profile question-and-answer pairs in a RecyclerView, one data-bound card per
 * entry, with text color and background cycling by position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.models.UserQuestionAnswer;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ProfileQuestionAnswerItemBinding;

public class UserQuestionAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the entries; nothing in this class changes it after construction,
     * so the row count stays fixed.
     */
    private final ArrayList<UserQuestionAnswer> answers = new ArrayList<>();

    /**
     * A null list gives an empty adapter. Later changes to the caller's list are not seen, because
     * its elements are copied in here.
     */
    public UserQuestionAnswerAdapter(List<UserQuestionAnswer> list) {
        if (list != null) {
            this.answers.addAll(list);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The card is inflated against the parent for layout parameters but not attached, since
        // RecyclerView attaches it.
        return new AnswerViewHolder(ProfileQuestionAnswerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.answers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((AnswerViewHolder) viewHolder).bind(this.answers.get(i));
    }


    /**
     * Wraps one inflated card binding, filled by bind on each onBindViewHolder call.
     */
    static class AnswerViewHolder extends RecyclerView.ViewHolder {
        private final ProfileQuestionAnswerItemBinding binding;

        public AnswerViewHolder(ProfileQuestionAnswerItemBinding profileQuestionAnswerItemBinding) {
            super(profileQuestionAnswerItemBinding.getRoot());
            this.binding = profileQuestionAnswerItemBinding;
        }

        /**
         * Visibility is reset on every bind because holders are recycled: both texts are shown,
         * and the icon is hidden while keeping its space.
         */
        public void bind(UserQuestionAnswer userQuestionAnswer) {
            this.binding.questionText.setVisibility(View.VISIBLE);
            this.binding.answerText.setVisibility(View.VISIBLE);
            this.binding.iconImage.setVisibility(View.INVISIBLE);
            Context context = this.binding.getRoot().getContext();
            // Positions cycle through pink, cyan and blue. A position of -1, when there is no
            // position, sets no color or background, so the view keeps whatever it had from its
            // previous bind.
            int bindingAdapterPosition = getBindingAdapterPosition() % 3;
            // Example: positions 0, 3 and 6 are pink, 1 and 4 are cyan, and 2 and 5 are blue.
            if (bindingAdapterPosition == 0) {
                int color = ContextCompat.getColor(context, R.color.pink);
                this.binding.questionText.setTextColor(color);
                this.binding.answerText.setTextColor(color);
                this.binding.rootLayout.setBackgroundResource(R.drawable.shape_user_question_answer_pink);
            } else if (bindingAdapterPosition == 1) {
                int color2 = ContextCompat.getColor(context, R.color.cyan);
                this.binding.questionText.setTextColor(color2);
                this.binding.answerText.setTextColor(color2);
                this.binding.rootLayout.setBackgroundResource(R.drawable.shape_user_question_answer_cyan);
            } else if (bindingAdapterPosition == 2) {
                int color3 = ContextCompat.getColor(context, R.color.blue);
                this.binding.questionText.setTextColor(color3);
                this.binding.answerText.setTextColor(color3);
                this.binding.rootLayout.setBackgroundResource(R.drawable.shape_user_question_answer_blue);
            }
            this.binding.questionText.setText(userQuestionAnswer.getQuestionDisplayValue());
            this.binding.answerText.setText(userQuestionAnswer.getAnswer());
            // Applies the binding changes at once instead of on the next frame, so a recycled row
            // shows the right content before it is measured.
            this.binding.executePendingBindings();
        }
    }
}
