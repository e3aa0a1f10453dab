/*
 * Keeps final references to a bar's two button containers and its label text. A subclass
 * constructor hands them in once, and it passes the root view and field count to the data-binding
 * base.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public final LinearLayout leftButton;
    public final LinearLayout rightButton;
    public final TextView labelText;

    protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout leftButton
        , LinearLayout rightButton
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.labelText = labelText;
    }

}
