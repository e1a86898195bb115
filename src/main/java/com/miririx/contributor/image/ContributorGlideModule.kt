/*
 * Sets up Glide for this app: it turns off manifest parsing and hands the registry an
 * ImageModel-to-InputStream pairing with an ImageModelLoader factory.
 */
package com.miririx.contributor.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.GlideModuleBase
import app.core.ImageModelLoader
import app.core.ImageModel
import java.io.InputStream

@Instrumented
class ContributorGlideModule : GlideModuleBase() {
    /**
     * Returning false tells Glide to skip modules declared in the manifest.
     */
    override fun shouldParseManifest(): Boolean {
        // Tell Glide not to parse the AndroidManifest during initialization
        return false
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Passes the model class, the data class and the loader factory to the registry through
        // its r call.
        registry.r(ImageModel::class.java, InputStream::class.java, ImageModelLoader.Factory())
    }
}
