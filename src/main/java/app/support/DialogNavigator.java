/*
 * Shows the app's dialogs. Most methods check that the context is a TwineBaseActivity, and usually
 * that it is resumed, then build a dialog through its factory, attach listeners and add it in a
 * transaction committed with commitAllowingStateLoss. When a check fails, nothing is shown and no
 * listener ever runs. A few methods hand their dialog to FragmentQueue instead, which opens it on
 * the current activity or holds it until earlier queued items finish.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.ConfirmDialog2;
import app.dialog.ConfirmDialog3;
import app.dialog.DefaultDialog;
import app.dialog.EmailInputDialog;
import app.dialog.ErrorDialog;
import app.dialog.FeedUserInfoDialog;
import app.dialog.MatchNotificationDialog;
import app.dialog.OutOfCoinsDialog;
import app.dialog.RetryDialog;
import app.dialog.SayHiConfirmDialog;
import app.dialog.SimpleInfoDialog;
import app.dialog.TimedDialog;
import app.feed.MeetCardHost;

import com.mingle.SwedishCupid.R;
import com.mingle.twine.activities.TwineBaseActivity;
import com.mingle.twine.models.FeedUser;

public class DialogNavigator {

    /**
     * Takes a View only so it can be passed as a listener in showTimedDialog; it kills the current
     * process and then calls System.exit(1).
     */
    private static void restartApp(View view) {
        Process.killProcess(Process.myPid());
        System.exit(1);
    }

    public static void showOkDialog(final Context context, String message,
                                    View.OnClickListener okListener) {
        // Unlike most methods here, this one does not check that the activity is resumed.
        // commitAllowingStateLoss lets the commit proceed after state is saved, but the dialog may
        // then be lost if the activity is recreated.
        if (context instanceof TwineBaseActivity) {
            FragmentTransaction fragmentTransaction = ((TwineBaseActivity) context).getSupportFragmentManager().beginTransaction();
            ErrorDialog df = ErrorDialog.newInstance(message);
            df.setOkListener(okListener);
            // The tag is the full class name, while most other methods use the simple name, so any
            // lookup by tag must use the same form.
            fragmentTransaction.add(df, ErrorDialog.class.getName());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public static void showTwoButtonDialog(final Context context, String title, String message,
                                           View.OnClickListener clickListener,
                                           View.OnClickListener cancelListener) {
        // There is no instanceof check: a context of another type makes this cast throw
        // ClassCastException, and null fails on the method call.
        FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        ConfirmDialog2 df = ConfirmDialog2.newInstance(title, message);
        df.setConfirmListener(clickListener);
        df.setCancelListener(cancelListener);
        // Back presses and outside taps cannot dismiss it.
        df.setCancelable(false);
        fragmentTransaction.add(df, ConfirmDialog2.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showContactUsDialog(final Context context) {
        // A null context does nothing. Otherwise the support address from resources is placed in
        // the message, and confirming calls CacheFileHelper.sendEmail with that address and two
        // empty strings. The debounced listener with its 600 ms default stops a double tap from
        // sending twice, and no cancel listener is set.
        if (context != null) {
            String email = context.getString(R.string.tw_support_email);
            DialogNavigator.showTwoButtonDialog(context, "",
                    context.getString(R.string.tw_email_contact_us, email), new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            CacheFileHelper.sendEmail(context, email, "", "");
                        }
                    }, null);
        }
    }

    public static void showConfirmDialog(Context activity, String title, String message, String buttonLabel,
                                         boolean cancelable, View.OnClickListener clickListener) {
        if (activity instanceof TwineBaseActivity) {
            // When the activity is not resumed, the request is dropped rather than deferred, and
            // clickListener never runs.
            if (((TwineBaseActivity) activity).isResumed()) {
                FragmentTransaction transaction = ((TwineBaseActivity) activity).getSupportFragmentManager().beginTransaction();
                // Passes false for both flags, where showExtendedDialog passes the caller's
                // singleButton and true.
                RetryDialog df = RetryDialog.newInstanceWithRetry(title, message, buttonLabel, false, false);

                df.setRetryListener(clickListener);
                df.setCancelable(cancelable);
                transaction.add(df, RetryDialog.class.getSimpleName());
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public static void showRatingDialog(Context activity, int userId, int inboxTargetId, String avatarUrl,
                                        MatchNotificationDialog.MatchDismissCallback dismissCallback) {

        // Uses the same guards as showConfirmDialog; the dismiss callback is set on the instance
        // before the commit.
        if (activity instanceof TwineBaseActivity) {
            if (((TwineBaseActivity) activity).isResumed()) {
                FragmentTransaction transaction = ((TwineBaseActivity) activity).getSupportFragmentManager().beginTransaction();
                MatchNotificationDialog df = MatchNotificationDialog.newInstance(userId, inboxTargetId, avatarUrl);
                df.setDismissCallback(dismissCallback);
                transaction.add(df, MatchNotificationDialog.class.getSimpleName());
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public static void showInfoDialog(final Context context, String message) {
        if (context instanceof TwineBaseActivity) {
            FragmentTransaction fragmentTransaction = ((TwineBaseActivity) context).getSupportFragmentManager().beginTransaction();
            ErrorDialog df = ErrorDialog.newInstance(message);
            // The flag is written into the bundle that newInstance created, before the transaction
            // commits; if no bundle was set, the flag is skipped.
            if (df.getArguments() != null) {
                df.getArguments().putBoolean("ARG_WITH_OK_BTN", false);
            }
            df.setCancelable(false);
            fragmentTransaction.add(df, ErrorDialog.class.getName());
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public static void showReportDialog(Activity activity, String userId, OutOfCoinsDialog.RewardCallback rewardCallback) {
        if (activity instanceof TwineBaseActivity) {
            if (((TwineBaseActivity) activity).isResumed()) {
                // Goes through FragmentQueue rather than a direct transaction, so it waits behind
                // any pending queued items. The resume check applies only now, not when the dialog
                // finally opens.
                OutOfCoinsDialog dialog = OutOfCoinsDialog.newInstance(userId);
                dialog.setCallback(rewardCallback);
                FragmentQueue.getInstance().show(dialog);
            }
        }
    }

    public static void showUserDialog(Context context, FeedUser user, MeetCardHost.FeedActionListener listener) {
        if (context instanceof TwineBaseActivity) {
            TwineBaseActivity activity = (TwineBaseActivity) context;
            if (activity.isResumed()) {
                MeetCardHost df = MeetCardHost.newInstance(user);
                df.setFeedActionListener(listener);
                activity.getSupportFragmentManager().beginTransaction().add(df, df.getTag()).commitAllowingStateLoss();
            }
        }
    }

    /**
     * There is no activity check here, because FragmentQueue picks the current activity when it
     * opens the dialog.
     */
    public static void showListDialog(EmailInputDialog.EmailSubmitListener listener) {
        EmailInputDialog emailInputDialog = EmailInputDialog.newInstance();
        emailInputDialog.setEmailSubmitListener(listener);
        FragmentQueue.getInstance().show(emailInputDialog);
    }

    public static void showDoubleButtonDialog(final Context context, String title, String message,
                                              View.OnClickListener clickListener,
                                              View.OnClickListener cancelListener) {
        if (context instanceof TwineBaseActivity) {
            if (((TwineBaseActivity) context).isResumed()) {
                FragmentTransaction fragmentTransaction = ((TwineBaseActivity) context).getSupportFragmentManager().beginTransaction();
                // Unlike showConfirmDialog, this uses the plain newInstance and leaves
                // cancelability at its default.
                RetryDialog df = RetryDialog.newInstance(title, message);
                df.setRetryListener(clickListener);
                df.setCancelListener(cancelListener);
                fragmentTransaction.add(df, RetryDialog.class.getSimpleName());
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    public static void showExtendedDialog(Context context, String title, String message, String button,
                                          boolean singleButton,
                                          boolean cancelable,
                                          View.OnClickListener okListener, View.OnClickListener cancelListener) {
        if (context instanceof TwineBaseActivity) {
            if (((TwineBaseActivity) context).isResumed()) {
                FragmentTransaction fragmentTransaction = ((TwineBaseActivity) context).getSupportFragmentManager().beginTransaction();
                RetryDialog df = RetryDialog.newInstanceWithRetry(title, message, button, singleButton, true);
                df.setRetryListener(okListener);
                df.setCancelListener(cancelListener);
                df.setCancelable(cancelable);
                fragmentTransaction.add(df, RetryDialog.class.getSimpleName());
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    public static void showUserActionDialog(Context context, FeedUser user,
                                            SayHiConfirmDialog.SayHiListener callback) {
        if (context instanceof TwineBaseActivity) {
            if (((TwineBaseActivity) context).isResumed()) {
                FragmentTransaction transaction = ((TwineBaseActivity) context).getSupportFragmentManager().beginTransaction();
                SayHiConfirmDialog df = SayHiConfirmDialog.newInstance(user);
                df.setListener(callback);
                transaction.add(df, SayHiConfirmDialog.class.getSimpleName());
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public static void showDefaultDialog(Activity context) {
        if (context instanceof TwineBaseActivity) {
            TwineBaseActivity activity = (TwineBaseActivity) context;
            if (activity.isResumed()) {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // Created with the no-argument constructor, so it carries no arguments.
                DefaultDialog df = new DefaultDialog();
                transaction.add(df, DefaultDialog.class.getSimpleName());
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public static void showTwoOptionDialog(Context context, String title, String message,
                                           View.OnClickListener clickListener) {
        if (context instanceof TwineBaseActivity) {
            TwineBaseActivity activity = (TwineBaseActivity) context;
            if (activity.isResumed()) {
                // Only a confirm listener is attached; there is no cancel listener.
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                ConfirmDialog3 df = ConfirmDialog3.newInstance(title, message);
                df.setConfirmListener(clickListener);
                transaction.add(df, ConfirmDialog3.class.getSimpleName());
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public static void showProfileFragment(FragmentActivity activity, FeedUser user) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();

        // There is no type or lifecycle check, so the caller must pass a live FragmentActivity;
        // the tag is the full class name.
        fragmentTransaction.add(FeedUserInfoDialog.createInstance(user), FeedUserInfoDialog.class.getName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void showToastOnUiThread(final Activity activity, final String message, final int duration) {
        try {
            // runOnUiThread runs the toast at once when already on the UI thread and posts it
            // otherwise, so this can be called from any thread. A null activity raises a
            // NullPointerException here, which is caught and printed.
            activity.runOnUiThread(() -> showToast(activity, message, duration));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showToast(Activity activity, String message, int duration) {
        Toast.makeText(activity, message, duration).show();
    }

    public static void showUnblockDialog(Context context, String title, String message,
                                         View.OnClickListener clickListener,
                                         View.OnClickListener cancelListener) {
        if (context instanceof TwineBaseActivity) {
            if (((TwineBaseActivity) context).isResumed()) {
                FragmentTransaction fragmentTransaction = ((TwineBaseActivity) context).getSupportFragmentManager().beginTransaction();
                // The button labels are passed explicitly from the tw_unblock and tw_cancel
                // strings.
                ConfirmDialog2 df = ConfirmDialog2.newInstanceWithButtons(
                        title, message, context.getString(R.string.tw_unblock), context.getString(R.string.tw_cancel));
                df.setConfirmListener(clickListener);
                df.setCancelListener(cancelListener);
                fragmentTransaction.add(df, ConfirmDialog2.class.getSimpleName());
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    public static void showTimedDialog(String title, long startTime, long endTime) {
        TimedDialog df = TimedDialog.newInstance(title, startTime, endTime);
        // The reset button clears CacheFileHelper's flag and the restart button ends the process.
        // The dialog is queued through FragmentQueue, so no context is needed.
        df.setResetListener(DialogNavigator::resetFlag);
        df.setRestartListener(DialogNavigator::restartApp);
        FragmentQueue.getInstance().show(df);
    }

    private static void resetFlag(View view) {
        // Passes false to CacheFileHelper.setFlag; the View parameter is there only to fit the
        // listener type.
        CacheFileHelper.setFlag(false);
    }

    /**
     * Opens the dialog that waits at the head of FragmentQueue.
     */
    public static void showEnqueuedDialogs() {
        FragmentQueue.getInstance().showQueued();
    }

    public static void showDefaultPrompt() {
        // Queues a SimpleInfoDialog built with its no-argument constructor; it opens now only if
        // the queue is empty.
        FragmentQueue.getInstance().show(new SimpleInfoDialog());
    }
}
