/*
 * Entry activities share one lifecycle. The view model is bound in onCreate. The intent is handled
 * on first creation and on every new intent. Saved state is merged from saveState.
 * startMainActivity does the routing and finishes this activity after starting the next one;
 * onViewState calls it once a loaded state arrives.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.miririx.api.contributor.models.UserDetails
import com.miririx.contributor.activities.sign_in_up.SignInUpActivity
import javax.inject.Inject

/**
 * An entry point of the app (launcher, notification, widget, link, share): it handles its intent
 * and then routes the user on: signed out to sign-in, a user with a pending sign-up step to that
 * step, everyone else to the main screen.
 */
abstract class BaseStartActivity<VM : ViewModel> : AppCompatActivity() {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var viewModel: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel()
        // Only on a fresh start: after recreation, such as a rotation, the intent is not handled a
        // second time.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see the new intent rather than the launching one,
        // including the extras startMainActivity copies.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // saveState's entries are added after the framework's own, so a shared key takes
        // saveState's value.
        outState.putAll(saveState())
    }

    open fun saveState(): Bundle = Bundle()

    /** Binds the start activity's view model, where it has one, before its intent is handled. */
    open fun bindViewModel() {
    }

    /** A loaded state means the start's work is done and the app opens, at the step its user details hold. */
    open fun onViewState(viewState: UiState) {
        if (viewState is UiState.LoadedState) {
            // Details carried by the state win. When data is null or not UserDetails, the user
            // manager's stored details are used.
            startMainActivity(viewState.data as? UserDetails ?: userManager.getUserDetails())
        }
    }

    abstract fun handleIntent(intent: Intent)

    protected open fun createViewModel(): VM? = null

    /**
     * Created on the first call and kept. If createViewModel returns null, as the default does,
     * the !! throws NullPointerException.
     */
    fun currentViewModel(): VM = viewModel ?: createViewModel()!!.also { viewModel = it }

    fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    /**
     * The default argument is evaluated at each call, so it reads the stored details at that
     * moment.
     */
    fun startMainActivity(userDetails: UserDetails? = userManager.getUserDetails()) {
        val next = if (userManager.isLoggedIn()) {
            // Copies this activity's extras onto the next intent, and a missing extras bundle adds
            // nothing.
            IntentFactory.createIntent(this, userDetails).putExtras(intent.extras ?: Bundle())
        } else {
            SignInUpActivity.createIntent(this, null)
        }
        startActivity(next)
        // Finishing removes the entry activity, so back does not return to it.
        finish()
    }

    open fun clearPendingShare() {
    }

    open fun showSnackbar(messageRes: Int, isError: Boolean) {
        // android.R.id.content is the activity's content root, so the snackbar attaches to the
        // whole screen.
        Snackbar.make(findViewById<android.view.View>(android.R.id.content)!!, messageRes, Snackbar.LENGTH_LONG).show()
    }

    open fun acquireDialog(dismissPreviousDialog: Boolean): AcquisitionDialog? = null

    companion object {
        fun createIntent(context: Context, activity: Class<out BaseStartActivity<*>>): Intent =
            Intent(context, activity)
    }
}
