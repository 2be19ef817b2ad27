package work

import adapter.FutureAdapter
import app.camera.MultiCallback2
import functions.Action

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.ExecutorService

/** Runs [action] on this executor; the future holds its result, and cancelling it first skips the action. */
fun ExecutorService.executeAsync(action: Action): ListenableFuture<Any?> =
    FutureAdapter.getFuture(MultiCallback2(3, this, action))
