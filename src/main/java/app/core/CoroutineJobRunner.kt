/*
 * Runs one suspend block in a scope built from the given context, cancelling any still-running job
 * on each launch. When the context carries an ExceptionObserver, the runner adds itself as the
 * exception handler, reports failures to the observer and then passes them on.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoroutineJobRunner(
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit,
) : CancellableTask, CoroutineExceptionHandler {

    override val key = CoroutineExceptionHandler

    private val scope = run {
        // Adding this under the handler key overrides any handler in context for coroutines
        // launched here.
        val coroutineContext =
            context + if (context[ExceptionObserver.Key] != null) this else EmptyCoroutineContext
        CoroutineScope(coroutineContext)
    }

    private var job: Job? = null

    override fun cancelJob() {
        job?.cancel(ScopeLeftCancellationException())
        job = null
    }

    override fun cancelOnDestroy() {
        job?.cancel(ScopeLeftCancellationException())
        job = null
    }

    override fun launch() {
        job?.cancel("Old job was still running!")
        job = scope.launch(block = block)
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        context[ExceptionObserver.Key]?.onException(exception, task = this)
        // this.context is the constructor context, so it still holds the original handler; with
        // none, the exception is rethrown.
        val handler = this.context[CoroutineExceptionHandler] ?: throw exception
        handler.handleException(context, exception)
    }
}
