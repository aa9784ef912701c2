/*
 * Holds one flash-sale item row. After inflation it binds its image, texts, stock progress bar,
 * price fields, tip, button and coupon label, strikes through the original price and colors the
 * coupon label. Callers then fill it through setters that write straight into those child views,
 * toggle the stock block, and tint the button background. All fields are assigned in bindViews, so
 * the setters need inflation to have finished first.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * Custom View Definition: 闪购条目
 *
 */
public class NPlazaFlashBuyItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView image;// 图片
    private TextView nameText;// 标题
    private TextView introText;// 简介
    private LinearLayout storageLayout;// 包含库存进度条布局
    private TextView storageNumText;// 库存文字
    private ProgressBar storageProgress;// 库存进度条
    private TextView priceText;// 价格文字
    private TextView oldPriceText;// 原价价格文字
    private TextView buttonText;// 按钮文字
    private TextView cannotBuyTip;// 不可购买提示
    private LabelTextView couponLabel;

    public NPlazaFlashBuyItemView(Context context) {
        super(context);
    }

    public NPlazaFlashBuyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NPlazaFlashBuyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NPlazaFlashBuyItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static NPlazaFlashBuyItemView inflate(ViewGroup parent) {
        // The cast needs the layout root to be this class.
        return (NPlazaFlashBuyItemView) ViewInflater.inflate(parent, R.layout.layout_plaza_flash_buy_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        image = (GalvalioImageView) findViewById(R.id.flash_buy_img);
        nameText = (TextView) findViewById(R.id.flash_buy_name_tv);
        introText = (TextView) findViewById(R.id.flash_buy_intro_tv);
        storageLayout = (LinearLayout) findViewById(R.id.flash_buy_storage_layout);
        storageNumText = (TextView) findViewById(R.id.flash_buy_storage_num_tv);
        storageProgress = (ProgressBar) findViewById(R.id.flash_buy_storage_progress);
        priceText = (TextView) findViewById(R.id.flash_buy_price_tv);
        oldPriceText = (TextView) findViewById(R.id.flash_buy_old_price_tv);
        cannotBuyTip = (TextView) findViewById(R.id.flash_buy_can_not_buy_tip);
        buttonText = (TextView) findViewById(R.id.flash_buy_button);
        // 原价添加删除线
        oldPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        // The strike-through flag makes the original price appear crossed out.
        oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        couponLabel = (LabelTextView) findViewById(R.id.flash_buy_coupon_lable);
        // The label color is set once, at bind time, from a color resource.
        couponLabel.setLabelColor(getResources().getColor(R.color.recommend_tag_color));
    }

    public void hideStorage() {
        // GONE removes the stock block from layout so the row reflows, and showStorage brings it
        // back.
        storageLayout.setVisibility(View.GONE);
    }

    public void showStorage() {
        storageLayout.setVisibility(View.VISIBLE);
    }

    public void setFlashBuyIntroTv(String str) {
        introText.setText(str);
    }

    public void setFlashBuyImg(String url) {
        image.loadImage(url);
    }

    public void setFlashBuyNameTv(String str) {
        nameText.setText(str);
    }

    public void setFlashBuyStorageNumTv(String str) {
        // str is substituted into a string resource, so the shown text is that template with the
        // value filled in.
        storageNumText.setText(getResources().getString(R.string.home_flash_buy_storage_label_1, str));
    }

    public void setFlashBuyStorageProgress(int arg) {
        // ProgressBar clamps progress to its current max, so call setFlashBuyStorageAll first.
        // With the default max of 100, progress 150 becomes 100, and raising max to 200 afterwards
        // leaves it at 100.
        storageProgress.setProgress(arg);
    }

    public void setFlashBuyStorageAll(int arg) {
        storageProgress.setMax(arg);
    }

    public void setFlashBuyPriceTv(String str) {
        priceText.setText(str);
    }

    public void setFlashBuyOldPriceTv(String str) {
        oldPriceText.setText(str);
    }

    public LabelTextView getLabel() {
        return couponLabel;
    }

    public TextView getTip() {
        return cannotBuyTip;
    }

    public TextView getFlashBuyOldPriceTv() {
        return oldPriceText;
    }

    //设置按钮颜色文字
    public void setButtonTextAndColor(String arg,int color) {
        buttonText.setText(arg);
        // The color is applied only when the background is a GradientDrawable; otherwise only the
        // text changes.
        if (buttonText.getBackground() instanceof GradientDrawable) {
            GradientDrawable editTextBackgroundDrawable = (GradientDrawable) buttonText.getBackground();
            editTextBackgroundDrawable.setColor(color);
        }
    }
}
