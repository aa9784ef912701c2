/*
 * Shows a full-screen popup confirming that a coupon was obtained, and touching outside it does
 * not close it. The constructor sizes the window to the screen, inflates the layout, looks up and
 * scales the views, and applies network-managed images wherever the resource manager returns one.
 * It then adds six page dots and wires the close, view-coupons and share clicks. Callers
 * afterwards pass a coupon model to bindCoupon, which fills the name, description and price area.
 * updatePrice uses the coupon type to choose between a free label and a sized price string.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMCouponListItemModel;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.share.utils.ShareUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * 获取优惠券成功弹窗
 */
public class CouponSucceedDialog extends Dialog {
    private ImageView successImage;

    private TextView succeedTitle;

    private TextView couponName;

    private TextView couponMessage;

    private RelativeLayout couponLayout;

    private LinearLayout dotsLayout;

    private LinearLayout priceLayout;

    private TextView priceText;

    private TextView freePriceText;

    private RelativeLayout checkCouponLayout;

    private ImageView checkCouponImage;

    private TextView checkCouponText;

    private ImageView closeImage;

    private ImageView shareImage;

    /**
     * Holds the model last given to bindCoupon, including null.
     */
    private ARSMCouponListItemModel couponModel;

    public CouponSucceedDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    /**
     * The steps run in this order because initViews can find views only after initWindow has set
     * the content view, and bindListeners attaches to views that initViews looked up.
     */
    public CouponSucceedDialog(Context context, int themeResId) {
        super(context, themeResId);
        initWindow(context);
        initViews();
        bindListeners();
    }

