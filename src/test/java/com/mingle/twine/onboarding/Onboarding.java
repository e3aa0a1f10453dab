package com.mingle.twine.onboarding;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.Screens;
import com.mingle.twine.TwineApplication;

import data.UserDataStore;
import data.UserManager;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the onboarding tests share: typing into a field, waiting for the server's answer, reading a dialog. */
final class Onboarding {
    private Onboarding() {
    }

    /** Forgets any user an earlier test stored (the stores are process-wide singletons). */
    static void signOut() {
        UserDataStore.getInstance().clear(TwineApplication.getInstance());
        UserManager.INSTANCE.clearCurrentUser();
    }

    /** Taps the view with this id in the dialog on top. */
    static void tapInDialog(int id) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds (the server answers on another thread). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Screens.waitFor(condition);
    }

    /** The result of a call made on the test's (main) thread, whose answer comes back on the main looper. */
    static <T> T await(io.reactivex.Single<T> call) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<Object> result = new java.util.concurrent.atomic.AtomicReference<>();
        call.subscribe(result::set, result::set);
        waitFor(() -> result.get() != null);
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    /** The class of the activity the given one started last, or null. */
    static String nextStarted(Activity from) {
        android.content.Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Signs in from the login screen as a person would. */
    static void signIn(Activity login, String email, String password) {
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        Screens.tap(login, "btnLogin");
    }

    /** The texts of the dialog fragment with this tag, or of the latest plain dialog when tag is null. */
    static List<String> dialogTexts(Activity activity, String tag) {
        Dialog dialog = tag == null ? org.robolectric.shadows.ShadowDialog.getLatestDialog()
                : ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        List<String> out = new ArrayList<>();
        if (dialog != null) collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
