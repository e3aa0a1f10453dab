/*
 * Information dialog whose close button is its only control that dismisses it; back and outside
 * taps don't cancel it. When the fragment is restored from saved state it puts itself back into
 * FragmentQueue.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mingle.SwedishCupid.R;

import app.databinding.DialogSimpleInfoBinding;
import app.support.FragmentQueue;

public class SimpleInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    private DialogSimpleInfoBinding binding;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the dialog adds the returned root itself.
        binding = DialogSimpleInfoBinding.inflate(inflater, container, false);

        binding.closeButton.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.closeButton) {
            // Allows state loss, so a tap after the host saved its state still closes the dialog.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // restored from saved state, add it back to the queue.
            FragmentQueue.getInstance().enqueue(this, false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireActivity(), R.style.MediumDialogFragmentStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
