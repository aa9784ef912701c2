/*
 * Shows one recommended flash-sale product and drives its remind button. The single-argument
 * constructor inflates the item layout and looks up the child views, and clicks go through the
 * event dispatcher's around-click advice into onItemClick. There the button's current text picks
 * the action: set a reminder, cancel one, or open the product's H5 detail page; a tap on the info
 * area also opens that page. Reminder changes go to the API with a callback that shows the
 * server's message and flips the button text on success. Logged-out users are sent to login, and
 * for the set-reminder case the container's shared flag records this.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.model.BrandFlashBuyNotificationResponseModel;
import com.galvalio.brand.brand.model.BrandFlashBuyRecommendGoodsItemModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.view.image.roundedcorner.RoundedCornerImageView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.callback.DataCallback;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class BrandFlashBuyRecommendGoodsItemView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private String goodsId;

    /**
     * Holds the button whose set-reminder tap was interrupted by a login prompt. It is cleared
     * when a logged-in tap goes ahead.
     */
    private Button pendingButton = null;
    
    private RoundedCornerImageView image;
    private TextView title;
    private TextView originalPrice;
    private TextView finalPrice;
    private Button button;
    private View goodInfo;

    /**
     * Source of the detail URL and the goods id. openDetailPage and requestRemindState both read
     * it, so it has to be set before any click arrives.
     */
    private BrandFlashBuyRecommendGoodsItemModel itemModel;

    /**
     * Each remind request replaces this with a new callback bound to that request's button and
     * type.
     */
    private DataCallback<BrandFlashBuyNotificationResponseModel> notificationCallback;
    private Context context;

    public BrandFlashBuyRecommendGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BrandFlashBuyRecommendGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandFlashBuyRecommendGoodsItemView(Context context) {
        super(context);
        // Only this constructor stores the context and inflates the layout; the other two
        // constructors do neither.
        this.context = getContext();
        initViews();
    }

    private void initViews() {
        rootView = ViewInflater.inflate(this, R.layout.brand_flashbuy_recommend_good_view);
        image = (RoundedCornerImageView) rootView.findViewById(R.id.brand_flashbuy_image);
        title = (TextView) rootView.findViewById(R.id.brand_flashbuy_title);
        finalPrice = (TextView) rootView.findViewById(R.id.brand_flashbuy_final_price);
        originalPrice = (TextView) rootView.findViewById(R.id.brand_flashbuy_original_price);
        button = (Button) rootView.findViewById(R.id.brand_flashbuy_button);
        goodInfo = rootView.findViewById(R.id.brand_flashbuy_good_info);
        addView(rootView);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            // the event aspect runs onItemClick through the closure
            dispatcher.aroundClick(new BrandFlashBuyItemViewClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads the product and promotion ids from v's tags and logs the tap only when both are
     * present. Otherwise both stay empty strings, and the remind statistics below receive those.
     */
    static final void onItemClick(BrandFlashBuyRecommendGoodsItemView itemView, View v, JoinPoint joinPoint) {

        int id = v.getId();
        String productId = "";
        String promotionId = "";
        
        if(v.getTag(R.id.brand_flash_buy_product_id) != null && v.getTag(R.id.brand_flash_buy_promotion_id) != null){
            productId = v.getTag(R.id.brand_flash_buy_product_id).toString();
            promotionId = v.getTag(R.id.brand_flash_buy_promotion_id).toString();
            BrandStatHelper.trackBrandRecomPromoGoods(productId,promotionId);
        }
        
        
        if (id == R.id.brand_flashbuy_button) {
            String buttonText = ((Button) v).getText().toString();
            Button button = (Button) v;
            // Maps the text to a state: 0 for remind me, 1 for cancel remind, 2 for buy now, -1
            // for anything else. Only 0 has its own case; every other state falls to default,
            // which compares the text again.
            int state = itemView.resolveButtonState(button);
            switch (state) {
                case 0:
                    //用户未登录
                    if (!WandaAccountManager.getInstance().isLogin()) {
                        // Records, through the shared flag and pendingButton, that this remind tap
                        // is waiting on a login.
                        BrandFlashBuyRecommendGoodsContainer.setNeedResetNotification(true);
                        itemView.pendingButton = button;
                        ServiceLocator.getService().getNavigator().launchLogin(itemView.context);
                    } else {
                        itemView.pendingButton = null;
                        String uid = WandaAccountManager.getInstance().getUserId();
                        // With no user id no request is sent, and the button keeps its text.
                        if (uid != null) {
                            // Type 1 subscribes. On success the callback switches the text to
                            // cancel remind.
                            itemView.requestRemindState(uid, 1, button);
                            BrandStatHelper.trackPromoGoodsComingUpRemind(productId,promotionId);
                        }
                    }
                    break;

                default:
                    
                    // The comparison uses the localized resource string, so the button text must
                    // have been set from that same resource.
                    if(buttonText.equals(itemView.context.getResources().getString(R.string.goods_cancel_remind))){                      
                        BrandStatHelper.trackPromoGoodsComingUpCancel(productId,promotionId);
                        //用户未登录
                        if (!WandaAccountManager.getInstance().isLogin()) {
                            // Unlike the set-reminder case, this path leaves the shared flag and
                            // pendingButton untouched.
                            ServiceLocator.getService().getNavigator().launchLogin(itemView.context);
                        } else {
                            String uid = WandaAccountManager.getInstance().getUserId();
                            // Type 0 unsubscribes. On success the text goes back to remind me.
                            if (uid != null)
                                itemView.requestRemindState(uid, 0, button);
                        }
                    }else if(buttonText.equals(itemView.context.getResources().getString(R.string.brand_flashbuy_buy_right_now))){
                        itemView.openDetailPage();
                    }else if(buttonText.equals(itemView.context.getResources().getString(R.string.brand_flashbuy_ready))){
                        // The ready label resolves to state -1 but still opens the detail page.
                        // Any text matching none of these branches does nothing.
                        itemView.openDetailPage();
                    }                    
                    break;
            }
        } else if (id == R.id.brand_flashbuy_good_info) {
            // A tap on the info area opens the detail page whatever the button shows.
            itemView.openDetailPage();
        }
    }
    
    private static JoinPoint.StaticPart clickPointcut = null;
    static {
        initAspectPointcuts();
    }
    private static void initAspectPointcuts() {
        Factory factory = new Factory("BrandFlashBuyRecommendGoodsItemView.java", BrandFlashBuyRecommendGoodsItemView.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.view.BrandFlashBuyRecommendGoodsItemView", "android.view.View", "v", "", "void"),172);
    }

    private void openDetailPage() {
        // Wraps the model's detail URL in the default H5 page and starts it with the stored
        // context.
        H5Service.getH5Service().with(context).url(H5Pages.DEFAULT_URL.getUrl(itemModel.getDetailUrl())).start();
    }

    private void requestRemindState(String uid, final int type, final Button button) {
        notificationCallback = new DataCallback<BrandFlashBuyNotificationResponseModel>() {
            @Override
            public void onDataCallback(BrandFlashBuyNotificationResponseModel data) {
                onResult(data);
            }

            public void onResult(BrandFlashBuyNotificationResponseModel model) {
                handleRemindResult(model, button, type);
            }
        };
        // Sends uid and type (1 subscribes, 0 unsubscribes). The answer arrives later through
        // notificationCallback, which holds on to this button.
        BrandApi.subscribeBrandFlashBuy(goodsId, itemModel.getGoodsId(), uid, type, notificationCallback);
    }

    private void handleRemindResult(BrandFlashBuyNotificationResponseModel model, Button button, int type) {
        // With no model or no info object, nothing changes and no toast is shown.
        if (model != null && model.getData().getInfo() != null) {
            int success = model.getData().getInfo().getSuccess();
            String desc = model.getData().getInfo().getDesc();
            // The server's description is shown whether or not the change succeeded.
            this.showToast(context, desc);
            // Only success == 1 changes the text. For example, type 1 with success 1 sets cancel
            // remind, so the next tap resolves to state 1 and falls through to the cancel branch.
            switch (type) {
                case 0:
                    if (success == 1)
                        button.setText(context.getResources().getString(R.string.goods_remind_me));
                    break;
                case 1:
                    if (success == 1)
                        button.setText(context.getResources().getString(R.string.goods_cancel_remind));

                    break;
            }
        }
    }

    private void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Any text matching none of the three strings, such as the ready label, gives -1.
     */
    private int resolveButtonState(Button button) {
        String text = button.getText().toString();
        int state = -1;
        if (text.equals(context.getResources().getString(R.string.goods_remind_me))) {
            state = 0;
        } else if (text.equals(context.getResources().getString(R.string.goods_cancel_remind))) {
            state = 1;
        } else if (text.equals(context.getResources().getString(R.string.brand_flashbuy_buy_right_now))) {
            state = 2;
        }
        return state;
    }

    /**
     * Same rethrow as in the container: a checked throwable escapes undeclared, and the return
     * type only serves the throw expression.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
