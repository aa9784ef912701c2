/*
 * A flash-sale tips strip that shows sale text, an hours, minutes and seconds countdown built from
 * a millisecond value, and a reminder checkbox for one promotion. bind shows the checkbox only for
 * status 0, seeds its checked state from the model and installs a listener. Each check change
 * informs the external listener, records the requested state and calls updateNotification. That
 * method starts the login flow when no user is logged in; otherwise it posts the request from a
 * background thread and applies the reply on the UI thread through handleNotificationResponse.
 * containerType from setContainerType decides whether the request goes out at all.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.view.BrandFlashBuyRecommendGoodsContainer;
import com.galvalio.o2o.business.food.helper.FoodFlashBuyNotifyHelper;
import com.galvalio.brand.food.model.FoodFlashBuyNotificationResponseModel;
import com.galvalio.brand.food.model.FoodFlashBuyTopicModel;
import com.galvalio.o2o.business.hotel.utils.ToastHelper;
import com.mirero.base.utils.ToastUtils2;

public class FoodFlashBuyTipsContainer extends LinearLayout {
    private LinearLayout endTimeLayout;
    private TextView flashSalesInfo;
    private TextView endTimeLabel;
    private TextView endHour;
    private TextView endMinute;
    private TextView endSecond;
    private String overTimeText;
    private String promotionId = null;
    private CheckBox reminderCheckBox;
    private View reminderCheckBoxContainer;
    
    /**
     * Must be set before the user toggles the box, because the checkbox listener calls it
     * directly.
     */
    public OnCheckBoxStatusChangedListener listener;
    
    public void setOnCheckBoxStatusChangedListener(OnCheckBoxStatusChangedListener listener){
    	this.listener=listener;
    }
    
    /**
     * Overwritten from the account manager on each update attempt made while logged in; it can be
     * null.
     */
    private String userId = null;
    private int    notifiedState = -1; //1表示：提醒，0表示：取消提醒
    /**
     * Set to true by every updateNotification call, including calls that end in the login flow.
     * Nothing in this class resets it.
     */
    private boolean loginRequested = false;
    
    public FoodFlashBuyTipsContainer(Context context) {
        super(context);
    }
    
    public FoodFlashBuyTipsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        bindViews();
    }

    private void bindViews() {
        endTimeLayout = (LinearLayout)findViewById(R.id.end_time_layout);
        flashSalesInfo = (TextView)findViewById(R.id.flash_sales_info);
        endTimeLabel = (TextView)findViewById(R.id.end_time_lable);
        endHour = (TextView)findViewById(R.id.end_hour);
        endMinute = (TextView)findViewById(R.id.end_minute);
        endSecond = (TextView)findViewById(R.id.end_second);
        overTimeText = getResources().getString(R.string.flash_buy_time_over);
        
        reminderCheckBox = (CheckBox) findViewById(R.id.reminder_check_box);
        reminderCheckBoxContainer = findViewById(R.id.reminder_check_box_container);
        // Stays hidden until bind sees an item with status 0.
        reminderCheckBoxContainer.setVisibility(GONE);
        
    }
    
    public void setChecked(boolean checked){
    	reminderCheckBox.setChecked(checked);
    }
    
    /**
     * A null model leaves everything untouched. Status 1 hides the reminder, and other status
     * values keep the current visibility. An isNotified value other than 0 or 1 leaves the
     * checkbox as it was.
     */
    public void bind(FoodFlashBuyTopicModel.TopicDataModel.ListItemModel model) {
        if (model != null) {
        	if (model.getStatus() == 0) {
        		reminderCheckBoxContainer.setVisibility(VISIBLE);
        		if(model.getIsNotified() == 0) {
        			reminderCheckBox.setChecked(false);
        		}
        		else if(model.getIsNotified() == 1) {
        			reminderCheckBox.setChecked(true);
        		}
        		
            }
        	else if ( 1 == model.getStatus()){
        		reminderCheckBoxContainer.setVisibility(GONE);
        	}
            this.promotionId = model.getPromotionId();
            
            // On the first bind, the setChecked calls above run before any listener exists, so
            // they send nothing. On later binds the previous listener is still attached at that
            // point. Each bind replaces the listener.
            reminderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                	listener.onCheckedChanged2(checked);
                	
                	int state;
                	if(checked) {
                		state = 1;
                		FoodFlashBuyNotifyHelper.onRemindChecked(promotionId);
                	}
                	else {
                		state = 0;
                		FoodFlashBuyNotifyHelper.onRemindUnchecked(promotionId);
                	}
                	// Saved so that handleNotificationResponse and refreshNotification know which
                	// state was requested.
                	notifiedState = state;
                	updateNotification(promotionId, state);
                }
            });
        }
    }
    
    public boolean isLoginRequested() {
		return loginRequested;
	}
	
	private void updateNotification(final String promotionId, final int state) {
		loginRequested = true;
		// When not logged in, this flags the recommend container for a reset, starts login and
		// flips the box back, because the change was not saved.
		if (!GalvalioAccountManager.getInstance().isLogin()) {
			BrandFlashBuyRecommendGoodsContainer.setNeedResetNotification(true);
			GalvalioAccountManager.getInstance().startLogin(getContext());
			reminderCheckBox.toggle();
			return;
		}

		final String currentUserId = GalvalioAccountManager.getInstance().getUserId();
		userId = currentUserId;
		if (currentUserId == null) {
			reminderCheckBox.toggle();
			return;
		}
		
		// container type 0 sends no request
		if(containerType == 0) {
			return;
		}

		// The API call runs off the main thread, and its result is handed back to the UI thread
		// before any view is touched.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final FoodFlashBuyNotificationResponseModel model = ApiClient.updateFlashBuyNotification(promotionId, currentUserId, state);
				ToastUtils2.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						handleNotificationResponse(model);
					}
				});
			}
		}).start();
	}
	
	/**
	 * Repeats the last requested change for the current promotion. Before any change,
	 * notifiedState is still -1.
	 */
	public void refreshNotification() {
		updateNotification(promotionId, notifiedState);
	}

	/**
	 * success 1 keeps the box in the requested state and success 0 reverts it: with notifiedState
	 * 1 and success 0, the box ends unchecked. Any other success value only shows the toast text.
	 */
	private void handleNotificationResponse(final FoodFlashBuyNotificationResponseModel model) {
		ToastHelper.show(model.getData().getInfo().getDesc());
		switch(model.getData().getInfo().getSuccess()) {
			case 0:
				if(notifiedState==0) {
					reminderCheckBox.setChecked(true);
				}
				else if(notifiedState==1) {
					reminderCheckBox.setChecked(false);
				}
				break;
			case 1:
				if(notifiedState==0) {
					reminderCheckBox.setChecked(false);
				}
				else if(notifiedState==1) {
					reminderCheckBox.setChecked(true);
				}
				break;
		}
	}
    
    
    public void setSaleInfo(String saleInfo, long deadTime){
        flashSalesInfo.setText(saleInfo);
        // String.valueOf of a long is never empty, so the countdown is always set, including for
        // zero or negative values.
        if (!(TextUtils.isEmpty(String.valueOf(deadTime)))){
        	setDeadTimeValue(deadTime);   	
        }
        
    }
    
    private void setDeadTimeValue(long deadTime){
    	// deadTime is a millisecond span split into whole hours, minutes and seconds. For example,
    	// 5,025,000 ms gives 1 h, then 23 min (1,425,000 / 60,000) and 45 s (45,000 / 1,000).
    	setCountdown(deadTime/3600000, deadTime%3600000/60000, deadTime%3600000%60000/1000);
    }
    
    private void setCountdown(long hour, long minute, long second){
    	// Hours are not capped at 24; values of 10 or more are written as plain digits.
    	if (hour < 10){
            endHour.setText(String.format("", hour));
        } else {
            endHour.setText(String.valueOf(hour));
        }
        endMinute.setText(String.format("", minute));
        endSecond.setText(String.format("", second));
    }
    
    private int containerType=-1;
    public void setContainerType(int containerType) {
    	this.containerType = containerType;
    }
    
    public interface OnCheckBoxStatusChangedListener{
    	public void onCheckedChanged2(boolean checked);	 
    	    	
    }
    
    /**
     * Exposed so callers can change the reminder area's visibility after bind.
     */
    public View getRemindCheckBoxContainer(){
    	return this.reminderCheckBoxContainer;
    }

}
