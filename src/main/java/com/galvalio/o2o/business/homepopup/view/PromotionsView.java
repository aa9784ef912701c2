/*
 * Renders the coupon popup inside an activity and drives the receive flow. After inflation it
 * finds its child views and wires the close button to finish the activity. bindCoupon then fills
 * in the title, subtitle and picture and wires the receive button. A tap sends the receive request
 * when the user is signed in, or opens login otherwise. On success the activity closes and an
 * order screen opens with a one-item order built from the coupon title.
 */
package com.galvalio.o2o.business.homepopup.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.homepopup.actions.PromotionsStats;
import com.galvalio.o2o.business.homepopup.model.PromotionsCouponModel;
import com.galvalio.o2o.business.homepopup.model.ReceivePromotionsCouponModel;
import com.galvalio.o2o.business.homepopup.coupon.ActivateReceiveRequest;
import com.galvalio.o2o.business.trade.entity.CouponProductInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

public class PromotionsView extends RelativeLayout {
    private GalvalioImageView picView;
    private TextView titleView;
    private TextView descView;
    private TextView receiveButton;
    private ImageView closeButton;

    public PromotionsView(Context context) {
        super(context);
    }

    public PromotionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromotionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PromotionsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up only here. If the view is created in code without inflating its
        // children, the fields stay null.
        initViews();
    }

    private void initViews() {
        picView = (GalvalioImageView) findViewById(R.id.promotions_pic);
        titleView = (TextView) findViewById(R.id.promotions_title);
        descView = (TextView) findViewById(R.id.promotions_desc);
        receiveButton = (TextView) findViewById(R.id.receive_coupon);
        closeButton = (ImageView) findViewById(R.id.promotions_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) v.getContext()).finish();
                // finish only schedules the close, so this tracking call still runs.
                PromotionsStats.logClose();
            }
        });
    }

    public void bindCoupon(PromotionsCouponModel couponModel) {
        // A null model or null data leaves the texts unset and gives the receive button no
        // listener.
        if (couponModel != null && couponModel.getData() != null) {
            final PromotionsCouponModel.PromotionsCouponInfoModel couponInfo =
                    couponModel.getData();
            titleView.setText(couponInfo.getCouponTitle());
            descView.setText(couponInfo.getCouponSubTitle());
            picView.loadImage(couponInfo.getCouponPic());
            receiveButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked at tap time, not at bind time. A signed-out user gets the
                    // login screen, and no coupon is requested on that tap.
                    if (WandaAccountManager.getInstance().isLogin()) {
                        receiveCoupon(couponInfo);
                    } else {
                        ServiceLocator.getService().getNavigator().launchLogin(getContext());
                    }
                    // Runs after both branches, so every tap is logged whether or not the user was
                    // signed in.
                    PromotionsStats.logShow();
                }
            });
        }
    }

    private void receiveCoupon(final PromotionsCouponModel.PromotionsCouponInfoModel couponInfo) {
        ActivateReceiveRequest receiveRequest = new ActivateReceiveRequest();
        receiveRequest.setCouponId(couponInfo.getCouponId());
        receiveRequest.setDataCallback(new DataCallback<ReceivePromotionsCouponModel>() {
            @Override
            public void onDataCallback(ReceivePromotionsCouponModel model) {
                 handleResult(model);
            }

            public void handleResult(ReceivePromotionsCouponModel model) {
                // 领取成功,关闭当前页
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    // The activity is found from this view rather than cast from its context. If
                    // none is found, nothing is finished, but the order screen still opens.
                    Activity activity = ActivityUtils.findActivity(PromotionsView.this);
                    if (activity != null) {
                        activity.finish();
                    }
                    TradeService.getInstance().getTrade().openOrder(getContext(), buildOrderInfo(couponInfo));
                } else if (model != null) {
                    // A failed response shows the server's message. A null model shows nothing.
                    Toast.makeText(getContext(), model.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }
        });
        receiveRequest.build().execute();
    }

    private CreateOrderInfo buildOrderInfo(PromotionsCouponModel.PromotionsCouponInfoModel couponInfo){
        List<CreateOrderProductInfo> productList = new ArrayList<CreateOrderProductInfo>();
        // Gives the order a single product named by the coupon title, with the other constructor
        // values fixed as written.
        CouponProductInfo productInfo=new CouponProductInfo(null,couponInfo.getCouponTitle(),1,0.0,null,null,null);
        productList.add(productInfo);

        // The order uses fixed constructor values plus the one-product list. The coupon id is not
        // put into the order.
        CreateOrderInfo orderInfo = new CreateOrderInfo(7010, 0, 0, 0, null);
        orderInfo.setProducts(productList);

        return orderInfo;
    }
}
