/*
 * Transparent dialog in which three views pulse in scale between 0.8 and 1.0 together until it
 * closes. The animators start when the view is created, are kept in a list and are cancelled when
 * the view is destroyed. A tap anywhere on the root dismisses the dialog, and onDismiss runs the
 * dismiss callback when one is set.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mingle.SwedishCupid.R;

import app.databinding.DialogPulsingBinding;

import java.util.ArrayList;
import java.util.List;

public class PulsingDialog extends BaseDialogFragment implements View.OnClickListener {

    private PulsingDialogDismissCallback dismissCallback;

    private DialogPulsingBinding binding;

    /**
     * Filled by pulse on each view creation and emptied in onDestroyView, so a recreated view
     * doesn't add to animators left from the previous one.
     */
    private final List<ObjectAnimator> animators = new ArrayList<>();

    /**
     * Scales v from (sX, sY) to (eX, eY) and back, forever. With REVERSE a full cycle is twice the
     * duration: 400 ms gives 800 ms. The animators are kept and cancelled when the view is destroyed.
     */
    private void pulse(
        View v,
        float sX,
        float sY,
        float eX,
        float eY,
        int duration
    ) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", sX, eX).setDuration(duration);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", sY, eY).setDuration(duration);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);

        scaleX.start();
        scaleY.start();
        // Stored so onDestroyView can stop these infinite repeats.
        animators.add(scaleX);
        animators.add(scaleY);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogPulsingBinding.inflate(inflater, container, false);
        // The whole root is the close target, not a button.
        binding.getRoot().setOnClickListener(this::onCloseClicked);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The dialog already exists when the view is created, so its window background can be
            // cleared here, leaving only the layout's own drawing.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three use the same range and duration, so they swell and shrink together.
        pulse(binding.pulseOuter, 0.8f, 0.8f, 1.0f, 1.0f, 400);
        pulse(binding.pulseMiddle, 0.8f, 0.8f, 1.0f, 1.0f, 400);
        pulse(binding.pulseInner, 0.8f, 0.8f, 1.0f, 1.0f, 400);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super, while the views still exist, so the infinite animators stop
        // driving views that are being torn down.
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        animators.clear();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

    }

    private void onCloseClicked(View view) {
        dismissAllowingStateLoss();
    }

    public interface PulsingDialogDismissCallback {
        void onDismiss();
    }
}
