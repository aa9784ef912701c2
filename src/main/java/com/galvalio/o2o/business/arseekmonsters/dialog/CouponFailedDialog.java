/*
 * Shows a "coupon not obtained" screen as a full-screen dialog. The constructor inflates the
 * layout and sizes the views from screen-relative ratios. It swaps in images fetched through
 * NetResDrawableManager where they are available and adds six decorative dots; bindListeners then
 * wires the close icon and the check-coupon link. Callers fill the dialog afterwards with
 * setCouponItem, which sets name, subtitle and price, and with setFailedSubtitle; empty values
 * leave the layout's own text in place. The check-coupon link opens the coupon list through
 * CouponService while the dialog stays open.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMCouponListItemModel;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.arseekmonsters.R;

public class CouponFailedDialog extends Dialog {
    private ImageView failedImage;

    private TextView failedSubtitleText;

    private TextView couponNameText;
    private TextView couponMessageText;
    private RelativeLayout couponLayout;


    private LinearLayout dotsLayout;

    private LinearLayout priceLayout;
    private TextView priceText;
    private TextView freePriceText;
    private RelativeLayout checkCouponLayout;
    private ImageView checkCouponImage;
    private TextView checkCouponText;
    
    private ImageView closeButton;
    
    private ARSMCouponListItemModel couponItem;

    public CouponFailedDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    /**
     * Order matters: setContentView inside initWindow must come before the findViewById calls in
     * initViews, and bindListeners uses the views those calls found.
     */
    public CouponFailedDialog(Context context, int theme) {
        super(context, theme);

        initWindow(context);
        initViews();
        bindListeners();
    }

    private void initWindow(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(lp);
        lp.dimAmount = 0.5f; // 设置dialog的透明度
        // Taps outside do not close the dialog; only the close icon or the back key does.
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.arsm_get_coupon_failed_dialog);
    }

    private void initViews() {
        failedImage = (ImageView) findViewById(R.id.img_failed);
        ViewSizeUtils.setViewSize(getContext(), failedImage, 560.0 / 750.0, 420.0/800.0);

        // Each network image is applied only when the manager returns one; on null, the image
        // declared in the layout stays.
        Drawable bg_alert_fail = NetResDrawableManager.getInstance().getNestedDrawable(NetResCategory.TYPE_RES_EASYAR, 
                NetResDrawableManager.alertCategory, "alertFailBg.png");
        if(bg_alert_fail != null) {
        	failedImage.setImageDrawable(bg_alert_fail);
        }
        
        failedSubtitleText = (TextView) findViewById(R.id.tv_failed_subtitle);

        couponNameText = (TextView) findViewById(R.id.tv_coupon_name);
        couponMessageText = (TextView) findViewById(R.id.tv_coupon_message);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_coupon);
        ViewSizeUtils.setViewSize(getContext(), couponLayout, 454.0/750.0, 0.2687224669603524);

        priceLayout = (LinearLayout) findViewById(R.id.ll_price);
        ViewGroup.LayoutParams params = priceLayout.getLayoutParams();
        // The width is a share of the screen width, multiplied before dividing so that integer
        // truncation happens once. On a 1080 px screen, 1080 * 118 = 127440, and 127440 / 750 =
        // 169 px. The params object is changed in place.
        params.width = ScreenUtils.getScreenWidth(getContext()) * 118 / 750;
        freePriceText = (TextView) findViewById(R.id.tv_price_free);
        priceText = (TextView) findViewById(R.id.tv_price);
        
        checkCouponLayout = (RelativeLayout) findViewById(R.id.rl_check_coupon);
        checkCouponImage = (ImageView) findViewById(R.id.img_check_coupon);
        checkCouponText = (TextView) findViewById(R.id.tv_check_coupon);
        ViewSizeUtils.setViewSize(getContext(), checkCouponImage, 76.0 / 150.0, 36.0 / 152.0);

        Drawable bg_alert_check_coupon = NetResDrawableManager.getInstance().getNestedDrawable(NetResCategory.TYPE_RES_EASYAR, 
                NetResDrawableManager.alertCategory, "alertGotoBtn.png");
        if(bg_alert_check_coupon != null) {
            checkCouponImage.setImageDrawable(bg_alert_check_coupon);
        }
        
        
        closeButton = (ImageView) findViewById(R.id.img_close);
        ViewSizeUtils.setViewSize(getContext(), closeButton, 0.08, 1);
        Drawable bg_alert_close_button = NetResDrawableManager.getInstance().getNestedDrawable(NetResCategory.TYPE_RES_EASYAR, 
                NetResDrawableManager.alertCategory, "alertCloseBtn.png");
        if(bg_alert_close_button != null) {
            closeButton.setImageDrawable(bg_alert_close_button);
        }
        
        dotsLayout = (LinearLayout) findViewById(R.id.ll_dots);
        // addDots needs dotsLayout to be found first, and dotsLayout's params must be
        // RelativeLayout params for the cast inside it.
        addDots(6);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Unlike close, this link does not dismiss; the coupon list opens from the clicked view's
        // context with the dialog still showing.
        checkCouponLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                CouponService.getInstance().getApi().openCouponList(v.getContext());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * A null item changes nothing. An empty title or subtitle keeps the current text, and for any
     * non-null item the price views are always updated from its type and price.
     */
    public void setCouponItem(ARSMCouponListItemModel item) {
        this.couponItem = item;
        
        if(item != null) {
            if(!TextUtils.isEmpty(item.getTitle())) {
                couponNameText.setText(item.getTitle());
            }
            if(!TextUtils.isEmpty(item.getSubTitle())) {
                couponMessageText.setText(item.getSubTitle());
            }
            updatePrice(item.getType(), item.getPrice());
        }
    }
    
    /**
     * Null or empty subtitles are ignored, keeping the current text.
     */
    public void setFailedSubtitle(String subtitle){
    	if(!TextUtils.isEmpty(subtitle))
    		failedSubtitleText.setText(subtitle);
    }
    
    /**
     * Type 1002 shows the free-price label and hides the price; type 1001 hides the label and
     * shows a formatted price. Any other type leaves both views as they were.
     */
    private void updatePrice(int couponType, double price) {
        if(1002 == couponType) {
            freePriceText.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.GONE);
        } else if(1001 == couponType) {
            freePriceText.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(price + "")) {
                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(20, true);  
                AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(25, true); 
                
                // Java's double-to-string form keeps a decimal point, so 12 becomes "12.0" and the
                // dot search below normally finds one.
                String text = getContext().getResources().getString(R.string.arsm_price_marker) + price; 
                Spannable span = new SpannableString(text);
                
                // Both spans start at index 1, so the first character of the text keeps the view's
                // own size. Example: with a one-character marker and a price of 12.5, the text has
                // five characters and the point sits at index 3. The 20dp span covers indices 1–2,
                // the 25dp span covers the point, and the trailing 5 keeps the default size.
                int index = text.indexOf(".");
                if(-1 == index) {
                    // Without a point, the 20dp span runs to the end of the text.
                    span.setSpan(span1, 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    span.setSpan(span1, 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(span2, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                 
                priceText.setText(span);
                priceText.setVisibility(View.VISIBLE);
            } else {
                priceText.setVisibility(View.GONE);
            }
            
        }
    }
    
    /**
     * Adds num wrapper layouts, each with weight 1 and each holding one ImageView. All the dots
     * share the single drawable instance from the manager, and if the manager returns null the
     * dots are blank images.
     */
    private void addDots(int num) {
        Drawable drawable = NetResDrawableManager.getInstance().getNestedDrawable(NetResCategory.TYPE_RES_EASYAR, 
                NetResDrawableManager.alertCategory, "alertDot.png");
        int totalWidth = 0;
        
        for(int i=0; i<num; i++) {
            LinearLayout layout = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1); 
            layoutParams.gravity = Gravity.CENTER;
            layout.setLayoutParams(layoutParams);
            
            ImageView dot = new ImageView(getContext());
            dot.setImageDrawable(drawable);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
            lp2.gravity = Gravity.CENTER;
            dot.setLayoutParams(lp2);
            ViewSizeUtils.setViewSize(getContext(), dot, 16.0 / 750.0, 1);
            layout.addView(dot);
            
            dotsLayout.addView(layout);
            // totalWidth ends up holding the width found in the last dot's params after
            // ViewSizeUtils ran, not a sum over all dots.
            totalWidth = lp2.width;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dotsLayout.getLayoutParams();
        // A negative left margin of half that width shifts dotsLayout left by half a dot; a width
        // of 20 px gives a margin of -10.
        params.setMargins(-totalWidth/2, 0, 0, 0);
    }
}