    /**
     * Sets the window width and height to the screen size reported by ScreenUtils, and turns off
     * dismissal by touching outside the dialog.
     */
    private void initWindow(Context context) {
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getScreenWidth(context);
        wl.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(wl);
        wl.dimAmount = 0.5f;// dialog以外的区域半透明遮罩
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.arsm_get_coupon_succeed_dialog);
    }

    private void initViews() {
        // 底图
        successImage = (ImageView) this.findViewById(R.id.img_succeed);
        ViewSizeUtils.resizeView(getContext(), successImage, 0.7466666666666667, 0.525);

        // Images come from the network resource manager; when it returns null the layout's own
        // image stays, and the same fallback holds for the share, close and view-coupons buttons
        // below.
        Drawable alertSuccessBg = NetResDrawableManager.getInstance().getNestedDrawable(
                NetResCategory.TYPE_RES_EASYAR, NetResDrawableManager.alertCategory, "alertSuccessBg.png");
        if (alertSuccessBg != null) {
            successImage.setImageDrawable(alertSuccessBg);
        }

        // 标题
        succeedTitle = (TextView) this.findViewById(R.id.tv_succeed_title);
        // 优惠券名称
        couponName = (TextView) this.findViewById(R.id.tv_coupon_name);
        // 优惠券描述
        couponMessage = (TextView) this.findViewById(R.id.tv_coupon_message);

        // 优惠券区域
        couponLayout = (RelativeLayout) this.findViewById(R.id.rl_coupon);
        ViewSizeUtils.resizeView(getContext(), couponLayout, 0.6053333333333333, 0.2687224669603524);

        priceLayout = (LinearLayout) this.findViewById(R.id.ll_price);
        // Sets the price area width to 118/750 of the screen width using integer arithmetic; on a
        // 1080 px wide screen this is 1080 * 118 / 750 = 127440 / 750 = 169 px, with the fraction
        // dropped.
        priceLayout.getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) * 118 / 750;
        priceText = (TextView) this.findViewById(R.id.tv_price);
        freePriceText = (TextView) this.findViewById(R.id.tv_price_free);

        // 前往查看
        checkCouponLayout = (RelativeLayout) this.findViewById(R.id.rl_check_coupon);
        checkCouponImage = (ImageView) this.findViewById(R.id.img_check_coupon);
        checkCouponText = (TextView) this.findViewById(R.id.tv_check_coupon);
        ViewSizeUtils.resizeView(getContext(), checkCouponImage, 0.5066666666666667, 0.23684210526315788);

        Drawable alertGotoBtn = NetResDrawableManager.getInstance().getNestedDrawable(
                NetResCategory.TYPE_RES_EASYAR, NetResDrawableManager.alertCategory, "alertGotoBtn.png");
        if (alertGotoBtn != null) {
            checkCouponImage.setImageDrawable(alertGotoBtn);
        }

        // 分享
        shareImage = (ImageView) this.findViewById(R.id.img_share);
        ViewSizeUtils.resizeView(getContext(), shareImage, 0.12, 1.0);

        Drawable alertShareBtn = NetResDrawableManager.getInstance().getNestedDrawable(
                NetResCategory.TYPE_RES_EASYAR, NetResDrawableManager.alertCategory, "alertShareBtn.png");
        if (alertShareBtn != null) {
            shareImage.setImageDrawable(alertShareBtn);
        }

        // 关闭
        closeImage = (ImageView) this.findViewById(R.id.img_close);
        ViewSizeUtils.resizeView(getContext(), closeImage, 0.08, 1.0);

        Drawable alertCloseBtn = NetResDrawableManager.getInstance().getNestedDrawable(
                NetResCategory.TYPE_RES_EASYAR, NetResDrawableManager.alertCategory, "alertCloseBtn.png");
        if (alertCloseBtn != null) {
            closeImage.setImageDrawable(alertCloseBtn);
        }

        // Dots are added only after dotsLayout is found, because addDots adds children to it and
        // changes its margins.
        dotsLayout = (LinearLayout) this.findViewById(R.id.ll_dots);
        addDots(6);
    }

    private void bindListeners() {
        // Each click action runs between the trace engine's enter and exit calls.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Opens the coupon list through the coupon service; the dialog itself stays open.
        checkCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                CouponService.getInstance().getCouponNavigator().openCouponList(v.getContext());
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Takes the share picture, title and description from string resources and builds
                // the link as the API base URL plus a path resource, then hands them to the router
                // as a share URI with source id 101 and the default channel flags.
                String sharePic = getContext().getResources().getString(R.string.arsm_ar_share_pic);
                String shareUrl = ApiVersionProvider.getBaseUrl() + ResourceUtils.getString(R.string.arsm_ar_share_url);
                String shareTitle = getContext().getResources().getString(R.string.arsm_ar_share_title);
                String shareDetail = getContext().getResources().getString(R.string.arsm_ar_share_detail);
                
                Uri uri = new RouterUriBuilder(GalvalioScheme.WANDAAPP_GALVALIO.getString(),"share")
                .addQuery("share_title", shareTitle)
                .addQuery("share_description_key", shareDetail)
                .addQuery("share_image_url_key", sharePic)
                .addQuery("share_web_url_key", shareUrl)
                .addParam("share_src_id", 101)
                .addParam("share_channel", ShareUtils.ChannelFlag.DEFAULT_CHANNELS)
                .build();
                FFanRouter.route(getContext(),uri);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /**
     * A null model is stored but leaves the views untouched; an empty title or subtitle keeps
     * whatever text those views already show, while a non-null model always has its price area
     * refreshed.
     */
    public void bindCoupon(ARSMCouponListItemModel model) {
        this.couponModel = model;
        if (model != null) {
            if (!TextUtils.isEmpty(model.getTitle())) {
                couponName.setText(model.getTitle());
            }

            if (!TextUtils.isEmpty(model.getSubTitle())) {
                couponMessage.setText(model.getSubTitle());
            }

            updatePrice(model.getType(), model.getPrice());
        }
    }

    /**
     * Type 1002 shows the free-price label and hides the price text; type 1001 hides the free
     * label and shows a sized price string; any other type leaves the visibility of both views as
     * it was.
     */
    private void updatePrice(int type, double price) {
        if (1002 == type) {
            freePriceText.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.GONE);
        } else if (1001 == type) {
            freePriceText.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(price + "")) {

                // Both sizes are in dp because the second constructor argument is true.
                AbsoluteSizeSpan sizeSpanP1 = new AbsoluteSizeSpan(20, true);
                AbsoluteSizeSpan sizeSpanP2 = new AbsoluteSizeSpan(25, true);

                // Java's double-to-string gives a form like 12.5. With a one-character marker M,
                // the string M12.5 has its dot at index 3, so the 20 dp span covers indices 1 to 2
                // (the digits 12) and the 25 dp span covers only the dot; index 0 and the decimals
                // after the dot keep the view's own size. Without a dot, the 20 dp span runs from
                // index 1 to the end.
                String priceStr = getContext().getResources().getString(R.string.arsm_price_marker) + price;
                SpannableString spannableString = new SpannableString(priceStr);
                int dotIndex = priceStr.indexOf(".");
                if (-1 == dotIndex) {
                    spannableString.setSpan(sizeSpanP1, 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(sizeSpanP1, 1, dotIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeSpanP2, dotIndex, dotIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                priceText.setText(spannableString);

                priceText.setVisibility(View.VISIBLE);

            } else {

                priceText.setVisibility(View.GONE);

            }

        }
    }

    /**
     * 添加分页圆点
     * 
     * @param size 圆点个数
     */
    private void addDots(int size) {
        // Holds a dot's layout width, which is used after the loop to offset the container.
        int width = 0;

        // One drawable instance is shared by every dot; if it is null, the dots are created with
        // no image.
        Drawable alertDot = NetResDrawableManager.getInstance().getNestedDrawable(
                NetResCategory.TYPE_RES_EASYAR, NetResDrawableManager.alertCategory, "alertDot.png");

        for (int i = 0; i < size; i++) {

            LinearLayout linearLayout = new LinearLayout(getContext());
            // Zero height with weight 1 means that, in a vertically oriented parent, the wrappers
            // split its height evenly, with each dot centred in its slot.
            LinearLayout.LayoutParams linearLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1);
            linearLp.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(linearLp);

            ImageView img = new ImageView(getContext());

            img.setImageDrawable(alertDot);
            LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            imgLp.gravity = Gravity.CENTER;
            img.setLayoutParams(imgLp);
            ViewSizeUtils.resizeView(getContext(), img, 0.021333333333333333, 1);
            linearLayout.addView(img);

            // Read after resizeView has run on the image; each pass overwrites it, so the last
            // dot's width is the one used.
            width = imgLp.width;
            dotsLayout.addView(linearLayout);
        }

        RelativeLayout.LayoutParams rLayout = (RelativeLayout.LayoutParams) dotsLayout.getLayoutParams();
        // Shifts dotsLayout left by half a dot width; the cast requires its parent in the layout
        // to be a RelativeLayout, otherwise it throws ClassCastException.
        rLayout.setMargins(-width / 2, 0, 0, 0);
    }

}
