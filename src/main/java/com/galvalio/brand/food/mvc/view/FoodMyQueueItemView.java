/*
 * Shows one entry of the user's own queue list and lets the user cancel it or open its detail
 * page. After inflation the child views are looked up, the shared state-name array is loaded and
 * the cancel and row click listeners are attached. bindModel then fills the views from a
 * FoodMyQueueModel, stores the model and order id as view tags for those listeners, and picks an
 * active or greyed style from the numeric status. Cancelling goes through showCancelDialog and
 * cancelQueue, which sends a CancelQueueRequest and, on success, refreshes QueueController and
 * restyles the row as cancelled. QueueState maps status numbers to names by ordinal.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.brand.R;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.FoodMyQueueModel;
import com.galvalio.brand.food.mvc.controller.QueueController;
import com.galvalio.brand.food.request.CancelQueueRequest;
import com.galvalio.brand.food.view.DialogContentView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 我的排队item
 * 
 */
public class FoodMyQueueItemView extends LinearLayout implements ViewProvider {

    private TextView storeNameView;
    private TextView queueStateView;
    private ImageView callingIcon;
    private TextView deskTypeView;
    private TextView queueNumberView;
    private TextView waitDeskLabel;
    private TextView waitDeskView;
    private TextView waitTimeLabel;
    private TextView waitTimeView;
    private TextView cancelButton;
    private LinearLayout actionLayout;
    private ImageView couponImage;
    private TextView couponTitleView;
    private RelativeLayout couponLayout;

    public FoodMyQueueItemView(Context context) {
        super(context);
    }

