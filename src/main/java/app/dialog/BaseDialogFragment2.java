/*
 * Base dialog fragment whose subclasses build their view in createContentView. An OutOfMemoryError
 * thrown there is reported to Crashlytics, memory is trimmed and no view is returned. Every
 * dismiss() goes through dismissAllowingStateLoss, and onDismiss tells FragmentQueue the dialog is
 * finished before the framework's own handling runs.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.support.CacheFileHelper;
import app.support.FragmentQueue;

public abstract class BaseDialogFragment2 extends AppCompatDialogFragment {

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return createContentView(inflater, container, savedInstanceState);
        } catch (OutOfMemoryError error) {
            FirebaseCrashlytics.getInstance().recordException(error);
            CacheFileHelper.trimMemory();
        }
        return null;
    }

    @Override
    public void dismiss() {
        // Lets a dismiss issued after the host's state was saved go through instead of throwing.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        FragmentQueue.getInstance().onFinished(this);
        super.onDismiss(dialog);
    }
}
