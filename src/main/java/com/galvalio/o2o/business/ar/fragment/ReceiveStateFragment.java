/*
 * Shows the outcome of a prize claim using the state, message, tags and data tag passed in the
 * arguments. The state arrives as an int and is compared with ReceiveStateEnum ordinals.
 * renderState picks one of three looks: success, which leads to the prize or coupons; temporary
 * failure, which offers a retry; and permanent failure, which offers to give up. A retry calls
 * PrizeReceiver again and stores the new state, message and data tag. It then re-renders in place
 * and updates the host's title. Any other state value leaves the layout as inflated.
 */
package com.galvalio.o2o.business.ar.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ar.model.ARPrizeResultModel;
import com.galvalio.o2o.business.ar.utils.ARConstants;
import com.galvalio.o2o.business.ar.utils.PrizeReceiver;
import com.galvalio.o2o.business.coupon.activity.MyCouponActivity;
import com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResourceUtils;

/**
 * 
 * @title 领取结果Fragment
 * @package com.galvalio.o2o.business.ar.fragment
 */
public class ReceiveStateFragment extends AsyncLoadFragment {
	private RelativeLayout container;
	private ImageView image;
    private TextView messageText;
    private TextView actionButton;
    
    private int receiveState;
    private String message;
    
    private String storeTag;
    private String plazaTag;
    
    private String dataTag;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
        	// An absent key reads as 0.
        	this.receiveState = bundle.getInt("AR_RECEIVE_STATE");
        }
        
        this.message = bundle.getString("AR_RECEIVE_MESSAGE");
        this.storeTag = bundle.getString("AR_STORE_TAG");
        this.plazaTag = bundle.getString("AR_PLAZA_TAG");
        this.dataTag = bundle.getString("AR_DATA_TAG");
        
        bindViews();
        
        renderState();
    }
    
    /**
     * Left empty because all content comes from the arguments rather than an async load.
     */
    @Override
    protected void onStartLoading() {
    }
    
    private void bindViews() {
    	container = (RelativeLayout) mContentView.findViewById(R.id.ll_receive);
    	image = (ImageView) mContentView.findViewById(R.id.receive_image);
    	messageText = (TextView) mContentView.findViewById(R.id.receive_text);
    	actionButton = (TextView) mContentView.findViewById(R.id.receive_button);
    }
    
    private void renderState() {
    	// The state must be the ordinal of a ReceiveStateEnum constant, since that is what the
    	// sender of these arguments must supply.
    	if (receiveState == ARConstants.ReceiveStateEnum.RECEIVE_SUCCESS.ordinal()) {
    		container.setBackgroundColor(getResources().getColor(R.color.receiver_success_color));
    		image.setBackgroundResource(R.drawable.icon_getsuccess);
    		messageText.setText(message);
    		actionButton.setText(R.string.ar_prize_check);
    		
    		actionButton.setOnClickListener(new View.OnClickListener() {
        		
    			@Override
    			public void onClick(View v) {
    				ARPrizeResultModel arPrizeResultModel = null;
					try {
						// A parse failure is swallowed and leaves the model null. A null or empty
						// dataTag likewise falls through to the coupon screen.
						arPrizeResultModel = GsonProvider.getGson().fromJson(dataTag, ARPrizeResultModel.class);
					} catch (Exception e) { }
					
    				if (!TextUtils.isEmpty(dataTag) && arPrizeResultModel != null) {
    					AdvertiseProcessor mProcessor = AdvertiseProcessor.getInstance();
    					// Opens the target described by the parsed type and value, adding a fixed
    					// "from" parameter.
    					mProcessor.processUrlSort(v.getContext(), arPrizeResultModel.getData().getType(), 
        						arPrizeResultModel.getData().getValue(), "from=2015shuangdan");
    				} else {
    					MyCouponActivity.start(v.getContext());
    				}
    				
    				// Closes the host only while the fragment is still attached, because
    				// getActivity() would otherwise be null.
    				if (isAdded()) {
    					getActivity().finish();
    				}
    			}
    		});
    	} else if (receiveState == ARConstants.ReceiveStateEnum.RECEIVE_FAIL_TEMP.ordinal()) {
    		container.setBackgroundColor(getResources().getColor(R.color.receiver_fail_color));
    		image.setBackgroundResource(R.drawable.icon_gone);
    		messageText.setText(message);
    		actionButton.setText(R.string.ar_prize_retry);
    		
    		actionButton.setOnClickListener(new View.OnClickListener() {
        		
    			@Override
    			public void onClick(View v) {
    				showLoadingView();
    				// The loading view cannot be dismissed, so the user waits for the retry to
    				// finish.
    				setLoadingViewCancelable(false);
    				
    				PrizeReceiver receiver = new PrizeReceiver();
    		    	receiver.receive(storeTag, plazaTag, new PrizeReceiver.PrizeReceiveCallback() {
    					
    					@Override
    					public void onResult(ARConstants.ReceiveStateEnum state, String message,String dataTag) {
    						// The callback may arrive after the fragment is detached. In that case
    						// the result is dropped.
    						if (isAdded()) {
    							dismissLoadingView();
    							receiveState = state.ordinal();
    							ReceiveStateFragment.this.message = message;
    							ReceiveStateFragment.this.dataTag = dataTag;
    					        // Re-rendering replaces the button's listener, so its action
    					        // follows the new state. For example, a successful retry turns
    					        // "retry" into "check prize".
    					        renderState();
    					        updateTitle();
    						}
    					}
    				});
    			}
    		});
    	} else if (receiveState == ARConstants.ReceiveStateEnum.RECEIVE_FAIL_PERMANENT.ordinal()) {
    		container.setBackgroundColor(getResources().getColor(R.color.receiver_fail_color));
    		image.setBackgroundResource(R.drawable.icon_gone);
    		messageText.setText(message);
    		actionButton.setText(R.string.ar_prize_give_up);
    		
    		actionButton.setOnClickListener(new View.OnClickListener() {
        		
    			@Override
    			public void onClick(View v) {
    				if (isAdded()) {
    					getActivity().finish();
    				}
    			}
    		});
    	}
    }
    
    @Override
    protected int getLayoutResId () {
        return R.layout.layout_receive_state_fragment;
    }

	/**
	 * Changes the title only when the host is a BaseTitleActivity, and only for the three known
	 * states.
	 */
	private void updateTitle() {
		if (getActivity() instanceof BaseTitleActivity) {
			if (receiveState == ARConstants.ReceiveStateEnum.RECEIVE_SUCCESS.ordinal()) {
		    	((BaseTitleActivity)getActivity()).setTitle(ResourceUtils.getString(R.string.ar_prize_success));
			} else if (receiveState == ARConstants.ReceiveStateEnum.RECEIVE_FAIL_TEMP.ordinal()
					|| receiveState == ARConstants.ReceiveStateEnum.RECEIVE_FAIL_PERMANENT.ordinal()) {
				((BaseTitleActivity)getActivity()).setTitle(ResourceUtils.getString(R.string.ar_prize_fail));
			}
		}
    }
}
