package tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mingle.SwedishCupid.R;

import app.dialog.BaseDialogFragment;

/**
 * The onboarding sheet shown when a user without a profile photo or video tries to like or say
 * hi: upload one to continue. Continue closes the sheet and hands the click to the listener.
 */
public class TutorialDialog extends BaseDialogFragment implements View.OnClickListener {

    private View.OnClickListener onContinue;

    public void setOnContinue(View.OnClickListener onContinue) {
        this.onContinue = onContinue;
    }

    @Override
    protected View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tutorial, container, false);
        view.findViewById(R.id.btnUpload).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.btnUpload && onContinue != null) {
            onContinue.onClick(v);
        }
    }
}
