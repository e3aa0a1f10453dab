/*
 * Private helpers for a worker's result future: a prefixed log tag, plus two extensions that
 * complete the future with failure or retry and return whether the future accepted the value.
 */
package app.worker.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

private fun SettableFuture<ListenableWorker.Result>.markRunning(): Boolean =
    set(ListenableWorker.Result.failure())

private fun SettableFuture<ListenableWorker.Result>.markEnqueuedAgain(): Boolean =
    set(ListenableWorker.Result.retry())
