/*
 * Shows raw scan text that is not a URL and offers to open or dismiss it. The text is pulled from
 * the hosting activity through OnScanCodeResultChangeListener when the view is created. OK opens
 * it as a web link only when the text view's auto-link mask equals Linkify.WEB_URLS, and cancel
 * starts AppScanCode again.
 */
package com.mirero.app.wanhui.apps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.utils.RedirectUtils;

public class AppScanCodeResult extends Fragment implements View.OnClickListener {
	
	public static final String BUNDLE_SCAN_CODE = "bundle_scan_code";

	private OnScanCodeResultChangeListener mScanCodeResultChangeListener;
	
	private TextView mScanCodeTextView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The listener is set only when the host implements the interface; otherwise the text
		// stays empty and OK does nothing.
		if (activity instanceof OnScanCodeResultChangeListener) {
			mScanCodeResultChangeListener = (OnScanCodeResultChangeListener)activity;
		}
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.app_scancode_result, container, false);
		mScanCodeTextView = (TextView)view.findViewById(R.id.scancode_text);
		
		view.findViewById(R.id.btn_ok).setOnClickListener(this);
		view.findViewById(R.id.btn_cancel).setOnClickListener(this);
		
		if (null != mScanCodeResultChangeListener) {
			mScanCodeTextView.setText(mScanCodeResultChangeListener.getScanCodeResult());
		}
        return view;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			// The mask comes from the text view's layout settings. For example, WEB_URLS combined
			// with EMAIL_ADDRESSES is a different value, so it falls to the default case and no
			// jump happens.
			checkAutoLink(mScanCodeTextView.getAutoLinkMask(), mScanCodeTextView.getText().toString());
			break;
		case R.id.btn_cancel:
			startActivity(new Intent(getActivity(), AppScanCode.class));
			break;
		default:
			break;
		}
	}

	public void checkAutoLink(int autoLinkType, String scanResult) {
		switch (autoLinkType) {
		case Linkify.WEB_URLS:
			if (null != mScanCodeResultChangeListener) {
				// This jumps with the listener's stored result, not the scanResult argument, using
				// redirect type 101.
				RedirectUtils.jump(getActivity(), 101, mScanCodeResultChangeListener.getScanCodeResult(), null);
			}
			break;
		default:
			break;
		}
	}

	public static interface OnScanCodeResultChangeListener {
		String getScanCodeResult();
	}
}