    public FoodMyQueueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the item from layout_food_my_queue_item under parent. onFinishInflate binds the
     * children and listeners, so an item made directly with a constructor in code has none of
     * them.
     */
    public static FoodMyQueueItemView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.layout_food_my_queue_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindViews must run before initListeners, which puts a listener on cancelButton.
        bindViews();
        initListeners();
    }

    private void bindViews() {
        storeNameView = (TextView)findViewById(R.id.txt_storename);
        queueStateView = (TextView)findViewById(R.id.txt_queue_state);
        callingIcon = (ImageView)findViewById(R.id.image_calling);
        deskTypeView = (TextView)findViewById(R.id.txt_desk_type);
        queueNumberView = (TextView)findViewById(R.id.txt_queue_number);
        waitDeskLabel = (TextView)findViewById(R.id.label_wait_desk);
        waitDeskView = (TextView)findViewById(R.id.txt_wait_desk);
        waitTimeLabel = (TextView)findViewById(R.id.label_wait_time);
        waitTimeView = (TextView)findViewById(R.id.txt_wait_time);
        actionLayout = (LinearLayout)findViewById(R.id.layout_item_action);
        cancelButton = (TextView)findViewById(R.id.btn_cancel_queue);
        couponImage = (ImageView)findViewById(R.id.queue_common_coupon_img);
        couponTitleView = (TextView)findViewById(R.id.queue_coupon_title);
        couponLayout = (RelativeLayout)findViewById(R.id.my_queue_common_coupon_layout);
    }

    /**
     * Loaded from resources once, by the first item to finish inflating, and then shared by all
     * items; indexed by status number.
     */
    private static String[] stateNames = null;

    private void initListeners() {
        if (stateNames == null) {
            stateNames = getResources().getStringArray(R.array.state_my_queue);
        }

        cancelButton.setOnClickListener(new FoodMyQueueItemView$1(this));
        // The row's click opens the detail page. The cancel button has its own listener.
        setOnClickListener(new FoodMyQueueItemView$2(this));
    }

    /**
     * A null model leaves every view as it was. Each branch sets visibility and colours both ways,
     * so a new bind overwrites what an earlier one left, except for the state text when the status
     * is out of range.
     */
    public void bindModel(FoodMyQueueModel queue) {
        if (queue != null) {
            storeNameView.setText(queue.getShopname());
            setTag(queue);
            int status = queue.getStatus();
            // Status 0 and any status at or past the array length leave the state text unchanged;
            // status 4, for example, shows stateNames[4].
            if (status > 0 && status < stateNames.length) {
                queueStateView.setText(stateNames[status]);
            }

            // Only statuses 1, 2 and 11 (GETTING_NUMBER, SUCCESS_STATE_ONE, SUCCESS_STATE_TWO)
            // show the cancel action. The order id goes on the cancel button's tag, where its
            // click listener reads it.
            if (status == QueueState.GETTING_NUMBER.ordinal() || status == QueueState.SUCCESS_STATE_ONE.ordinal()
                    || status == QueueState.SUCCESS_STATE_TWO.ordinal()) {
                actionLayout.setVisibility(View.VISIBLE);
                cancelButton.setTag(queue.getOrderid());
            } else {
                actionLayout.setVisibility(View.GONE);
            }

            // Calling status 4 shows the calling icon and drops the right padding of the state
            // text; other statuses hide the icon and use the large right padding.
            if (status == QueueState.CALLING.ordinal()) {
                callingIcon.setVisibility(VISIBLE);
                queueStateView.setPadding(getResources().getDimensionPixelSize(R.dimen.default_horizontal_padding), 0, 0, 0);

            } else {
                callingIcon.setVisibility(GONE);
                queueStateView.setPadding(getResources().getDimensionPixelSize(R.dimen.default_horizontal_padding), 0,
                        getResources().getDimensionPixelSize(R.dimen.default_horizontal_large_padding), 0);
            }

            // bind data
            deskTypeView.setText(queue.getQname());
            // Active statuses 1, 2, 11, 5 and 4 get the normal colours and live values. Any other
            // status, such as 6 or 7, takes the greyed style.
            if (status == QueueState.GETTING_NUMBER.ordinal() || status == QueueState.SUCCESS_STATE_ONE.ordinal() || status == QueueState.SUCCESS_STATE_TWO.ordinal()
                    || status == QueueState.REPAST.ordinal() || status == QueueState.CALLING.ordinal()) {

                // set not empty
                storeNameView.setTextColor(getResources().getColor(R.color.c7));

                int state = queue.getStatus();
                if (state == QueueState.CALLING.ordinal()) {
                    queueStateView.setTextColor(getResources().getColor(R.color.color_normal_red));
                } else {
                    queueStateView.setTextColor(getResources().getColor(R.color.pay_color_green_normal));
                }

                deskTypeView.setTextColor(getResources().getColor(R.color.c3));
                queueNumberView.setTextColor(getResources().getColor(R.color.color_normal_oranger));
                waitDeskLabel.setTextColor(getResources().getColor(R.color.c3));
                waitDeskView.setTextColor(getResources().getColor(R.color.c7));
                waitTimeLabel.setTextColor(getResources().getColor(R.color.c3));
                waitTimeView.setTextColor(getResources().getColor(R.color.c7));
                if (TextUtils.isEmpty(queue.getNum())) {
                    queueNumberView.setText(R.string.label_state_none);
                } else {
                    queueNumberView.setText(queue.getNum());
                }

                // A zero or negative wait count is shown as 0, so a count of -2 prints the same as
                // 0.
                if (queue.getWaitcount() <= 0) {
                    waitDeskView.setText(String.format(ResourceUtils.getString(R.string.queue_num), 0));
                } else {
                    waitDeskView.setText(String.format(ResourceUtils.getString(R.string.queue_num), queue.getWaitcount()));
                }

                if (TextUtils.isEmpty(queue.getWaittime())) {
                    // 5 is the REPAST ordinal, so dining and calling queues with no wait time show
                    // the minutes placeholder and the others show the plain one.
                    if (state == 5 || state == QueueState.CALLING.ordinal()) {
                        waitTimeView.setText(R.string.label_state_none_minutes);
                    } else {
                        waitTimeView.setText(R.string.label_state_none);
                    }
                } else {
                    waitTimeView.setText(queue.getWaittime());
                }

            } else {
                // set empty
                setEmptyStyle();
                // setEmptyStyle has just written the placeholder number; a non-empty number
                // replaces it.
                if (TextUtils.isEmpty(queue.getNum())) {
                    queueNumberView.setText(R.string.label_state_none);
                } else {
                    queueNumberView.setText(queue.getNum());
                }
            }
            // Only icon flag 1 shows the coupon banner. A new listener holding this model replaces
            // any earlier one.
            if (queue.getIconflag() == 1) {
                couponLayout.setVisibility(View.VISIBLE);
                couponTitleView.setText(queue.getTitle());
                couponLayout.setOnClickListener(new FoodMyQueueItemView$3(this, queue));
            } else {
                couponLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Greys every text view and writes placeholders into the number, wait-count and wait-time
     * fields, leaving the store name and state text as they were. It is also used after a
     * successful cancel.
     */
    private void setEmptyStyle() {
        storeNameView.setTextColor(getResources().getColor(R.color.c4));
        queueStateView.setTextColor(getResources().getColor(R.color.c4));
        deskTypeView.setTextColor(getResources().getColor(R.color.c4));
        queueNumberView.setTextColor(getResources().getColor(R.color.c4));
        queueNumberView.setText(R.string.label_state_none);
        waitDeskLabel.setTextColor(getResources().getColor(R.color.c4));
        waitDeskView.setTextColor(getResources().getColor(R.color.c4));
        waitDeskView.setText(R.string.label_state_none);
        waitTimeLabel.setTextColor(getResources().getColor(R.color.c4));
        waitTimeView.setTextColor(getResources().getColor(R.color.c4));
        waitTimeView.setText(R.string.label_state_none);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The cancel button's listener calls this with the order id from its tag. Confirming records a
     * statistic and then calls cancelQueue; the negative button's empty listener only lets the
     * dialog close.
     */
    final void showCancelDialog(final String orderId) {
        DialogContentView view = DialogContentView.newInstance(getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                CaterStats.trackMyQueueCancelConfirm(PlazaManager.getInstance().getCurrentCityId());
                cancelQueue(orderId);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * Records the event with the application context instead of this view's context.
     */
    public void trackEvent(String eventId) {
        StatHelper.onEvent(AppContextHolder.getContext(), eventId);
    }

    /**
     * The view's context must be a BaseAsyncActivity, or the cast throws ClassCastException before
     * any request is sent. The callback dismisses the loading view shown here on both outcomes.
     */
    private void cancelQueue(String orderId) {
        CancelQueueRequest request = new CancelQueueRequest();
        BaseAsyncActivity baseAsyncActivity = (BaseAsyncActivity)getContext();
        baseAsyncActivity.showLoadingView();
        request.setOrderId(orderId).withDataCallback(new DataCallback<BaseErrorModel>() {

            @Override
            public void onDataCallback(BaseErrorModel data) {
                BaseAsyncActivity baseAsyncActivity = (BaseAsyncActivity)getContext();
                baseAsyncActivity.dissmissLoadingView();
                // A null response counts as failure, so the row keeps its active look and only the
                // failure toast is shown.
                if (data != null && ResponseUtils.isSuccess(data.getStatus())) {
                    QueueController queueController = QueueController.getInstance();
                    queueController.refresh();
                    ToastUtils2.showToast(R.string.label_text_cancel_success);
                    // Restyles the row in place, next to the QueueController refresh: greyed
                    // fields, the cancelled label and no cancel action.
                    setEmptyStyle();
                    queueStateView.setText(R.string.label_text_canceled);
                    actionLayout.setVisibility(View.GONE);
                } else {
                    ToastUtils2.showToast(R.string.label_text_cancel_failed);
                }
            }

        });
        request.build().execute();
    }

    /**
     * 排队信息
     */
    public enum QueueState {
        /**
         * Status numbers map to these constants by ordinal, so their order matters: adding or
         * removing a constant shifts every code after it. The placeholders keep OCCUPY_0 at 0 and
         * SUCCESS_STATE_TWO at 11.
         */
        OCCUPY_0, // 占位
        GETTING_NUMBER, // 正在返回编号
        SUCCESS_STATE_ONE, // 领号成功
        GET_NUMBER_FAILED, // 领号不成功
        CALLING, // 正在叫号
        REPAST, // 正在就餐
        OVERNUMBER, // 过号
        CANCELED, // 取消排队
        OCCUPY_2, // 占位
        OCCUPY_3, // 占位
        OCCUPY_4, // 占位
        SUCCESS_STATE_TWO // 领号成功
    }

}
