/*
 * Stand-in for Anko's async helpers (org.jetbrains.anko, not served by any registry): doAsync runs a
 * task on a background executor with an AnkoAsyncContext that holds the receiver weakly; uiThread
 * runs a block on the main thread. Written from the project's callers.
 */
@file:JvmName("AsyncKt")

package org.jetbrains.anko

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** What a doAsync task runs in: a weak reference to the receiver doAsync was called on. */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundExecutor: ExecutorService =
    Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())

private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Runs [task] on a background thread. A throwable goes to [exceptionHandler], or is printed when
 * there is none. Java callers: AsyncKt.doAsync(receiver, null, task) or AsyncKt.doAsync(receiver, task).
 */
@JvmOverloads
fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = null, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (t: Throwable) {
            if (exceptionHandler != null) exceptionHandler(t) else t.printStackTrace()
        }
    }
}

/**
 * Runs [f] with the receiver on the main thread. Skipped (false) when the receiver is gone or is an
 * Activity that is finishing.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val receiver = weakRef.get() ?: return false
    // Anko's own uiThread has no finishing check; only its activityUiThread skips a finishing
    // Activity.
    if (receiver is Activity && receiver.isFinishing) return false
    if (Looper.myLooper() == Looper.getMainLooper()) f(receiver) else mainHandler.post { f(receiver) }
    return true
}
