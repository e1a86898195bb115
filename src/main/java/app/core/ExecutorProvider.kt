/*
 * DEFAULT's four-thread pool is created on the first get and the same executor is returned
 * afterwards.
 */
package app.core

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Shared executors of the app; DEFAULT runs background work on a small pool. */
enum class ExecutorProvider(private val threads: Int) {
    DEFAULT(4);

    private val executor: Executor by lazy { Executors.newFixedThreadPool(threads) }

    fun get(): Executor = executor
}
