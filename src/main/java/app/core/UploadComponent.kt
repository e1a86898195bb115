package app.core

import android.content.Context

/** The app's uploads, on the common and API components. */
interface UploadComponent

/** Builds the upload component by hand, once per application. */
class DaggerUploadComponent private constructor(
    private val context: Context,
    private val commonComponent: CommonComponent,
    private val apiComponent: ApiComponent
) : UploadComponent {

    class Factory {
        fun create(context: Context, commonComponent: CommonComponent, apiComponent: ApiComponent): UploadComponent =
            DaggerUploadComponent(context, commonComponent, apiComponent)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
