/*
 * Binds the answer editor in fragment_answer: a close image, a save button, a question text, a
 * button to pick a question, the answer input, a character count and a remove text. The id table
 * fixes slots 1 to 7, mapBindings returns an eight-slot array, the private constructor casts each
 * slot into its field, and inflate creates the layout before binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mingle.SwedishCupid.R;

public class FragmentAnswerBinding extends ViewsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.btnSave, 2);
        sViewsWithIds.put(R.id.tvQuestion, 3);
        sViewsWithIds.put(R.id.btnSelectQuestion, 4);
        sViewsWithIds.put(R.id.edtAnswer, 5);
        sViewsWithIds.put(R.id.tvCharacterCount, 6);
        sViewsWithIds.put(R.id.tvRemove, 7);
    }
    /**
     * btnClose is an ImageView despite its prefix, while btnSave and btnSelectQuestion are
     * Buttons; the layout must match each of these casts.
     */
    public final ImageView btnClose;
    public final Button btnSave;
    public final TextView tvQuestion;
    public final Button btnSelectQuestion;
    public final EditText edtAnswer;
    public final TextView tvCharacterCount;
    public final TextView tvRemove;

    public FragmentAnswerBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the highest slot, 7, plus one, which leaves slot 0 unused.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnClose = (ImageView) bindings[1];
        this.btnSave = (Button) bindings[2];
        this.tvQuestion = (TextView) bindings[3];
        this.btnSelectQuestion = (Button) bindings[4];
        this.edtAnswer = (EditText) bindings[5];
        this.tvCharacterCount = (TextView) bindings[6];
        this.tvRemove = (TextView) bindings[7];
    }

    public static FragmentAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null component is passed; attachToParent true with a non-null parent binds the parent
        // as root.
        return new FragmentAnswerBinding(null, inflater.inflate(R.layout.fragment_answer, parent, attachToParent));
    }
}
