/*
 * Shows a flash-sale countdown and an opt-in reminder checkbox for one promotion. bindItem sets
 * the checkbox from the item and installs a listener; a user change records the wanted state and
 * calls requestReminder. requestReminder either redirects to login, sends nothing, or calls
 * BrandApi.subscribeFoodFlashBuy. handleReminderResponse then confirms or reverts the box, using
 * revertingCheck so that reverts send no new request. updateCountdown and showCountdown split a
 * millisecond value into day, hour, minute and second digits.
 */
package com.galvalio.brand.food.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.view.BrandFlashBuyRecommendGoodsContainer;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.FoodFlashBuyNotificationResponseModel;
import com.galvalio.brand.food.model.FoodFlashBuyTopicModel;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 提醒与倒计时
 */
public class FoodFlashBuyTipsContainer extends LinearLayout {
    private String promotionId = null;
    private LinearLayout timeViewLayout;
    private TextView hourLeft;
    private TextView hourRight;
    private TextView minuteLeft;
    private TextView minuteRight;
    private TextView secondLeft;
    private TextView secondRight;
    private TextView flashSalesInfo;
    private LinearLayout endTimeLayout;
    private TextView endTimeLabel;
    private TextView endHour;
    private TextView endMinute;
    private TextView endSecond;
    private String timeOverText;
    private CheckBox reminderCheckBox;
    private View remindCheckBoxContainer;
    private String userId = null;
    /**
     * Remind state last requested by the user: -1 until the first change, then 1 for remind or 0
     * for cancel. handleReminderResponse and retryReminder both read it.
     */
    private int reminderState = -1;
    private DataCallback<FoodFlashBuyNotificationResponseModel> notificationCallback;
    /**
     * True only while handleReminderResponse reverts the box, so the change listener returns
     * before sending another request.
     */
    private boolean revertingCheck = false;
    /**
     * Set on every requestReminder call and exposed through isRequesting.
     */
    private boolean pendingRequest = false;
    public  interface OnCheckBoxStatusChangedListener{
        void onCheckedStatusChanged(boolean checkBoxIsOn);
    }
    public OnCheckBoxStatusChangedListener checkBoxStatusListener;
    /**
     * Set through setContainerType; a value of 0 makes requestReminder skip the network call.
     */
    private int containerType = -1;

    public void setOnCheckBoxStatusChangedListener(OnCheckBoxStatusChangedListener listener){
        this.checkBoxStatusListener = listener;
    }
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
        endTimeLayout = (LinearLayout) findViewById(R.id.end_time_layout);
        flashSalesInfo = (TextView) findViewById(R.id.flash_sales_info);
        endTimeLabel = (TextView) findViewById(R.id.end_time_lable);
        endHour = (TextView) findViewById(R.id.end_hour);
        endMinute = (TextView) findViewById(R.id.end_minute);
        endSecond = (TextView) findViewById(R.id.end_second);
        timeOverText = getResources().getString(R.string.flash_buy_time_over);

        reminderCheckBox = (CheckBox) findViewById(R.id.reminder_check_box);
        remindCheckBoxContainer = findViewById(R.id.reminder_check_box_container);
        // Hidden until bindItem sees an item with status 0.
        remindCheckBoxContainer.setVisibility(View.GONE);

