/*
 * Ties one local broadcast receiver to a lifecycle: it is registered with LocalBroadcastManager on
 * every ON_RESUME and unregistered on every ON_PAUSE, so it receives broadcasts only while the
 * owner is resumed. After each registration, the application's event manager, if there is one, is
 * refreshed.
 */
package com.mingle.twine.models

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mingle.twine.TwineApplication

class LocalReceiverLifecycleAware(
    private val context: Context,
    private val receiverWrapper: ReceiverWrapper
) : LifecycleEventObserver {
    /**
     * Pairs the receiver with the filter it is registered under; as a data class, it compares by
     * both.
     */
    data class ReceiverWrapper(val receiver: BroadcastReceiver, val filter: IntentFilter)

    private fun registerReceiver() {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiverWrapper.receiver, receiverWrapper.filter)
        TwineApplication.getInstance().getEventManager()?.refresh()
    }

    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiverWrapper.receiver)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> registerReceiver()
            Lifecycle.Event.ON_PAUSE -> unregisterReceiver()
            else -> Unit
        }
    }
}
