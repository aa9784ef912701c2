/*
 * Renders one flash-sale goods row and drives its reminder button. bindItem fills the image, name
 * and prices, and picks the button label from the notification flag and the notify-enabled flag.
 * The label then doubles as the button's state: onClick reads it back to choose between setting a
 * reminder, cancelling one, or opening the goods detail page. Reminder changes go to ApiClient on
 * a worker thread, and the label changes only after the server reports success. A logged-out
 * "remind me" tap keeps the button in pendingButton until the container calls
 * retryPendingNotification.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.activity.BrandFlashSaleH5Activity;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyNotificationResponseModel;
import com.galvalio.o2o.business.brand.model.BrandFlashBuyRecommendGoodsItemModel;
import com.galvalio.o2o.ffcommon.view.image.roundedcorner.RoundedCornerImageView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.mirero.base.utils.ViewInflater;
import com.mirero.base.utils.ToastUtils2;

public class BrandFlashBuyRecommendGoodsItemView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private RoundedCornerImageView imageView;
    private TextView titleView, finalPriceView, originalPriceView;
    private Button actionButton;
    private View goodInfoView;
    private String promotionId;
    /**
     * Button whose reminder request waits on a login; set when a logged-out user taps the remind
     * label, and cleared when a logged-in tap goes straight to the server.
     */
    private Button pendingButton = null;
    /**
     * Only the one-argument constructor sets this and builds the child views, so bindItem needs
     * instances made through that constructor.
     */
    private Context context;
    /**
     * Kept from bindItem for the detail URL and for the goods id sent in reminder requests.
     */
    private BrandFlashBuyRecommendGoodsItemModel goodsModel;

    public BrandFlashBuyRecommendGoodsItemView(Context context) {
        super(context);
        this.context = getContext();
        initViews();
    }

    public BrandFlashBuyRecommendGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandFlashBuyRecommendGoodsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initViews() {
        rootView = ViewInflater.inflate(this, R.layout.brand_flashbuy_recommend_good_view);
        imageView = (RoundedCornerImageView) rootView.findViewById(R.id.brand_flashbuy_image);
        titleView = (TextView) rootView.findViewById(R.id.brand_flashbuy_title);
        finalPriceView = (TextView) rootView.findViewById(R.id.brand_flashbuy_final_price);
        originalPriceView = (TextView) rootView.findViewById(R.id.brand_flashbuy_original_price);
        actionButton = (Button) rootView.findViewById(R.id.brand_flashbuy_button);
        goodInfoView = rootView.findViewById(R.id.brand_flashbuy_good_info);
        addView(rootView);
    }

    /**
     * Product and promotion ids are stored as tags on both clickable views, so onClick can log
     * statistics from the tapped view alone.
     */
    public void bindItem(BrandFlashBuyRecommendGoodsItemModel item, String promotionId) {
        String productId = item.getGoodsId();
        this.goodsModel = item;
        this.promotionId = promotionId;
        RoundedCornerImageView imageView = new RoundedCornerImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBorderWidth(R.dimen.common_border_width);
        imageView.setBorderColor(getResources().getColor(R.color.black_text_color));
        this.imageView.loadImage(item.getGoodsPic());

        titleView.setText(item.getGoodsName());
        String rmb = context.getResources().getString(R.string.brand_flashbuy_rmb_symbol);
        String finalPrice = item.getFinalPrice();
        finalPriceView.setText(rmb + finalPrice);

        String originalPrice = item.getOriPrice();
        // Prices are compared as strings, so "10" and "10.00" count as different and both stay
        // visible; only an exact match hides the struck-through original price.
        if (finalPrice.equals(originalPrice)) {
            originalPriceView.setVisibility(View.GONE);
        }
        originalPriceView.setText(rmb + originalPrice);

        //设置原价的删除线
        originalPriceView.getPaint().setStrikeThruText(true);

        //给actionButton绑定数据
        actionButton.setOnClickListener(this);
        actionButton.setTag(R.id.brand_flash_buy_product_id, productId);
        actionButton.setTag(R.id.brand_flash_buy_promotion_id, promotionId);
        int isnotified = item.getIsnotified();
        boolean isenoughtime = item.isNotifyEnabled();
        // The pair of flags read just above picks the starting label, and that label is what every
        // later tap treats as the button's state.
        updateButtonText(actionButton, isnotified, isenoughtime);

        //给商品内容绑定监听事件-点击跳转到商品详情
        goodInfoView.setOnClickListener(this);
        goodInfoView.setTag(R.id.brand_flash_buy_product_id, productId);
        goodInfoView.setTag(R.id.brand_flash_buy_promotion_id, promotionId);
    }

    /**
     * Mapping: flag 0 gives goods_remind_me and flag 1 gives goods_cancel_remind when notifying is
     * enabled, and both give brand_flashbuy_ready otherwise. Flag 2 gives
     * brand_flashbuy_buy_right_now. Any other value leaves the label the layout or an earlier bind
     * gave it.
     */
    private void updateButtonText(Button button, int isnotified, boolean isenoughtime) {
        switch (isnotified) {
            case 0: {
                if (isenoughtime) {
                    button.setText(context.getResources().getString(R.string.goods_remind_me));
                } else {
                    button.setText(context.getResources().getString(R.string.brand_flashbuy_ready));
                }
                break;
            }
            case 1: {
                if (isenoughtime) {
                    button.setText(context.getResources().getString(R.string.goods_cancel_remind));
                } else {
                    button.setText(context.getResources().getString(R.string.brand_flashbuy_ready));
                }
                break;
            }
            case 2: {
                button.setText(context.getResources().getString(R.string.brand_flashbuy_buy_right_now));
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both tags are set in bindItem, so every tap on the info area or the button is logged
        // before its action runs.
        if (v.getTag(R.id.brand_flash_buy_product_id) != null && v.getTag(R.id.brand_flash_buy_promotion_id) != null) {
            BrandDetailsStatistics.onFlashBuyGoodsClick(v.getTag(R.id.brand_flash_buy_product_id).toString(), v.getTag(R.id.brand_flash_buy_promotion_id).toString());
        }
        switch (id) {
            case R.id.brand_flashbuy_good_info:
                openDetail();
                break;
            case R.id.brand_flashbuy_button:
                Button button = (Button)v;
                String text = button.getText().toString();
                // State comes from the current label: a label equal to goods_remind_me gives 0,
                // while the brand_flashbuy_ready label gives -1 and falls through to the text
                // checks below.
                int state = getButtonState((Button)v);
                //设置提醒
                if (state == 0) {
                    if (!GalvalioAccountManager.getInstance().isLogin()) {
                        //未登录的状态下，进入设置提醒的流程
                        BrandFlashBuyRecommendGoodsContainer.setNeedResetNotification(true);
                        // Saving the button lets retryPendingNotification resend the enable
                        // request after the container learns the login is done.
                        pendingButton = button;
                        //进入登录页面用户登录
                        GalvalioAccountManager.getInstance().startLogin(context);
                        return;
                    } else {
                        //进入提醒的逻辑-已经登录的状态下
                        pendingButton = null;
                        String userId = GalvalioAccountManager.getInstance().getUserId();
                        if (userId != null) {
                            // Flag 1 asks the server to enable the reminder; with a null user id
                            // nothing is sent.
                            requestNotification(userId, 1, (Button)v);
                        }
                        return;
                    }
                }
                //取消提醒
                if (text.equals(context.getResources().getString(R.string.goods_cancel_remind))) {
                    // Unlike the set path, a logged-out cancel tap saves no pending button, so
                    // nothing is retried for it after login.
                    if (!GalvalioAccountManager.getInstance().isLogin()) {
                        //进入登录页面用户登录
                        GalvalioAccountManager.getInstance().startLogin(context);
                        return;
                    } else {
                        String userId = GalvalioAccountManager.getInstance().getUserId();
                        if (userId != null) {
                            // Flag 0 asks for cancellation; if the user id is null, control falls
                            // through to the checks below, which match no other label and end at
                            // break.
                            requestNotification(userId, 0, (Button)v);
                            return;
                        }
                    }
                }
                //立即购买-跳转到商品详情
                if (text.equals(context.getResources().getString(R.string.brand_flashbuy_buy_right_now))) {
                    openDetail();
                    return;
                }
                //未开始-跳转到商品详情
                if (text.equals(context.getResources().getString(R.string.brand_flashbuy_ready))) {
                    openDetail();
                }
                break;
        }
    }

    private void openDetail() {
        // Needs bindItem to have run for goodsModel; the detail URL is passed through
        // H5Pages.DEFAULT_URL before the activity starts.
        BrandFlashSaleH5Activity.start(context, H5Pages.DEFAULT_URL.getUrl(goodsModel.getDetailUrl()));
    }

    /**
     * Resends only the enable request (flag 1), and only when logged in with a saved button.
     * pendingButton stays set afterwards, so each further call sends the request again.
     */
    public void retryPendingNotification() {
        if (GalvalioAccountManager.getInstance().isLogin()) {
            String userId = GalvalioAccountManager.getInstance().getUserId();
            if (userId != null && pendingButton != null) {
                requestNotification(userId, 1, pendingButton);
            }
        }
    }

    /**
     * The API call runs on a new thread so the network request stays off the calling thread; the
     * result goes through ToastUtils2.runOnUiThread before the button or toast is touched.
     */
    private void requestNotification(final String userId, final int flag, final Button button) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // promotionId and goodsModel are read when the worker runs, not when the request
                // was made, so a rebind in between would send the newer values.
                final BrandFlashBuyNotificationResponseModel model = ApiClient.setFlashBuyNotification(promotionId, goodsModel.getGoodsId(), userId, flag);
                ToastUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleNotificationResult(model, button, flag);
                    }
                });
            }
        }).start();
    }

    private void handleNotificationResult(BrandFlashBuyNotificationResponseModel model, Button button, int flag) {
        // A null response or missing info leaves the label unchanged and shows no toast; getData()
        // itself is taken to be non-null.
        if (model != null && model.getData().getInfo() != null) {
            int success = model.getData().getInfo().getSuccess();
            String desc = model.getData().getInfo().getDesc();
            // The server's description is shown whatever the success value is.
            showToast(context, desc);
            // Only success == 1 changes the label: a cancel (flag 0) returns to goods_remind_me
            // and an enable (flag 1) becomes goods_cancel_remind, which the next tap reads as its
            // state.
            switch (flag) {
                case 0: {
                    if (success == 1) {
                        button.setText(context.getResources().getString(R.string.goods_remind_me));
                    }
                    break;
                }
                case 1: {
                    if (success == 1) {
                        button.setText(context.getResources().getString(R.string.goods_cancel_remind));
                    }
                    break;
                }
            }
        }
    }

    private void showToast(Context context, String desc) {
        Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps the label back to a state: goods_remind_me gives 0, goods_cancel_remind 1,
     * brand_flashbuy_buy_right_now 2, and anything else, including brand_flashbuy_ready, gives -1.
     */
    private int getButtonState(Button button) {
        int state = -1;
        String text = button.getText().toString();
        if (text.equals(context.getResources().getString(R.string.goods_remind_me))) {
            state = 0;
        } else if (text.equals(context.getResources().getString(R.string.goods_cancel_remind))) {
            state = 1;
        } else if (text.equals(context.getResources().getString(R.string.brand_flashbuy_buy_right_now))) {
            state = 2;
        }
        return state;
    }
}
