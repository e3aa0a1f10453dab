/*
 * A bottom sheet showing two action buttons that report taps to an optional ActionSheetListener.
 * onCreateContentView inflates the layout and routes both buttons to onClick, which calls the
 * matching listener method if one is set and then dismisses the sheet. onStart finds the sheet's
 * BottomSheetBehavior and attaches a callback so that a sheet the user swipes away is also
 * dismissed.
 */
package app.editprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding.ActionSheetBinding;
import app.dialog.BaseBottomSheetDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomActionSheet extends BaseBottomSheetDialogFragment implements View.OnClickListener {
    private ActionSheetBinding binding;
    private ActionSheetListener listener;

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        // Dismisses only once the sheet is fully hidden; intermediate states such as dragging or
        // settling are ignored.
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActionSheetBinding.inflate(inflater, container, false);
        binding.primaryButton.setOnClickListener(this);
        binding.secondaryButton.setOnClickListener(this);
        return binding.getRoot();
    }


    /**
     * A tap dismisses the sheet even when no listener has been set, so the button never leaves it
     * open.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.primaryButton) {
            if (listener != null) {
                listener.onPrimaryAction();
            }
            dismissAllowingStateLoss();
        } else if (view == binding.secondaryButton) {
            if (listener != null) {
                listener.onSecondaryAction();
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * The behavior is read from the parent of the content view, which must sit in a
     * CoordinatorLayout; if any lookup fails, no callback is attached and a swipe-away does not go
     * through dismissAllowingStateLoss.
     */
    @Override
    public void onStart() {
        super.onStart();
        // the content
        final View content = getView();
        if (content != null) {
            // set the bottom sheet callback
            ViewGroup.LayoutParams layoutParams = ((View) content.getParent()).getLayoutParams();
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
                if (behavior instanceof BottomSheetBehavior) {
                    ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);
                }
            }
        }
    }

    /**
     * May be left unset; onClick checks for null before calling it.
     */
    public void setListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    public interface ActionSheetListener {

        void onPrimaryAction();

        void onSecondaryAction();
    }
}
