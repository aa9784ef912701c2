/*
 * A view that lets a signed-in user draw a red packet and shows the outcome. After inflation it
 * binds its children, registers a login listener and click listeners, and checks the receive
 * status. A logged-in user's status request leads to Start, Duplicate or Error, while a guest goes
 * straight to Start. Tapping the packet in Start calls requestLottery, whose LotteryCallback
 * routes the server result through handleResult into showStatus. Every state change goes through
 * showStatus, which toggles the loading tip, the packet image and the info, result, rule and share
 * views.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.sales.model.IsLotteryReceiveModel;
import com.galvalio.o2o.business.sales.model.LotteryModel;
import com.galvalio.o2o.business.sales.model.SaleH5UrlModel;
import com.galvalio.o2o.business.sales.mvc.SafariSaleEntranceContainer;
import com.galvalio.o2o.business.sales.request.IsLotteryReceiveRequest;
import com.galvalio.o2o.business.sales.request.LotteryRequest;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.ar.ShareService;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.callback.DataCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public class RedPacketContainer extends SafariSaleEntranceContainer {

    private ImageView redPacketImage;

    private TextView priceText;

    private TextView titleText;

    private TextView contentText;

    private TextView useText;

    private TextView shareText;

    private TextView ruleText;

    private ImageView backImage;

    private LinearLayout resultLayout;

    private LinearLayout infoLayout;

    /**
     * True while a draw request is in flight. It is set in requestLottery and cleared only when
     * LotteryCallback receives its data, so taps and logins in between start no second draw.
     */
    private boolean isRequesting;

    public RedPacketContainer(Context context) {
        super(context);
    }

    public RedPacketContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list is ignored; content comes from the container's own requests.
     */
    @Override
    public void setData(List<SaleH5UrlModel> list) {

    }

    /**
     * The root of red_packet_container must be a RedPacketContainer, or the cast throws
     * ClassCastException.
     */
    public static RedPacketContainer create(Context context) {
        return (RedPacketContainer) ViewInflater.inflate(context, R.layout.red_packet_container);
    }

    public static RedPacketContainer inflate(Context context) {
        return create(context);
    }
    
    @Override
    protected void onFinishInflate() {
        // bindViews must run first. bindListeners and checkLoginAndLoad use the bound fields, and
        // a guest user reaches showStatus(Start) immediately.
        super.onFinishInflate();
        bindViews();
        bindListeners();
        checkLoginAndLoad();
    }

    private void bindViews() {
        redPacketImage = (ImageView) findViewById(R.id.iv_red_packet);
        priceText = (TextView) findViewById(R.id.tv_price_red_packet);
        titleText = (TextView) findViewById(R.id.tv_title_red_packet);
        contentText = (TextView) findViewById(R.id.tv_content_red_packet);
        resultLayout = (LinearLayout) findViewById(R.id.ll_result_red_packet);
        infoLayout = (LinearLayout) findViewById(R.id.ll_info_red_packet);
        useText = (TextView) findViewById(R.id.tv_use_red_packet);
        shareText = (TextView) findViewById(R.id.tv_share_red_packet);
        ruleText = (TextView) findViewById(R.id.tv_rule_red_packet);
        backImage = (ImageView) findViewById(R.id.iv_back_red_packet);
        // The packet stays untappable until the Start state enables it, so no draw can begin
        // before the status check ends.
        redPacketImage.setClickable(false);
        setUnderLine(shareText);
        setUnderLine(ruleText);
    }

    private void bindListeners() {
        // Any successful login while this view is attached starts a draw at once, including a
        // login opened from the packet tap.
        ServiceLocator.getService().getNavigator().addLoginListener(loginListener);
        // Packet taps go to RedPacketContainer$3, which checks network and login before calling
        // requestLottery.
        redPacketImage.setOnClickListener(new RedPacketContainer$3(this));
        backImage.setOnClickListener(new RedPacketContainer$4(this));
        ruleText.setOnClickListener(new RedPacketContainer$5(this));
    }
    
    /**
     * Field initializers run in the constructor, so this listener exists before onFinishInflate
     * registers it.
     */
    private AccountChangeListener loginListener = new LoginListener(this);

    // Named, not anonymous: the name RedPacketContainer$1 belongs to the use-click listener.
    private static class LoginListener implements AccountChangeListener {

        /**
         * A weak reference, so the navigator holding the listener does not keep the container
         * reachable.
         */
        private final WeakReference<RedPacketContainer> containerRef;

        LoginListener(RedPacketContainer container) {
            containerRef = new WeakReference<RedPacketContainer>(container);
        }

        @Override
        public void onSuccess(WandaAccountModel model) {
            RedPacketContainer container = containerRef.get();
            // A draw starts only if the container is still reachable and attached, since
            // getWindowToken returns null for a detached view.
            if (container != null && container.getWindowToken() != null) {
                container.requestLottery();
            }
        }

        @Override
        public void onFailure(String msg) {
        }

        @Override
        public void onStart() {
        }
    }
    
    /**
     * Built at construction and shared by the Success and Duplicate states, which set it on the
     * use text.
     */
    private OnClickListener useClickListener = new RedPacketContainer$1(this);

    /**
     * Shows the loading tip first. A logged-in user then waits for ReceiveStatusCallback to pick
     * the state, while a guest sees Start at once.
     */
    private void checkLoginAndLoad() {
        setStatus(Status.Loading);
        if (WandaAccountManager.getInstance().isLogin()) {
            IsLotteryReceiveRequest request = new IsLotteryReceiveRequest();
            request.setIsLotteryReceiveCallback(new ReceiveStatusCallback());
            request.build().start();
        }else{
            setStatus(Status.Start);
        }
    }
    
    private void setUnderLine(TextView view) {
        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    final void requestLottery() {
        // Repeated calls while a draw is pending do nothing, not even show the loading tip.
        if(!isRequesting){
            setStatus(Status.Loading);
            isRequesting = true;
            LotteryRequest request = new LotteryRequest();
            request.setLotteryCallback(new LotteryCallback());
            request.build().start();
        }
    }

    // The callbacks are named classes: the anonymous names RedPacketContainer$N are taken by files.
    private class ReceiveStatusCallback extends DataCallback<IsLotteryReceiveModel> {

        @Override
        public void onDataCallback(IsLotteryReceiveModel data) {
            handleReceiveStatus(data);
        }

        private void handleReceiveStatus(IsLotteryReceiveModel model) {
            // A missing model, a failed status or missing data shows Error. Otherwise isReceive
            // true means Duplicate and false means Start.
            if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                if(model.getData().isReceive()){
                    setStatus(Status.Duplicate);
                }else{
                    setStatus(Status.Start);
                }
            }else{
                setStatus(Status.Error);
            }
        }
    }

    private class LotteryCallback extends DataCallback<LotteryModel> {

        @Override
        public void onDataCallback(LotteryModel data) {
            handleResult(data);
        }

        private void handleResult(LotteryModel model) {
            // Cleared before branching, so any callback, even one with a null model, allows the
            // next draw.
            isRequesting = false;
            if (model != null) {
                RedPacketContainer.this.handleResult(model);
            } else {
                setStatus(Status.Error);
                ToastUtils2.show(R.string.errcode_network_unavailable);
            }
        }
    }

    private void handleResult(LotteryModel model) {
        // The two fixed codes are tested before the generic success check: 5001 shows Duplicate
        // and 5002 shows Error without a toast. For example, a success status with null data falls
        // to the last branch, giving Error plus the red_packet_not_network toast.
        if (model.getStatus() == 5001) {
            showStatus(Status.Duplicate, null);
        } else if(model.getStatus() == 5002){
            setStatus(Status.Error);
        }else if (ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
            showStatus(Status.Success, model.getData());
        } else {
            setStatus(Status.Error);
            ToastUtils2.show(R.string.red_packet_not_network);
        }
    }

    /**
     * Passes no data, so Success must go through showStatus with a non-null model, since
     * showSuccess reads it.
     */
    public void setStatus(Status status) {
        showStatus(status, null);
    }
    
    public void showStatus(Status status, LotteryModel.LotteryDataModel dataModel) {
        switch (status) {
            case Loading:
                // Loading only adds the tip; every other state removes it.
                TipsViewHelper.createTipsView(getView(), TipsType.LOADING);
                break;
            case Start:
                TipsViewHelper.removeTips(getView(), new TipsType[]{TipsType.LOADING});
                redPacketImage.setClickable(true);
                redPacketImage.setImageResource(R.drawable.red_package_icon);
                ruleText.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                break;
            case Duplicate:
                showDuplicate();
                break;
            case Success:
                showSuccess(dataModel);
                break;
            case Error:
            // Error and any other value share the error layout.
            default:
                showError();
                break;
        }
    }

    /**
     * The price is hidden and no share offer is shown; the use text still opens the coupon API.
     */
    private void showDuplicate() {
        TipsViewHelper.removeTips(getView(), new TipsType[]{TipsType.LOADING});
        redPacketImage.setClickable(false);
        redPacketImage.setImageResource(R.drawable.red_packet_receive);
        resultLayout.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.VISIBLE);
        ruleText.setVisibility(View.GONE);
        priceText.setVisibility(View.GONE);
        titleText.setText(ResourceUtils.getString(R.string.red_packet_duplicate_title));
        contentText.setText(ResourceUtils.getString(R.string.red_packet_duplicate_content));
        useText.setOnClickListener(useClickListener);
        shareText.setVisibility(View.GONE);
    }

    private void showSuccess(LotteryModel.LotteryDataModel data) {
        TipsViewHelper.removeTips(getView(), new TipsType[]{TipsType.LOADING});
        redPacketImage.setClickable(false);
        redPacketImage.setImageResource(R.drawable.red_packet_receive);
        useText.setOnClickListener(useClickListener);
        infoLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        ruleText.setVisibility(View.GONE);
        
        // A packet received through H5 offers no share. Otherwise a new share listener is set on
        // each Success.
        if(data.isH5Receive()){
            shareText.setVisibility(View.GONE);
        }else{
            shareText.setVisibility(View.VISIBLE);
            shareText.setText(ResourceUtils.getString(R.string.red_packet_share_and_gain));
            shareText.setOnClickListener(new RedPacketContainer$8(this));
        }
        // The price string is formatted from red_packet_price_unit with the original price as its
        // only argument.
        priceText.setText(ResourceUtils.getString(R.string.red_packet_price_unit, new Object[]{data.getOrigPrice()}));
        titleText.setText(data.getTitle());
        contentText.setText(data.getContent());
    }

    private void showError() {
        // Error hides the result layout and rule text and leaves the packet untappable.
        redPacketImage.setClickable(false);
        TipsViewHelper.removeTips(getView(), new TipsType[]{TipsType.LOADING});
        redPacketImage.setImageResource(R.drawable.red_packet_error);
        priceText.setVisibility(View.GONE);
        titleText.setText(ResourceUtils.getString(R.string.red_packet_error_title));
        contentText.setText(ResourceUtils.getString(R.string.red_packet_error_content));
        infoLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        ruleText.setVisibility(View.GONE);
    }

    public enum Status {
        Loading, Error, Start, Success, Duplicate;
    }

    /**
     * Returns the container itself; the listeners and TipsViewHelper use it as the host view.
     */
    final View getView() {
        return this;
    }
    
    final void shareRedPacket(Context context) {
        try {
            // A missing share service throws NoServiceExcepion, which is printed and otherwise
            // ignored, so no share happens.
            ShareService.getInstance().getShareOperations().share(
                    context, 
                    ResourceUtils.getString(R.string.red_packet_share_title), 
                    ResourceUtils.getString(R.string.red_packet_share_content), 
                    "https://img1.mall.example/norm_100/T13aATBTJv1RCvBVdK", 
                    "https://h5.mall.example/zzq/envelope", 
                    100, 
                    ShareUtils.ChannelFlag.RED_PACKET);
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
    }
}
