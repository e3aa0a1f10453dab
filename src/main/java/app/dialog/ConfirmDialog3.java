/*
 * Adds a factory and an OK-named alias over ConfirmDialog2. newInstance stores the title and
 * message under the keys "title" and "message", and setOnOkClickListener hands its listener to
 * setConfirmListener.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The two-button confirmation dialog (ConfirmDialog2) where the confirm button is called OK.
 */
public class ConfirmDialog3 extends ConfirmDialog2 {

    public static ConfirmDialog3 newInstance(String title, String message) {
        ConfirmDialog3 fragment = new ConfirmDialog3();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);

        return fragment;
    }

    public void setOnOkClickListener(@Nullable View.OnClickListener okListener) {
        setConfirmListener(okListener);
    }
}
