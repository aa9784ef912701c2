/*
 * Renders one coupon row in a list and handles taps on it. After XML inflation it looks up its
 * children, sizes several of them from the screen width, loads the lock and dot images from
 * NetResDrawableManager, adds seven dot images and puts a click listener on the whole row. The
 * owner then fills the row with setCouponName, setCouponMsg, updatePrice, setImageUrl and
 * bindCoupon. The owner must also store the ARSMCouponListItemModel as the row's tag, because the
 * listener reads it from there and hands it to CouponController. bindCoupon resets the image
 * saturation and restyles the views according to the coupon state.
 */
package com.galvalio.o2o.business.arseekmonsters.mvc.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.business.arseekmonsters.enums.CouponState;
import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.manager.NetResDrawableManager;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMCouponListItemModel;
import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.galvalio.o2o.business.arseekmonsters.utils.CouponController;
import com.galvalio.o2o.business.arseekmonsters.utils.ViewSizeUtils;
import com.galvalio.o2o.business.arseekmonsters.view.ARSMAnnularProgressBar;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * Ar遇妖 - 优惠券popWindow listView的ItemView
 * 
 */
@SuppressWarnings("deprecation")
public class CouponListItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView couponImage;

    private TextView tvCouponName;

    private TextView tvCouponMsg;

    private TextView tvPrice;

    private TextView tvFree;

    private LinearLayout layoutCoupon;

    /**
     * Holds the dot wrappers built by addDots. Its layout params must be RelativeLayout params for
     * the margin shift made there.
     */
    private LinearLayout llDots;

    private TextView hasSold;

    private TextView tvHasSoldNum;

    /**
     * Action label whose text, colour and background bindCoupon sets for each state.
     */
    private TextView tvGetCoupon;

    /**
     * Lock icon, visible only in the locked states. Its drawable is fetched once, at inflation
     * time.
     */
    private ImageView imgLock;

    /**
     * Ring whose maximum and value bindCoupon sets from the coupon counts, or to 100/100 when the
     * coupon is locked.
     */
    private ARSMAnnularProgressBar annularProgressBar;


    public CouponListItemView(Context context) {
        super(context);
    }


    public CouponListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 初始化UI
     * 
     * @param parent
     * @return
     */
    static public CouponListItemView inflate(ViewGroup parent) {
        // The cast requires the root of arsm_coupon_list_item_view to be this class.
        return (CouponListItemView) ViewInflater.inflate(parent, R.layout.arsm_coupon_list_item_view);
    }


    /**
     * initViews runs first so that every field, including llDots filled by addDots, exists before
     * the owner calls any setter or bindCoupon.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        bindClick();
    }


    @Override
    public View getView() {
        return CouponListItemView.this;
    }


    private void initViews() {

        couponImage = (GalvalioImageView) findViewById(R.id.img_coupon);
        // Base width for the factor written below as 92 / 375 ≈ 0.2453. The other factors here are
        // given as plain decimals.
        final double defaultUIScreenWidth = 375;
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), couponImage, 0.20666666666666667, 1);
        tvCouponName = (TextView) findViewById(R.id.tv_coupon_name);
        tvCouponMsg = (TextView) findViewById(R.id.tv_coupon_msg);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvFree = (TextView) findViewById(R.id.tv_free);
        layoutCoupon = (LinearLayout) findViewById(R.id.ll_get_coupon);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), layoutCoupon, 92 / defaultUIScreenWidth, 1);
        hasSold = (TextView) findViewById(R.id.tv_has_sold);
        tvHasSoldNum = (TextView) findViewById(R.id.tv_has_sold_num);
        tvGetCoupon = (TextView) findViewById(R.id.tv_get_coupon);
        annularProgressBar = (ARSMAnnularProgressBar) findViewById(R.id.annular_pbar);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), annularProgressBar, 0.12133333333333333, 1);
        // The start position is set once here. bindCoupon later changes only the ring's maximum
        // and value.
        annularProgressBar.setStartPos(90);
        imgLock = (ImageView) this.findViewById(R.id.img_lock);
        ViewSizeUtils.setViewSizeByScreenWidth(getContext(), imgLock, 0.03866666666666667, 1.2758620689655173);
        imgLock.setImageDrawable(NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_EASYAR, "couponLock.png"));
        llDots = (LinearLayout) this.findViewById(R.id.ll_dots);
        // Always seven dots, added once per inflated row. Nothing else in this class touches them
        // afterwards.
        addDots(7);
    }


    private void bindClick() {
        this.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The model comes from the clicked view's tag, so the owner must call setTag with
                // the row's model before the row is tapped. If no tag is set, CouponController
                // receives a null model; a tag of another type throws ClassCastException.
                ARSMCouponListItemModel model = (ARSMCouponListItemModel) view.getTag();
                // A new controller is created on every tap with the context, the model and the
                // fixed code 111. handleAction decides what the tap does.
                new CouponController(getContext(), model, 111).handleAction();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }


    /**
     * 获取couponImage
     * 
     * @return
     */
    public GalvalioImageView getImage() {
        return couponImage;
    }


    /**
     * 获取优惠券的描述
     * 
     * @return
     */
    public TextView getTvCouponMsg() {
        return tvCouponMsg;
    }


    /**
     * 获取优惠券名称
     * 
     * @return
     */
    public TextView getTvCouponName() {
        return tvCouponName;
    }


    /**
     * 获取优惠券免费标签
     * 
     * @return
     */
    public TextView getTvFree() {
        return tvFree;
    }


    /**
     * 获取优惠券已售标签
     * 
     * @return
     */
    public TextView getHasSold() {
        return hasSold;
    }


    /**
     * 获取优惠券布局
     * 
     * @return
     */
    public LinearLayout getLayoutCoupon() {
        return layoutCoupon;
    }


    /**
     * 获取优惠券领取/购买按钮文本
     * 
     * @return
     */
    public TextView getTvGetCoupon() {
        return tvGetCoupon;
    }


    public void setCouponName(String name) {
        tvCouponName.setText(name);
    }


    public void setCouponMsg(String desc) {
        tvCouponMsg.setText(desc);
    }


    /**
     * 设置优惠券价格
     * <p>
     * 免费券:显示免费标签; 收费券:显示价格.
     * </p>
     * 
     * @param type
     * @param price
     */
    public void updatePrice(int type, double price) {

        
        // Type 1002 shows only the free label and type 1001 shows only the price. Any other type
        // leaves both views as they were, which on a reused row is the previous coupon's state.
        if (1002 == type) {

            tvFree.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.GONE);

        } else if (1001 == type) {

            tvFree.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(price + "")) {
                // The second argument, true, makes 20 a size in density-independent pixels.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
                // The price is appended in Double's string form, so 12 becomes "12.0" and every
                // finite value contains a '.'.
                String srcText = getResources().getString(R.string.arsm_price_marker) + price;
                Spannable spannable = new SpannableString(srcText);
                int posIndex = srcText.indexOf(".");
                if (-1 == posIndex) {
                    // Reached only when the text has no '.', for example "MNaN"; then everything
                    // after the first character is enlarged.
                    spannable.setSpan(sizeSpan, 1, srcText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // The span runs from index 1, after the first character, up to the first '.'.
                    // With a one-character marker M and price 12.5 the text is "M12.5" and '.' is
                    // at index 3, so "12" gets the 20dp size while ".5" keeps the TextView's size.
                    spannable.setSpan(sizeSpan, 1, posIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                tvPrice.setText(spannable);
                tvPrice.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 加载优惠券图片
     * 
     * @param imageUrl
     */
    public void setImageUrl(String imageUrl) {
        couponImage.loadImage(imageUrl, R.drawable.default_photo_small);
    }


    /**
     * 按优惠券状态更新视图: 文字颜色, 已售比例, 锁定图标, 进度条, 领取按钮和背景
     * 
     * @param model ARSMCouponListItemModel 优惠券model
     */
    public void bindCoupon(ARSMCouponListItemModel model) {

        // A null model leaves the row unchanged.
        if (null != model) {

            // The image is first reset to full saturation, because only the sold-out branch turns
            // it gray and a reused row could still be gray from an earlier coupon.
            setGrayImage(1);

            CouponState state = model.getCouponState();
            int soldCount = model.getSoldCount();
            int leftCount = model.getLeftCount();
            int totalCount = model.getTotalCount();
            int type = model.getType();

            // A null state throws NullPointerException here, because a Java switch on an enum
            // reads the enum's ordinal.
            switch (state) {
            // 已锁定的免费状态和已锁定的收费看到的内容是一样的不做区分
            case COUPON_STATE_FREE_LOCK:
            case COUPON_STATE_VALUABLE_LOCK:
                tvCouponName.setTextColor(getResources().getColor(R.color.arsm_color44));
                tvCouponMsg.setTextColor(getResources().getColor(R.color.arsm_color29));
                tvFree.setTextColor(getResources().getColor(R.color.arsm_color44));
                tvPrice.setTextColor(getResources().getColor(R.color.arsm_color44));
                hasSold.setVisibility(View.GONE);
                tvHasSoldNum.setVisibility(View.GONE);
                imgLock.setVisibility(View.VISIBLE);
                // Setting both the maximum and the value to 100 draws a full ring whatever the
                // real counts are.
                annularProgressBar.setMax(100);
                annularProgressBar.setValue(100);
                tvGetCoupon.setTextColor(getResources().getColor(R.color.arsm_color17));
                tvGetCoupon.setBackgroundResource(R.drawable.arsm_bg_frame_color17_25px);
                tvGetCoupon.setText(getResources().getString((R.string.arsm_coupon_block)));
                layoutCoupon.setBackgroundResource(R.drawable.arsm_bg_frame_coupon_item_sell_out);
                // This overwrites any earlier setCouponMsg text, so bindCoupon must be called
                // after setCouponMsg for the locked tip to remain.
                setCouponMsg(ArTextResources.getInstance().getText(ArTextResources.couponLockedTipKey));
                break;
            // 已售完的免费和付费一起处理, 按券类型显示不同的按钮文字
            case COUPON_STATE_FREE_SOLD_OUT:
            case COUPON_STATE_VALUABLE_SOLD_OUT:
                tvCouponName.setTextColor(getResources().getColor(R.color.arsm_color44));
                tvCouponMsg.setTextColor(getResources().getColor(R.color.arsm_color44));
                tvFree.setTextColor(getResources().getColor(R.color.arsm_color44));
                tvPrice.setTextColor(getResources().getColor(R.color.arsm_color44));
                hasSold.setText(getResources().getString(R.string.arsm_has_sold_all_coupon));
                hasSold.setVisibility(View.VISIBLE);
                tvHasSoldNum.setVisibility(View.GONE);
                imgLock.setVisibility(View.GONE);
                // The ring shows sold over total; for example, 120 sold of 120 fills it.
                annularProgressBar.setMax(totalCount);
                annularProgressBar.setValue(soldCount);
                tvGetCoupon.setTextColor(getResources().getColor(R.color.arsm_color17));
                tvGetCoupon.setBackgroundResource(R.drawable.arsm_bg_frame_color17_25px);
                // Type 1002 gets the get label and type 1001 the buy label. Any other type keeps
                // the old button text.
                if (1002 == type) {
                    tvGetCoupon.setText(getResources().getString((R.string.arsm_coupon_click_to_get)));
                } else if (1001 == type) {
                    tvGetCoupon.setText(getResources().getString(R.string.arsm_coupon_buy_now));
                }
                layoutCoupon.setBackgroundResource(R.drawable.arsm_bg_frame_coupon_item_sell_out);
                // Saturation 0 turns the coupon image grayscale. This happens only for sold-out
                // coupons.
                setGrayImage(0);
                break;
            // waitstate 剩余的waitState状态之间的区别很小,所以取相同改变的放在一起
            case COUPON_STATE_FREE_WAIT_GET:
            case COUPON_STATE_VALUABLE_WAIT_GET:
            case COUPON_STATE_VALUABLE_WAIT_PAY:
                tvCouponMsg.setTextColor(getResources().getColor(R.color.arsm_color44));
                // The three waiting states share the colours and sold ratio set in showWaitState,
                // which then picks the background and button for each state.
                showWaitState(state, soldCount, totalCount, leftCount);
                break;
            // Any other state changes nothing beyond the saturation reset above.
            default:
                break;
            }
        }
    }


    private void showWaitState(CouponState state, int soldCount, int totalCount, int leftCount) {

        tvCouponName.setTextColor(getResources().getColor(R.color.arsm_color3));
        tvFree.setTextColor(getResources().getColor(R.color.arsm_color20));
        tvPrice.setTextColor(getResources().getColor(R.color.arsm_color20));
        hasSold.setText(getResources().getString(R.string.arsm_has_sold_coupon));
        // The percentage is truncated: 37 sold of 120 gives 3700 / 120 = 30, shown as "30%". A
        // totalCount of 0 throws ArithmeticException.
        int num = soldCount * 100 / totalCount;
        tvHasSoldNum.setText(num + "%");
        tvHasSoldNum.setVisibility(View.VISIBLE);
        hasSold.setVisibility(View.VISIBLE);
        tvHasSoldNum.setVisibility(View.VISIBLE);
        imgLock.setVisibility(View.GONE);
        // The ring's maximum and value use the raw counts, not the percentage.
        annularProgressBar.setMax(totalCount);
        annularProgressBar.setValue(soldCount);
        // All three waiting states use the same button background. Only the row background, the
        // label text and the label colour differ.
        switch (state) {
        case COUPON_STATE_FREE_WAIT_GET:
            layoutCoupon.setBackgroundResource(R.drawable.arsm_bg_frame_coupon_item_get_free);
            tvGetCoupon.setText(getResources().getString(R.string.arsm_coupon_click_to_get));
            tvGetCoupon.setTextColor(getResources().getColor(R.color.arsm_color20));
            tvGetCoupon.setBackgroundResource(R.drawable.arsm_bg_frame_color17_solid_color17_25px);
            break;
        case COUPON_STATE_VALUABLE_WAIT_GET:
            layoutCoupon.setBackgroundResource(R.drawable.arsm_bg_frame_coupon_item_need_buy);
            tvGetCoupon.setText(getResources().getString(R.string.arsm_coupon_buy_now));
            tvGetCoupon.setTextColor(getResources().getColor(R.color.arsm_color19));
            tvGetCoupon.setBackgroundResource(R.drawable.arsm_bg_frame_color17_solid_color17_25px);
            break;
        case COUPON_STATE_VALUABLE_WAIT_PAY:
            layoutCoupon.setBackgroundResource(R.drawable.arsm_bg_frame_coupon_item_wait_pay);
            tvGetCoupon.setText(getResources().getString(R.string.arsm_coupon_wait_pay));
            tvGetCoupon.setTextColor(getResources().getColor(R.color.arsm_color29));
            tvGetCoupon.setBackgroundResource(R.drawable.arsm_bg_frame_color17_solid_color17_25px);
            break;
        default:
            break;
        }
    }


    private void addDots(int dotNum) {

        // One drawable instance is shared by every dot image.
        Drawable dotDrawable = NetResDrawableManager.getInstance().getDrawableAt(NetResCategory.TYPE_RES_EASYAR, "couponDot.png");
        int lastW = 0;
        for (int i = 0; i < dotNum; i++) {
            // Each dot sits in its own wrapper with height 0 and weight 1, so in a vertical llDots
            // the wrappers split its height equally. The CENTER gravity on each dot's params
            // centres it within its wrapper.
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1);
            llParams.gravity = Gravity.CENTER;
            LinearLayout layout = new LinearLayout(getContext());
            layout.setLayoutParams(llParams);
            ImageView dotImageView = new ImageView(getContext());
            dotImageView.setImageDrawable(dotDrawable);
            llParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            llParams.gravity = Gravity.CENTER;
            dotImageView.setLayoutParams(llParams);
            // The second factor 8 / 8.f evaluates to 1.0.
            ViewSizeUtils.setViewSizeByScreenWidth(getContext(), dotImageView, 0.021333333333333333, 8 / 8.f);
            layout.addView(dotImageView);
            llDots.addView(layout);
            // This is overwritten on each pass, so after the loop it holds only the last dot's
            // params width. It stays 0 when dotNum is 0.
            lastW = llParams.width;
        }

        // The cast requires llDots to be a direct child of a RelativeLayout.
        LayoutParams rllParams = (RelativeLayout.LayoutParams) llDots.getLayoutParams();
        // A negative left margin of half the last dot's width shifts the dots left; for example, a
        // width of 8 gives -4.
        rllParams.setMargins(-lastW / 2, 0, 0, 0);
    }

    /**
     * 变灰
     * @param saturation 饱和度
     */
    private void setGrayImage(float saturation) {

        // A saturation of 1 is the identity and 0 is full grayscale. Each call builds a new filter
        // that replaces the previous one.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
        couponImage.setColorFilter(colorMatrixColorFilter);

    }
}
