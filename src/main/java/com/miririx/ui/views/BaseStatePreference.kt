/*
 * Shows a loading view, a retry button or content inside a Preference row, depending on a UiState.
 * setViewState stores the state and renders it at once. The views are only looked up in
 * onBindViewHolder, so before the first bind the show methods do nothing, and the stored state is
 * drawn when the row is bound. Taps on the retry button reach whatever RetryListener is attached
 * at that moment. The state is carried through a Bundle across save and restore.
 */
package com.miririx.ui.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.core.Placeholder
import app.core.R
import app.core.UiState
import app.core.ViewVisibility
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class BaseStatePreference<Type> : Preference {

    interface RetryListener {
        fun onRetry()
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    companion object {
        const val DEFAULT_LIMIT = 8
    }

    private var retryListener: RetryListener? = null

    private var viewState: UiState = Placeholder.initial

    fun setViewState(viewState: UiState) {
        this.viewState = viewState
        renderViewState(viewState)
    }

    private var loadingView: View? = null

    open fun setPreviewVisibility(isVisible: Boolean) {}

    private var retryButton: ImageView? = null

    open fun showLoading() {
        loadingView?.let { ViewVisibility.show(it) }
        retryButton?.let { ViewVisibility.hide(it) }
    }

    open fun showRetryButton() {
        loadingView?.let { ViewVisibility.hide(it) }
        retryButton?.let { ViewVisibility.show(it) }
    }

    @UiThread
    fun attachRetryListener(listener: RetryListener?) {
        this.retryListener = listener
    }

    @CallSuper
    open fun showContent(content: Type) {
        loadingView?.let { ViewVisibility.hide(it) }
        // Both the loading view and the retry button are hidden, unlike the two helpers above.
        retryButton?.let { ViewVisibility.hide(it) }
    }

    @CallSuper
    @UiThread
    open fun renderViewState(viewState: UiState) {
        // Only these three UiState cases change the views; any other state leaves them untouched.
        when (viewState) {
            is UiState.LoadedState -> {
                showContent(viewState.data as Type)
            }
            is UiState.LoadStateError -> {
                showRetryButton()
            }
            is UiState.Error -> {
                showLoading()
            }
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        loadingView = holder.itemView.findViewById(R.id.loading_view)
        retryButton = holder.itemView.findViewById(R.id.btn_retry)
        // The listener field is read on each tap, so attaching or replacing it after binding still
        // works. A null listener makes the tap do nothing.
        retryButton?.setOnClickListener {
            retryListener?.onRetry()
        }
        // Each bind supplies freshly found views, so the stored state is rendered again. This is
        // also how a restored state reaches the screen.
        renderViewState(viewState)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as Bundle
        super.onRestoreInstanceState(bundle.getParcelable("super"))
        // A saved value that is not a Placeholder, or no value at all, falls back to the initial
        // state. Nothing is rendered here; that waits for the next bind.
        viewState = (bundle.getSerializable("view_state") as? Placeholder)
            ?: Placeholder.initial
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("super", super.onSaveInstanceState())
        bundle.putSerializable("view_state", viewState)
        return bundle
    }
}
