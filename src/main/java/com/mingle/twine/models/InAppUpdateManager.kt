/*
 * Drives Google Play in-app updates from an activity's lifecycle once added as its observer.
 * ON_CREATE checks for an available update and may start a flexible or immediate flow, ON_RESUME
 * restarts a developer-triggered flow already in progress, and ON_DESTROY detaches the
 * install-state listener. Whether a flow is requested is decided by InAppUpdateConfig.getImpl on a
 * Config stored as JSON in AppPreferences, which persists between launches and is cleared once no
 * update remains or a download is installed. Play calls are wrapped so that exceptions are only
 * logged through ErrorHandler.d.
 */
package com.mingle.twine.models

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import data.AppPreferences
import app.request.ErrorHandler
import java.util.concurrent.TimeUnit

/**
 * requestCode is handed to every startUpdateFlowForResult call, so the activity's result callback
 * receives it for the update flow.
 */
class InAppUpdateManager(
    val activity: Activity,
    val requestCode: Int
) : LifecycleEventObserver {
    companion object {
        // Installs a downloaded update and stops listening for install state changes.
        private fun handleInstallState(updateManager: InAppUpdateManager, state: InstallState) {
            // Only the DOWNLOADED status acts; every other install status passes through without
            // effect.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Clearing the saved config first means a later check starts a fresh timeline for
                // the next update.
                updateManager.clearSavedConfig()
                updateManager.appUpdateManager.completeUpdate()
                updateManager.unregisterInstallListener()
            }
        }
    }

    private val appUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * A single listener instance is kept so that register and unregister calls all refer to the
     * same object.
     */
    private val installStateUpdatedListener =
        InstallStateUpdatedListener { state ->
            handleInstallState(this@InAppUpdateManager, state)
        }

    /**
     * Storing null erases the persisted config, so the next check rebuilds it from
     * clientVersionStalenessDays.
     */
    private fun clearSavedConfig() = AppPreferences.getInstance().setInAppUpdateConfig(activity, null)

    private fun unregisterInstallListener() = appUpdateManager.unregisterListener(installStateUpdatedListener)

    private fun startUpdate(
        appUpdateInfo: AppUpdateInfo,
        type: Int,
        requestCode: Int
    ) {
        // A failure to start the flow is logged and swallowed, so checkForUpdate still goes on to
        // save the config afterwards.
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, type, activity, requestCode)
        } catch (e: Throwable) {
            ErrorHandler.d(e)
        }
    }

    private fun checkForUpdate() {
        // The success listener runs later, when the task completes, so this try covers only
        // obtaining the task and attaching the listener.
        try {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // When no config string is saved, Gson returns null, and the block below
                    // supplies a default.
                    val gson = Gson()

                    var config = gson.fromJson(
                        AppPreferences.getInstance().getInAppUpdateConfig(activity),
                        InAppUpdateConfig.Config::class.java
                    )
                    // With no saved config, the start time is backdated by the client version staleness
                    // in days, or 0 when null. For example, 3 gives now minus 259,200,000 ms.
                    if (config == null) {
                        config =
                            InAppUpdateConfig.Config(
                                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(
                                    appUpdateInfo.clientVersionStalenessDays()?.toLong() ?: 0L
                                )
                            )
                    }

                    // Flexible is tried first; immediate is considered only when flexible is not
                    // both wanted and allowed, and if neither branch matches, nothing starts.
                    with(InAppUpdateConfig.getImpl(config)) {
                        when {
                            shouldRequestFlexibleUpdate() && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                                onFlexibleUpdateRequested()
                                // Registering before starting the flow ensures that a DOWNLOADED
                                // state from this flexible download reaches handleInstallState.
                                appUpdateManager.registerListener(installStateUpdatedListener)
                                startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE, requestCode)
                            }

                            shouldRequestImmediateUpdate() && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                                onImmediateUpdateRequested()
                                startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE, requestCode)
                            }
                        }
                    }
                    // Saved whichever branch ran, or none, so the start time derived when an
                    // update was first seen is kept across launches instead of being recomputed.
                    AppPreferences.getInstance().setInAppUpdateConfig(activity, gson.toJson(config))
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                    // With no update left, the stored config and listener are dropped, so a future
                    // update begins its own timeline.
                    clearSavedConfig()
                    unregisterInstallListener()
                } else {
                    // Any other availability only matters for a finished download, which is
                    // installed the same way handleInstallState does it.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        clearSavedConfig()
                        appUpdateManager.completeUpdate()
                        unregisterInstallListener()
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorHandler.d(e)
        }
    }

    /**
     * Acts only when a developer-triggered update is already in progress, and restarts that flow.
     */
    private fun resumeUpdateIfNeeded() {
        try {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    val gson = Gson()
                    var config = gson.fromJson(
                        AppPreferences.getInstance().getInAppUpdateConfig(activity),
                        InAppUpdateConfig.Config::class.java
                    )
                    // Same fallback as in checkForUpdate, but here the config is never written
                    // back.
                    if (config == null) {
                        config =
                            InAppUpdateConfig.Config(
                                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(
                                    appUpdateInfo.clientVersionStalenessDays()?.toLong() ?: 0L
                                )
                            )
                    }
                    // Unlike the first check, immediate takes priority here, and a type already
                    // marked as requested qualifies even when its should-request check no longer
                    // holds.
                    with(InAppUpdateConfig.getImpl(config)) {
                        when {
                            (shouldRequestImmediateUpdate() || isImmediateUpdateRequested()) && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                                startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE, requestCode)
                            }

                            (shouldRequestFlexibleUpdate() || isFlexibleUpdateRequested()) && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                                appUpdateManager.registerListener(installStateUpdatedListener)
                                startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE, requestCode)
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorHandler.d(e)
        }
    }

    /**
     * Only these three events act; removing the listener on destroy stops it, and the activity it
     * reaches through this manager, from outliving the activity.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                checkForUpdate()
            }

            Lifecycle.Event.ON_RESUME -> {
                resumeUpdateIfNeeded()
            }

            Lifecycle.Event.ON_DESTROY -> {
                appUpdateManager.unregisterListener(installStateUpdatedListener)
            }
            else -> Unit
        }
    }
}
