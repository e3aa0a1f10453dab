/*
 * Keeps one process-wide queue of pending screens, each a DialogFragment or an Activity class, and
 * shows them one at a time on the current activity. An item stays at the head while it shows. Its
 * screen must pass the same object to onFinished when it closes, which removes it and opens the
 * next head. Because contains() compares by equals, the same instance is never queued twice.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.mingle.twine.TwineApplication;

import java.util.concurrent.LinkedBlockingDeque;

public class FragmentQueue {
    private final LinkedBlockingDeque<Object> queue;


    private FragmentQueue() {
        queue = new LinkedBlockingDeque<>();
    }

    public static FragmentQueue getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, and that initialisation
     * creates the single instance.
     */
    private static class SingletonHolder {
        private static final FragmentQueue INSTANCE = new FragmentQueue();
    }

    public void clear() {
        queue.clear();
    }

    public void show(Object fragment) {
        enqueue(fragment, true);
    }

    // Shows a dialog fragment on the current activity, or starts the activity when given its class.
    private void openNext(Object fragment) {
        try {
            Activity activity = TwineApplication.getInstance().getCurrentActivity();

            if (fragment instanceof androidx.fragment.app.DialogFragment) {
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) fragment;
                // A fragment that is already added is not added again; any other item type, or a
                // null activity, is ignored.
                if (activity instanceof AppCompatActivity && !dialogFragment.isAdded()) {
                    FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
                    transaction.add(dialogFragment, dialogFragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                }
            } else if (fragment instanceof Class && activity != null) {
                activity.startActivity(new Intent(activity, (Class) fragment));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFinished(Object fragment) {
        // An object that is not in the queue changes nothing, and nothing opens.
        if (queue.remove(fragment) && !queue.isEmpty()) {
            Object next = queue.peek();
            openNext(next);
        }
    }

    /**
     * Opens the head of the queue, for items queued without opening (enqueue with openIfEmpty
     * false). A head already shown is left as it is.
     */
    public void showQueued() {
        Object head = queue.peek();
        if (head != null) {
            openNext(head);
        }
    }

    public void enqueue(Object fragment) {
        enqueue(fragment, true);
    }

    public void enqueue(Object fragment, boolean openIfEmpty) {
        if (queue.isEmpty() && openIfEmpty) {
            // Only an empty queue opens the item at once. For example, A enqueued on an empty
            // queue opens and the queue is [A]; B then waits, giving [A, B]; onFinished(A) then
            // opens B.
            openNext(fragment);
        }

        if (!queue.contains(fragment)) {
            queue.offer(fragment);
        }
    }

    /**
     * Opens the item even if another is already showing, and the item becomes the head that
     * onFinished expects next.
     */
    public void pushFront(Object fragment) {
        if (!queue.contains(fragment)) {
            queue.addFirst(fragment);
        }

        openNext(fragment);
    }
}
