/*
 * Exposes the upload area's objects through an interface. The implementation forwards each
 * accessor to one UploadModule, built in the constructor with the connection manager taken from
 * the common component.
 */
package app.core

import android.content.Context

/** The app's uploads, on the common and API components. */
interface UploadComponent {
    fun uploadManager(): UploadManager
    fun workers(): Map<Class<*>, (Any) -> Unit>
    fun uploadListener(): UploadListener
    fun earningsStore(): EarningsStore
}

/** Builds the upload component by hand, once per application. */
class DaggerUploadComponent private constructor(
    private val context: Context,
    private val commonComponent: CommonComponent,
    private val apiComponent: ApiComponent
) : UploadComponent {

    /**
     * Built together with the component, so every accessor returns objects from this same module,
     * which creates each of them lazily.
     */
    private val module = UploadModule(context, apiComponent, commonComponent.connectionManager())

    override fun uploadManager(): UploadManager = module.uploadManager

    override fun workers(): Map<Class<*>, (Any) -> Unit> = module.workers()

    override fun uploadListener(): UploadListener = module.uploadListener

    /**
     * The contributor DAO is cast to EarningsStore, so a DAO that does not implement it fails here
     * with ClassCastException.
     */
    override fun earningsStore(): EarningsStore = module.database.getContributorDao() as EarningsStore

    class Factory {
        /**
         * Each call builds a new component, and with it a new module.
         */
        fun create(context: Context, commonComponent: CommonComponent, apiComponent: ApiComponent): UploadComponent =
            DaggerUploadComponent(context, commonComponent, apiComponent)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
