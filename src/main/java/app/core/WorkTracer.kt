/*
 * trace needs the application to implement WorkerInjectorProvider; if it does not, the cast throws
 * ClassCastException. trackWork only forwards to trace.
 */
package app.core

import androidx.work.ListenableWorker

/** Injects a worker through the application's worker injector as its work starts. */
object WorkTracer {
    fun trace(worker: ListenableWorker) =
        (worker.applicationContext as WorkerInjectorProvider).androidWorkerInjector().inject(worker)

    fun trackWork(worker: ListenableWorker) = trace(worker)
}
