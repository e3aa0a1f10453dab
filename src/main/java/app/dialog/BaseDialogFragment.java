package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Base of the app's dialogs. A dialog builds its content in whichever of createContentView,
 * onCreateContentView or onCreateDialogView it overrides (each calls the next by default), and
 * may be given an action to run once it is dismissed.
 */
public abstract class BaseDialogFragment extends BaseDialogFragment2 {

    private Runnable onDismissed;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateDialogView(inflater, container, savedInstanceState);
    }

    protected View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * The action runs after every dismissal, once the queue has moved on.
     */
    public void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissed != null) {
            Runnable action = onDismissed;
            onDismissed = null;
            action.run();
        }
    }
}
