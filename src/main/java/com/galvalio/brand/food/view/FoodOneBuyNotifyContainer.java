package com.galvalio.brand.food.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.FoodFlashBuyNotificationResponseModel;
import com.galvalio.brand.food.model.FoodOneBuyGoodsListModel.GoodsListDataModel.InfoModel;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Bottom bar of the one-buy list that lets the user ask for a reminder before the activity
 * starts. It shows only while the activity has not started, reminders are enabled and none is
 * set yet. Without a login the tap opens the login and the reminder is submitted once the login
 * succeeds (see isNotificationSet / submitNotify).
 */
public class FoodOneBuyNotifyContainer extends LinearLayout {

    /** Business type of catering (food) reminders. */
    private static final int BIZ_TYPE_FOOD = 0;
    private static final int OPTION_REMIND = 1;

    private TextView remindButton;
    private String promotionId;
    private long startTime;
    /** Set when the user asked for a reminder before logging in. */
    private boolean notificationSet;
    private DataCallback<FoodFlashBuyNotificationResponseModel> notifyCallback;

    public FoodOneBuyNotifyContainer(Context context) {
        this(context, null);
    }

    public FoodOneBuyNotifyContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#fd6154"));
        int padding = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, padding, padding, padding);
        remindButton = new TextView(context);
        remindButton.setTextColor(Color.WHITE);
        remindButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        remindButton.setGravity(Gravity.CENTER);
        remindButton.setText(R.string.goods_remind_me);
        addView(remindButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new FoodOneBuyNotifyContainer$1(this));
        setVisibility(View.GONE);
    }

    public static FoodOneBuyNotifyContainer inflate(Context context) {
        return new FoodOneBuyNotifyContainer(context);
    }

    /**
     * Shows the bar for an activity that has not started (status 0), has reminders enabled and
     * has none set yet; hides it otherwise.
     */
    public void bindInfo(InfoModel info) {
        if (info == null) {
            setVisibility(View.GONE);
            return;
        }
        promotionId = info.getPromotionId();
        startTime = info.getStartTime();
        boolean show = info.getStatus() == 0 && info.isNotifyEnabled() && info.getIsNotified() == 0;
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether setting a reminder still makes sense with the given time left before the start.
     */
    public boolean isDurationOverThreshold(long remainingMillis) {
        return remainingMillis > 0;
    }

    public boolean isNotificationSet() {
        return notificationSet;
    }

    public void setNotificationSet(boolean notificationSet) {
        this.notificationSet = notificationSet;
    }

    /**
     * Asks the server to remind the logged-in user of this activity.
     */
    public void submitNotify() {
        String userId = WandaAccountManager.getInstance().getUserId();
        if (promotionId == null || userId == null) {
            return;
        }
        if (notifyCallback == null) {
            notifyCallback = new NotifyCallback();
        }
        BrandApi.subscribeFoodFlashBuy(promotionId, userId, OPTION_REMIND, BIZ_TYPE_FOOD, notifyCallback);
    }

    /**
     * The click body: records the stat, then submits the reminder, or opens the login first.
     */
    void onRemindClick() {
        CaterStats.trackOneYuanHomeRemind();
        if (!WandaAccountManager.getInstance().isLogin()) {
            notificationSet = true;
            ServiceLocator.getService().getNavigator().launchLogin(getContext());
        } else {
            submitNotify();
        }
    }

    private class NotifyCallback extends DataCallback<FoodFlashBuyNotificationResponseModel> {
        @Override
        public void onDataCallback(FoodFlashBuyNotificationResponseModel data) {
            if (data == null || data.getData() == null || data.getData().getInfo() == null) {
                return;
            }
            ToastUtils2.show(data.getData().getInfo().getDesc());
            if (data.getData().getInfo().getSuccess() == 1) {
                setVisibility(View.GONE);
            }
        }
    }
}
