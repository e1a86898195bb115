package com.miririx.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;

import o.ck4;
import o.dt6;
import o.et6;
import o.zd5;

/**
 * <p>
 * A {@link Preference} widget that will display loading, empty, disconnected, content, and error
 * states. The states are presented through a {@link dt6} presenter, and the current state
 * is saved and restored with the preference's instance state.
 * </p>
 */
public abstract class AbstractStatePreference<CV extends View, M> extends Preference implements ck4 {
	
	/**
	 * The possible view states.
	 */
	public enum ViewState {
		CONTENT,
		DISCONNECTED,
		EMPTY,
		ERROR,
		INITIALIZING,
		LOADING
	}
	
	public ViewState viewState = ViewState.INITIALIZING;
	public dt6 viewStatePresenter;
	public Throwable error;

	public AbstractStatePreference(Context context) {
		super(context);
	}

	public AbstractStatePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AbstractStatePreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public dt6 getPresenter() {
		// The presenter is created lazily on first use and reused, so every state call acts on the
		// same bound view.
		if(viewStatePresenter == null) {
			viewStatePresenter = new et6() {
				
				@Override
				public String o(Throwable exception, boolean isInternetConnectionError) {
					return getErrorMessage(exception, isInternetConnectionError);
				}
				@Override
				public void q() {
					onRetry();
				}
			};
		}
		
		return viewStatePresenter;
	}
	
	public void onRetry() {
		// Retry calls H, which does nothing here; a subclass must override H for retry to reload.
		H(false);
	}
	
	/**
	 * Binds the view to the {@link dt6} presenter and then re-applies 
	 * the current state with the event {@code Runnable} queue.
	 * 
	 * @param view The {@link View} on which to bind the {@code Preference} state view presenter.
	 */
	public void bindView(View view) {
		getPresenter().c(view);
		view.post(new Runnable() {
			@Override
			public void run() {
				// Posting defers the reapply until after the current layout pass, so the presenter
				// is bound to the new view before its state is drawn again.
				applyViewState(viewState);
			}
		});
	}

	/**
	 * Returns the error message that should be used for any {@link Throwable} 
	 * received via the view's interface.  
	 */
	public abstract String getErrorMessage(Throwable error, boolean isInternetConnectionError);
	
	public void showEmptyState() {
		viewState = ViewState.EMPTY;
		getPresenter().d();
	}

	/**
	 * Applies the view state to the preference view.
	 */
	public void applyViewState(ViewState viewState) {
		// INITIALIZING has no case, so a view that never got a state is left as the presenter
		// shows it.
		switch (viewState) {
			case ERROR:
				// A restored error is shown without cached content, whatever flag it was first
				// shown with.
				h(error, false);
				break;
			case CONTENT:
				i();
				break;
			case LOADING:
				e(false);
				break;
			case EMPTY:
				showEmptyState();
				break;
			case DISCONNECTED:
				a();
				break;
		}
	}
	
	@Override
	public void a() {
		viewState = ViewState.DISCONNECTED;
		getPresenter().a();
	}
	
	@Override
	public String g() {
		return null;
	}

	@Override
	public void c0(zd5 holder) {
		super.c0(holder);
		bindView(holder.c_3);
	}

	@Override
	public void e(boolean isPaging) {
		viewState = ViewState.LOADING;
		getPresenter().e(isPaging);
	}
	
	@Override
	public void h(Throwable ex, boolean showCachedContent) {
		viewState = ViewState.ERROR;
		error = ex;
		getPresenter().h(error, showCachedContent);
	}
	
	@Override
	public void i() {
		viewState = ViewState.CONTENT;
		getPresenter().i();
	}
	
	@Override
	public void H(boolean isBusy) {
	}

	@Override
	public void j0(Parcelable p) {
		// The cast assumes the Parcelable came from k0; any other state object throws
		// ClassCastException.
		Bundle bundle = (Bundle) p;
		super.j0(bundle.getParcelable("super"));
		// Both keys are written together in k0, so a bundle from k0 always holds them; "error" may
		// be null when no error occurred.
		viewState = (ViewState) bundle.getSerializable("view_state");
		error = (Throwable) bundle.getSerializable("error");
	}

	@Override
	public Parcelable k0() {
		Bundle bundle = new Bundle();
		bundle.putParcelable("super", super.k0());
		bundle.putSerializable("view_state", viewState);
		bundle.putSerializable("error", error);
		return bundle;
	}
}
