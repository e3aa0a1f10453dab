package app.network

import android.content.Context
import db.NetworkUtils

/**
 * Whether the device has a connected network (NetworkUtils.isNetworkAvailable).
 */
val Context.isNetworkAvailable: Boolean
    get() = NetworkUtils.isNetworkAvailable(this)