        timeViewLayout = (LinearLayout)findViewById(R.id.time_view_layout);
        bindTimeViews(timeViewLayout);
    }
    private void bindTimeViews(LinearLayout timeViewLayout) {
        hourLeft = (TextView) timeViewLayout.findViewById(R.id.hour_left);
        hourRight = (TextView) timeViewLayout.findViewById(R.id.hour_right);
        minuteLeft = (TextView) timeViewLayout.findViewById(R.id.minute_left);
        minuteRight = (TextView) timeViewLayout.findViewById(R.id.minute_right);
        secondLeft = (TextView) timeViewLayout.findViewById(R.id.second_left);
        secondRight = (TextView)timeViewLayout.findViewById(R.id.second_right);
    }
    public void setChecked(boolean checked){
        reminderCheckBox.setChecked(checked);
    }

    /**
     * Status 0 shows the reminder box and sets it from isNotified: 0 off, 1 on, other values leave
     * it as is. Status 1 hides the box. The previous listener is removed first, so these setChecked
     * calls send no request.
     */
    public void bindItem(FoodFlashBuyTopicModel.TopicDataModel.ListItemModel listItemModel) {
        if(listItemModel != null) {
            reminderCheckBox.setOnCheckedChangeListener(null);
            if(listItemModel.getStatus() == 0) {
                remindCheckBoxContainer.setVisibility(View.VISIBLE);
                if (listItemModel.getIsNotified() == 0) {
                    reminderCheckBox.setChecked(false);
                }else if(listItemModel.getIsNotified() == 1){
                    reminderCheckBox.setChecked(true);
                }
            }else if(1 == listItemModel.getStatus()){
                remindCheckBoxContainer.setVisibility(View.GONE);
            }
            // Stored in a field so that the listener and retryReminder use the promotion of the
            // latest bound item.
            promotionId = listItemModel.getPromotionId();
            reminderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Called before the revertingCheck test, so the status listener also sees
                    // reverts. It must be registered before any checked change, because it is used
                    // without a null check.
                    FoodFlashBuyTipsContainer.this.checkBoxStatusListener.onCheckedStatusChanged(isChecked);
                    if (revertingCheck) {
                        return;
                    }
                    int remindState = 0;
                    if (isChecked) {
                        remindState = 1;
                        CaterStats.trackPromoComingUpRemind(promotionId);
                    } else {
                        remindState = 0;
                        CaterStats.trackPromoComingUpCancel(promotionId);
                    }

                    reminderState = remindState;
                    // For example, checking the box records 1, tracks the remind event and
                    // requests a reminder with state 1; unchecking records and requests 0.
                    requestReminder(promotionId, remindState);
                }
            });
        }
    }

    public boolean isRequesting(){
        return pendingRequest;
    }

    private void requestReminder(String promotionId, int remindState) {
        pendingRequest = true;
        // Without a login, the flag on BrandFlashBuyRecommendGoodsContainer is raised, the login
        // screen is opened, and the box is toggled back to its state before the click.
        if (!WandaAccountManager.getInstance().isLogin()) { // 未登录
            BrandFlashBuyRecommendGoodsContainer.setNeedResetNotification(true);
            ServiceLocator.getService().getNavigator().launchLogin(getContext());
            reminderCheckBox.toggle();
        } else {
            userId = WandaAccountManager.getInstance().getUserId();
            if (userId == null){
                reminderCheckBox.toggle();
            } else {
                if(containerType == 0){
                    // 此类型不调用接口
                }else {
                    // The callback is created once and reused for all later requests from this
                    // container.
                    if (notificationCallback == null) {
                        notificationCallback = new DataCallback<FoodFlashBuyNotificationResponseModel>() {
                            @Override
                            public void onDataCallback(FoodFlashBuyNotificationResponseModel data) {
                                handleReminderResponse(data);
                            }
                        };
                    }
                    // Sends the promotion, the user id and the wanted state; the reply reaches
                    // handleReminderResponse.
                    BrandApi.subscribeFoodFlashBuy(promotionId, userId, remindState, 3, notificationCallback);
                }
            }
        }

    }
    public void retryReminder() {
        // Resends the last requested state for the current promotion; before any user change that
        // state is still -1.
        requestReminder(promotionId, reminderState);
    }
    private void handleReminderResponse(FoodFlashBuyNotificationResponseModel data) {
        ToastUtils2.show(data.getData().getInfo().getDesc());
        switch (data.getData().getInfo().getSuccess()) {
            // Failure: sets the box to the opposite of the requested state inside the
            // revertingCheck guard, so the listener does not send a request again.
            case 0:
                revertingCheck = true;
                if (reminderState == 0) {
                    reminderCheckBox.setChecked(true);
                }else if(reminderState == 1){
                    reminderCheckBox.setChecked(false);
                }
                revertingCheck = false;
                break;
            // Success: sets the box to the requested state, which it normally already has, so
            // CompoundButton fires no change event.
            case 1:
                if (reminderState == 0) {
                    reminderCheckBox.setChecked(false);
                }else if(reminderState == 1){
                    reminderCheckBox.setChecked(true);
                }
                break;
        }


    }

    public void updateCountdown(String statusText, long deadTime) {
        flashSalesInfo.setText(statusText);
        // String.valueOf of a long always produces digits, so this test is never true and
        // setDeadTimeValue runs on every call.
        if (!TextUtils.isEmpty(String.valueOf(deadTime))) {
            setDeadTimeValue(deadTime);
        }
    }


    private void setDeadTimeValue(long deadTime) {
        long hour = (deadTime) / (60 * 60 * 1000);
        long minute = (deadTime - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (deadTime - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        showCountdown(deadTime);
    }

    /**
     * Worked example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, so the digits shown
     * are 0 1, 0 1, 0 1. Because whole days are removed first, the hour stays within 0–23.
     */
    public void showCountdown(long countdownValue) {

        long day = (countdownValue) / (24 * 60 * 60 * 1000);
        long hour = (countdownValue - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minute = (countdownValue - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (countdownValue - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        int hourleft = (int) (hour / 10);
        int hourright = (int) (hour % 10);
        int minuteleft = (int) (minute / 10);
        int minuteright = (int) (minute % 10);
        int secondleft = (int) (second / 10);
        int secondright = (int) (second % 10);

        // With one day or more left, the label shows the day count and the digit row is hidden,
        // though the digits are still updated below.
        if (day > 0) {
            endTimeLabel.setText(String.valueOf(day) + "天");
            timeViewLayout.setVisibility(View.GONE);
        }
        hourLeft.setText(String.valueOf(hourleft));
        hourRight.setText(String.valueOf(hourright));
        minuteLeft.setText(String.valueOf(minuteleft));
        minuteRight.setText(String.valueOf(minuteright));
        secondLeft.setText(String.valueOf(secondleft));
        secondRight.setText(String.valueOf(secondright));
    }


    public void setContainerType(int type){
        this.containerType = type;
    }

    public View getRemindCheckBoxContainer() {
        return remindCheckBoxContainer;
    }
}
