/*
 * A simple dialog that inflates dialog_simple as its content and builds its window with
 * MediumDialogFragmentStyle, set to close on a touch outside.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mingle.SwedishCupid.R;

/**
 * The general notice dialog (dialog_simple). Back or a touch outside closes it.
 */
public class DefaultDialog extends BaseDialogFragment {

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_simple, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.MediumDialogFragmentStyle);
        // Back already cancels a Dialog by default; this line adds closing on a tap outside the
        // window.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
