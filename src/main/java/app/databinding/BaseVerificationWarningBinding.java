/*
 * Abstract holder of seven typed views: a ConstraintLayout, an image view, four AppCompatTextView
 * fields and one plain TextView. A subclass hands them to the protected constructor, which passes
 * the binding component, root and field count to ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseVerificationWarningBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final AppCompatImageView ivWarning;
    public final AppCompatTextView tvCodeOfConduct;
    public final AppCompatTextView tvSubTitle;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvToContinue;
    /**
     * The only field typed as plain TextView; the other text fields are AppCompatTextView.
     */
    public final TextView tvVerifyByPhoto;

    /**
     * Four AppCompatTextView parameters come in a row, so swapping two still compiles but binds
     * the wrong views.
     */
    protected BaseVerificationWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout containerLayout,
            AppCompatImageView ivWarning,
            AppCompatTextView tvCodeOfConduct,
            AppCompatTextView tvSubTitle,
            AppCompatTextView tvTitle,
            AppCompatTextView tvToContinue,
            TextView tvVerifyByPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.ivWarning = ivWarning;
        this.tvCodeOfConduct = tvCodeOfConduct;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvToContinue = tvToContinue;
        this.tvVerifyByPhoto = tvVerifyByPhoto;
    }
}
