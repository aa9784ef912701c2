package com.galvalio.basecore.base.fragment;

import android.os.Bundle;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;

public abstract class AsyncSupportLoadFragment extends SwipeBackFragment {
	
	/**
	 * Stores whether the fragment is ready to load or not.
	 */
	private boolean mReadyToLoad = true;
	
	/**
	 * Stores whether we need to do load when fragment is ready.
	 */
	private boolean mPendingLoad = false;
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if (isViewReady()) {
			onLoadPrepare();
			
			// Posted to the view's queue, so loading runs after onActivityCreated returns. isAdded
			// skips it if the fragment was removed meanwhile.
			mContentView.post(new Runnable() {
				
				@Override
				public void run() {
					if (isAdded()) {
						if (mReadyToLoad) {
							loadData();
						} else {
							mPendingLoad = true;
						}
					} 
				}
			});
		}
	}
	
	protected boolean isViewReady() {
		return mIsInflated;
	}
	
	/**
	 * This method will be invoked before loading data. 
	 * Implementation of this method, initialization must be executed, eg. loading bar.
	 */
	protected void onLoadPrepare() {
		// Do nothing here.
	}

	/**
	 * Loads the data. Invoked after {@link #onActivityCreated(Bundle)} or
	 * {@link #triggerLoad()} once the view is ready.
	 */
	protected abstract void loadData();
	
	/**
	 * Same steps as onActivityCreated, but loads synchronously. Does nothing before the view is
	 * inflated.
	 */
	protected final void triggerLoad() {
		if (isViewReady()) {
			onLoadPrepare();
			
			if (mReadyToLoad) {
				loadData();
			} else {
				mPendingLoad = true;
			}
		}
	}

	public void showLoading() {
		if (getActivity() instanceof BaseAsyncActivity) {
			((BaseAsyncActivity) getActivity()).showLoadingView();
		}
	}
	
	public void dismissLoading() {
		if (getActivity() instanceof BaseAsyncActivity) {
			((BaseAsyncActivity) getActivity()).dissmissLoadingView();
		}
	}

    @Override
	public void onDetach() {
		super.onDetach();
		// Hides the activity's loading view so it does not outlive this fragment.
		dismissLoading();
	}
}
