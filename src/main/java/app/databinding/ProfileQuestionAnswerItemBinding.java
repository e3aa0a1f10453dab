/*
 * Holds the views of one question-and-answer row: its container, an icon, and the question and
 * answer texts. The static inflate methods create a new row from the
 * view_profile_question_answer_item layout. The three-argument form passes the library's default
 * binding component to the deprecated four-argument form, which inflates through ViewDataBinding
 * and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mingle.SwedishCupid.R;

public abstract class ProfileQuestionAnswerItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final AppCompatTextView questionText;
    public final AppCompatTextView answerText;

    protected ProfileQuestionAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout
        , ImageView iconImage
        , AppCompatTextView questionText
        , AppCompatTextView answerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.questionText = questionText;
        this.answerText = answerText;
    }

    @Deprecated
    public static ProfileQuestionAnswerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // As with LayoutInflater, the new row is added to root only when attachToRoot is true;
        // otherwise root only supplies layout parameters, and it may be null.
        return (ProfileQuestionAnswerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_profile_question_answer_item, root, attachToRoot, component);
    }

    public static ProfileQuestionAnswerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
