package com.mingle.twine.models

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

/**
 * When InAppUpdateManager asks for an update, counted from Config.startTime, the time an update was
 * first seen available: a flexible update once after 3 days, an immediate one from 14 days on.
 * The Config is kept as JSON in AppPreferences.
 */
object InAppUpdateConfig {
    private val FLEXIBLE_AFTER_MILLIS = TimeUnit.DAYS.toMillis(3)
    private val IMMEDIATE_AFTER_MILLIS = TimeUnit.DAYS.toMillis(14)

    data class Config(
        @SerializedName("start_time")
        val startTime: Long,
        @SerializedName("flexible_requested")
        var flexibleRequested: Boolean = false,
        @SerializedName("immediate_requested")
        var immediateRequested: Boolean = false
    )

    class Impl(private val config: Config) {
        private fun elapsed() = System.currentTimeMillis() - config.startTime

        fun shouldRequestFlexibleUpdate() =
            !config.flexibleRequested && elapsed() >= FLEXIBLE_AFTER_MILLIS && elapsed() < IMMEDIATE_AFTER_MILLIS

        fun shouldRequestImmediateUpdate() = elapsed() >= IMMEDIATE_AFTER_MILLIS

        fun isFlexibleUpdateRequested() = config.flexibleRequested

        fun isImmediateUpdateRequested() = config.immediateRequested

        fun onFlexibleUpdateRequested() {
            config.flexibleRequested = true
        }

        fun onImmediateUpdateRequested() {
            config.immediateRequested = true
        }
    }

    @JvmStatic
    fun getImpl(config: Config) = Impl(config)
}
