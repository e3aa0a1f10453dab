/*
 * Only passes the component and root to ViewsBinding; no child view is looked up or kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogQuestionAndAnswerBinding extends ViewsBinding {
    public DialogQuestionAndAnswerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
