/*
 * Finds the icon, question text and answer text of an item, plus slot 0 as the ConstraintLayout,
 * and passes them in order to ProfileQuestionAnswerItemBinding. It then tags the root and, like
 * ViewsBinding, reports no variables or pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class ViewProfileQuestionAnswerItemBinding extends ProfileQuestionAnswerItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.questionText, 2);
        sViewsWithIds.put(R.id.answerText, 3);
    }

    public ViewProfileQuestionAnswerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers slots 0 to 3; slot 0 is not in the id map, so it is set only by the
        // library's lookup and is otherwise null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewProfileQuestionAnswerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments: slot 0 comes first here, then slots 1 to 3 in order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Done after super so the superclass already holds the views when root gets its tag.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
