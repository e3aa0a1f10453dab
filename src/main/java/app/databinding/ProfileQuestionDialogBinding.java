/*
 * Gives typed access to a dialog layout's close icon, question list and cancel button. The
 * constructor resolves them in one mapBindings pass over the root, and inflate builds the layout
 * first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;

public class ProfileQuestionDialogBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.questionList, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
    }
    public final ImageView closeButton;
    public final RecyclerView questionList;
    public final Button cancelButton;

    public ProfileQuestionDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The size is 4 because the three ids use slots 1 to 3 and slot 0 is left unread. An id
        // that is missing under root leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProfileQuestionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.closeButton = (ImageView) bindings[1];
        this.questionList = (RecyclerView) bindings[2];
        this.cancelButton = (Button) bindings[3];
    }

    public static ProfileQuestionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No binding component is passed; the root handed on is whatever LayoutInflater returns
        // for these arguments.
        return new ProfileQuestionDialogBinding(null, inflater.inflate(R.layout.profile_question_dialog, parent, attachToParent));
    }
}
