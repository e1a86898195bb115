package app.core

import androidx.work.ListenableWorker

/** Gives a worker its dependencies from the application's worker injector before it runs. */
object WorkTracer {
    fun trace(worker: ListenableWorker) {
        (worker.applicationContext as? WorkerInjectorProvider)?.androidWorkerInjector()?.inject(worker)
    }
}
