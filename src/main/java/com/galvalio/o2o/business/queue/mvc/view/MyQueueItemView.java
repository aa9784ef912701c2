/*
 * Renders one of the user's queue tickets and lets the user cancel it or open the shop page.
 * onFinishInflate finds the child views and attaches listeners once. bindData then styles the row
 * by status and stores the item and order id as view tags, which the listeners read back on click.
 * Cancelling shows a confirm dialog and sends CancelQueueRequest. On success it clears
 * QueueDataManager's cache and restyles the row as cancelled in place. Status texts are loaded
 * once into a static array shared by every instance.
 */
package com.galvalio.o2o.business.queue.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.commonUI.dialog.CommonDialog;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.queue.manager.QueueDataManager;
import com.galvalio.o2o.business.queue.model.MyQueueModel;
import com.galvalio.o2o.business.queue.request.CancelQueueRequest;
import com.galvalio.o2o.business.queue.type.QueueState;
import com.galvalio.o2o.ffcommon.mvc.controller.AdvertiseProcessor;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.config.AppConfig;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ViewInflater;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.UrlUtils;
import com.mirero.mvc.BaseView;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Must be inflated from a layout so onFinishInflate runs. Cancelling needs the host context to be
 * a BaseAsyncActivity.
 */
public class MyQueueItemView extends LinearLayout implements BaseView {

    private ImageView couponImage;

    private TextView couponTitle;

    private TextView storeName;

    private TextView queueState;

    private ImageView callingImage;

    private TextView deskType;

    private TextView queueNumber;

    private TextView waitDeskLabel;

    private TextView waitDesk;

    private TextView waitTimeLabel;

    private TextView waitTime;

    private LinearLayout actionLayout;

    private TextView cancelButton;

    private RelativeLayout couponLayout;
    /**
     * 取号状态文字数组
     */
    private static String[] stateTexts;

    /**
     * Runs once after the children are inflated; bindViews must come before setListeners, because
     * the listeners are attached to the fields it fills.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 获取页面控件
        bindViews();
        // 绑定控件事件
        setListeners();
    }

    /**
     * 获取页面控件
     */
    private void bindViews() {
        storeName = (TextView)findViewById(R.id.txt_storename);
        queueState = (TextView)findViewById(R.id.txt_queue_state);
        callingImage = (ImageView)findViewById(R.id.image_calling);
        deskType = (TextView)findViewById(R.id.txt_desk_type);
        queueNumber = (TextView)findViewById(R.id.txt_queue_number);
        waitDeskLabel = (TextView)findViewById(R.id.label_wait_desk);
        waitDesk = (TextView)findViewById(R.id.txt_wait_desk);
        waitTimeLabel = (TextView)findViewById(R.id.label_wait_time);
        waitTime = (TextView)findViewById(R.id.txt_wait_time);
        actionLayout = (LinearLayout)findViewById(R.id.layout_item_action);
        cancelButton = (TextView)findViewById(R.id.btn_cancel_queue);
        couponImage = (ImageView)findViewById(R.id.queue_common_coupon_img);
        couponTitle = (TextView)findViewById(R.id.queue_coupon_title);
        couponLayout = (RelativeLayout)findViewById(R.id.my_queue_common_coupon_layout);
        
    }

