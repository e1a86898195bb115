/*
 * The returned injector fills a worker's injected members; WorkTracer calls it.
 */
package app.core

import dagger.android.AndroidInjector

/** An application that injects its workers. */
interface WorkerInjectorProvider {
    fun androidWorkerInjector(): AndroidInjector<Any>
}
