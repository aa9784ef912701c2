/*
 * Starts a prize claim as soon as the screen is inflated. It reads the store and plaza tags from
 * the arguments, binds the close, receive and progress views, then programmatically clicks
 * receive. Receiving shows a progress overlay that swallows taps and calls PrizeReceiver. On the
 * result it opens ReceiveStateActivity with the state, message and tags, and finishes the host
 * activity.
 */
package com.galvalio.o2o.business.ar.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ar.activity.ReceiveStateActivity;
import com.galvalio.o2o.business.ar.utils.ARConstants;
import com.galvalio.o2o.business.ar.utils.PrizeReceiver;

/**
 * AR领奖
 * 
 * @package com.galvalio.o2o.business.ar.fragment
 */
public class ReceivePrizeFragment extends BaseFragment {
    private ImageView closeButton;
    private TextView receiveButton;
    private View progressView;
    
    private String storeTag;
    private String plazaTag;

    @Override
    protected void onInflated(View contentView, Bundle intanceState) {
    	// A missing key yields an empty string. The arguments bundle itself must not be null.
    	this.storeTag = getArguments().getString("AR_STORE_TAG", "");
    	this.plazaTag = getArguments().getString("AR_PLAZA_TAG", "");
    	
    	bindViews();
        setupListeners();
    }
    
    private void bindViews() {
    	closeButton = (ImageView) mContentView.findViewById(R.id.close);
    	receiveButton = (TextView) mContentView.findViewById(R.id.receive);
    	progressView = mContentView.findViewById(R.id.progress);
    }
    
    private void setupListeners() {
    	closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishes only while the fragment still has an activity.
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		});
    	
    	receiveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Shown for the duration of the request. Its empty click listener makes it consume
				// taps, so the buttons under it cannot be pressed again.
				progressView.setVisibility(View.VISIBLE);
				//拦截加载过程中的点击
				progressView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
					}
				});
				
				PrizeReceiver receiver = new PrizeReceiver();
		    	receiver.receive(storeTag, plazaTag, new PrizeReceiver.PrizeReceiveCallback() {
					
					@Override
					public void onResult(ARConstants.ReceiveStateEnum state, String message,String dataTag) {
						// The button's context stays usable even if getActivity() has become null
						// by the time the callback fires.
						ReceiveStateActivity.start(receiveButton.getContext(), state, message, storeTag, plazaTag, dataTag);
						if (getActivity() != null) {
							getActivity().finish();
						}
					}
				});
			}
		});
    	
    	// Triggers the claim immediately, without waiting for the user to tap.
    	receiveButton.performClick();
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_receive_prize;
    }
}
