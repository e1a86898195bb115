/*
 * Injects each activity before super.onCreate, so its fields are set before restored fragments
 * attach; the application must implement ActivityInjectorProvider.
 */
package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as ActivityInjectorProvider).androidActivityInjector().inject(this)
        super.onCreate(savedInstanceState)
    }
}
