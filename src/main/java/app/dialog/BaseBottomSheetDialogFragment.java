/*
 * Base for bottom sheets. Subclasses supply their view through onCreateContentView, and each
 * dismissal tells FragmentQueue the sheet is finished before the normal dismiss handling runs.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.support.CacheFileHelper;
import app.support.FragmentQueue;

/**
 * Base of the bottom sheets: the content comes from onCreateContentView, and the sheet is tracked
 * by FragmentQueue like the dialogs (see BaseDialogFragment2).
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return onCreateContentView(inflater, container, savedInstanceState);
        } catch (OutOfMemoryError error) {
            FirebaseCrashlytics.getInstance().recordException(error);
            CacheFileHelper.trimMemory();
        }
        return null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Reported before super.onDismiss, so the queue learns of the finish first.
        FragmentQueue.getInstance().onFinished(this);
        super.onDismiss(dialog);
    }
}
