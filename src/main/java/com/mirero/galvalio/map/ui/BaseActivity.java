/*
 * Base activity that attaches a cancelable loading overlay to the window's decor view in onCreate.
 * It offers showLoading and hideLoading, each of which checks visibility first so that repeated
 * calls do nothing.
 */
package com.mirero.galvalio.map.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;

public class BaseActivity extends Activity{

	private GalvalioLoadingView loadingView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Because the overlay is attached here, subclasses must call super.onCreate before
		// showLoading or hideLoading; otherwise loadingView is null and both calls do nothing.
		loadingView = GalvalioLoadingView.attachTo((ViewGroup) getWindow().getDecorView());
		if(loadingView != null){
			loadingView.setCancelable(true);
		}
		
	}
	
	public void showLoading(){
		if (loadingView != null && !loadingView.isShown()) {
			loadingView.showDefault();
		}
	}
	
	public void hideLoading(){
		if (loadingView != null && loadingView.isShown()) {
			loadingView.hide();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