    /**
     * 控件事件绑定
     */
    private void setListeners() {
        // The array is static, so the first row to inflate loads it and later rows reuse it; entry
        // i is the text for status i.
        if (stateTexts == null) {
            stateTexts = getResources().getStringArray(R.array.state_my_queue);
        }
        // 取消排号事件绑定
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the order id that bindData writes only for cancellable states.
                if (v.getTag() != null) {
                    showCancelDialog((String)v.getTag());
                }
            }
        });

        // 店铺名称事件绑定
        storeName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the MyQueueModel stored by bindData; without a bound item the tap
                // does nothing.
                if (view.getTag() != null) {
                    // Clears QueueDataManager's cached data before leaving for the shop page, as a
                    // successful cancel also does.
                    QueueDataManager.getInstance().clear();
                    MyQueueModel _queue = (MyQueueModel)view.getTag();
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("storeId", _queue.getShopid());
                    param.put("plazaId", _queue.getGroupid());
                    // With a shop detail URL, storeId and plazaId are appended through
                    // UrlUtils.appendParams; otherwise H5Pages builds the detail URL from the same
                    // shop and plaza ids.
                    H5Activity.start(view, _queue.getShopdetailurl() != null ? UrlUtils.appendParams(_queue.getShopdetailurl(), param) : H5Pages.MY_QUEQUE_LINE_DETAIL.getUrl(_queue.getShopid(), _queue.getGroupid()));
                }
            }
        });

    }

    /**
     * 绑定数据
     * 
     * @param item 排号信息
     */
    public void bindData(final MyQueueModel item) {
        // A null item leaves the row exactly as it was last bound.
        if (item != null) {
            storeName.setText(item.getShopname());
            storeName.setTag(item);
            // status is compared with QueueState ordinals; for example, a status equal to
            // CALLING.ordinal() shows the calling image and red state text.
            int state = item.getStatus();
            // Out-of-range states leave the previous text in place. This view is
            // recycled, so that text may come from another item.
            if (state >= 0 && state < stateTexts.length) {
                queueState.setText(stateTexts[state]);
            }

            // Only GETTING_NUMBER and the two SUCCESS states are cancellable, so only they show
            // the action row and get the order id tag.
            if (state == QueueState.GETTING_NUMBER.ordinal() || state == QueueState.SUCCESS_STATE_ONE.ordinal() || state == QueueState.SUCCESS_STATE_TWO.ordinal()) {
                actionLayout.setVisibility(VISIBLE);
                cancelButton.setTag(item.getOrderid());
            } else {
                actionLayout.setVisibility(GONE);
            }
            // Both branches set the padding: no right padding while the calling image shows,
            // default_horizontal_large_padding otherwise. A recycled row therefore never keeps the
            // other state's value.
            if (state == QueueState.CALLING.ordinal()) {
                callingImage.setVisibility(VISIBLE);
                queueState.setPadding(getResources().getDimensionPixelSize(R.dimen.default_horizontal_padding), 0, 0, 0);
            } else {
                callingImage.setVisibility(GONE);
                queueState.setPadding(getResources().getDimensionPixelSize(R.dimen.default_horizontal_padding), 0, getResources().getDimensionPixelSize(R.dimen.default_horizontal_large_padding), 0);
            }

            deskType.setText(item.getQname());
            // Active states (the three cancellable ones plus REPAST and CALLING) get full colours
            // and real values; every other status goes to applyDisabledStyle, which shows
            // placeholders.
            if (state == QueueState.GETTING_NUMBER.ordinal() || state == QueueState.SUCCESS_STATE_ONE.ordinal() || state == QueueState.SUCCESS_STATE_TWO.ordinal() || state == QueueState.REPAST.ordinal()
                    || state == QueueState.CALLING.ordinal()) {
                storeName.setTextColor(getResources().getColor(R.color.c7));
                if (state == QueueState.CALLING.ordinal()) {
                    queueState.setTextColor(getResources().getColor(R.color.color_normal_red));
                } else {
                    queueState.setTextColor(getResources().getColor(R.color.pay_color_green_normal));
                }
                deskType.setTextColor(getResources().getColor(R.color.c3));
                queueNumber.setTextColor(getResources().getColor(R.color.color_normal_oranger));
                waitDeskLabel.setTextColor(getResources().getColor(R.color.c3));
                waitDesk.setTextColor(getResources().getColor(R.color.c7));
                waitTimeLabel.setTextColor(getResources().getColor(R.color.c3));
                waitTime.setTextColor(getResources().getColor(R.color.c7));
                if (TextUtils.isEmpty(item.getNum())) {
                    queueNumber.setText(R.string.label_state_none);
                } else {
                    queueNumber.setText(item.getNum());
                }
                // A negative count is clamped for display; for example, waitcount -1 formats
                // queue_num with 0.
                if (item.getWaitcount() <= 0) {
                    waitDesk.setText(String.format(ResourceUtils.getString(R.string.queue_num), 0));
                } else {
                    waitDesk.setText(String.format(ResourceUtils.getString(R.string.queue_num), item.getWaitcount()));
                }
                if (TextUtils.isEmpty(item.getWaittime())) {
                    waitTime.setText(R.string.label_state_none);
                } else {
                    waitTime.setText(item.getWaittime());
                }
            } else {
                applyDisabledStyle();
            }
            
            // Both branches set visibility, so a recycled row never keeps another item's promotion
            // strip. The click listener is replaced on every bind and captures this item.
            if(item.getIconflag()  == 1) {
                couponLayout.setVisibility(View.VISIBLE);
                couponTitle.setText(item.getTitle());
                couponLayout.setOnClickListener(new OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        trackEvent("CATERING_QUEUING_MINE_TONG");
                        AdvertiseProcessor.getInstance().processUrlSort(v.getContext(), "97", item.getUrl());
                    }
                });
            } else {
                couponLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 交易失败，过号或者取消排号信息Item样式
     */
    private void applyDisabledStyle() {
        // Greys every text with c4 and replaces the number, wait count and wait time with the
        // placeholder string. The state text and action row are left to the caller, as cancelQueue
        // shows.
        storeName.setTextColor(getResources().getColor(R.color.c4));
        queueState.setTextColor(getResources().getColor(R.color.c4));
        deskType.setTextColor(getResources().getColor(R.color.c4));
        queueNumber.setTextColor(getResources().getColor(R.color.c4));
        queueNumber.setText(R.string.label_state_none);
        waitDeskLabel.setTextColor(getResources().getColor(R.color.c4));
        waitDesk.setTextColor(getResources().getColor(R.color.c4));
        waitDesk.setText(R.string.label_state_none);
        waitTimeLabel.setTextColor(getResources().getColor(R.color.c4));
        waitTime.setTextColor(getResources().getColor(R.color.c4));
        waitTime.setText(R.string.label_state_none);
    }

    public MyQueueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyQueueItemView(Context context) {
        super(context);

    }

    /**
     * The cast assumes the root of layout_my_queue_item is a MyQueueItemView; otherwise it throws
     * ClassCastException.
     */
    public static MyQueueItemView inflate(ViewGroup parent) {
        return (MyQueueItemView)ViewInflater.inflate(parent, R.layout.layout_my_queue_item);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 弹出取消排号对话框
     */
    private void showCancelDialog(final String orderid) {
        // Only the positive button logs the cancel event and sends the request; the negative
        // button has an empty listener.
        new CommonDialog.Builder(getContext()).setMessage(R.string.label_tip_cancal_my_queue).setPositiveButton(R.string.ok, new CommonDialog.OnPositiveClickListener() {

            @Override
            public void onClick() {
                trackEvent("CATERING_QUEUING_MINE_CANCEL");
                cancelQueue(orderid);
            }

        }).setNegativeButton(R.string.cancel, new CommonDialog.OnNegativeClickListener() {

            @Override
            public void onClick() {

            }
        }).create().show();
    }

    /**
     * Logs against the application context from AppConfig rather than this view's context.
     */
    public void trackEvent(String eventId) {
        StatEventLogger.onEvent(AppConfig.getContext(), eventId);
    }

    /**
     * 取消排号请求
     */
    private void cancelQueue(String orderId) {
        // The view must sit in a BaseAsyncActivity for the loading indicator; the callback hides
        // it again on both success and failure.
        CancelQueueRequest request = new CancelQueueRequest();
        ((BaseAsyncActivity)getContext()).showLoading();
        request.setOrderId(orderId).setCallback(new ResponseCallback<BaseErrorModel>() {

            @Override
            public void onResponse(BaseErrorModel response) {
                ((BaseAsyncActivity)getContext()).hideLoading();
                // A null response or a non-success status only shows the failure toast and leaves
                // the row unchanged.
                if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                    // On success the row switches to the disabled look with the cancelled text and
                    // no action row; the bound MyQueueModel itself is not changed.
                    QueueDataManager.getInstance().clear();
                    ToastUtils2.show(R.string.label_text_cancel_success);
                    applyDisabledStyle();
                    queueState.setText(R.string.label_text_canceled);
                    actionLayout.setVisibility(GONE);
                } else {
                    ToastUtils2.show(R.string.label_text_cancel_failed);
                }

            }
        });
        // The request is configured with the order id and callback first, then built and started;
        // the callback runs when the response arrives.
        request.build().start();
    }

}
