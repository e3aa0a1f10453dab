package com.mingle.twine.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells the registered listeners when the device goes on or off line. Listeners are held weakly,
 * so a screen that is gone drops out by itself; they are called on the main thread.
 */
public final class ConnectivityUtil {

    public interface ConnectivityListener {
        void onConnectionChanged(boolean connected);
    }

    private static final Map<ConnectivityListener, Boolean> listeners =
            Collections.synchronizedMap(new WeakHashMap<>());
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean callbackRegistered;

    private ConnectivityUtil() {
    }

    /**
     * Adds the listener; the first call starts watching the network. The listener must be a
     * Context (a screen).
     */
    public static synchronized void register(ConnectivityListener listener) {
        listeners.put(listener, Boolean.TRUE);
        if (!callbackRegistered && listener instanceof Context) {
            ConnectivityManager manager = (ConnectivityManager) ((Context) listener).getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        notifyListeners(true);
                    }

                    @Override
                    public void onLost(Network network) {
                        notifyListeners(false);
                    }
                });
                callbackRegistered = true;
            }
        }
    }

    private static void notifyListeners(final boolean connected) {
        mainHandler.post(() -> {
            List<ConnectivityListener> current;
            synchronized (listeners) {
                current = new ArrayList<>(listeners.keySet());
            }
            for (ConnectivityListener listener : current) {
                listener.onConnectionChanged(connected);
            }
        });
    }
}
