package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.ViewProvider;

/**
 * 发现好货（闪购商品）列表项：图片，名称、所在广场、距离、现价和原价，售卖状态提示和按钮；
 * 售罄时图片上盖一层遮罩
 */
public class FindGoodsItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView flashBuyImg;
    private View emptyLayout;
    private TextView flashBuyNameTv;
    private TextView flashBuyIntroTv;
    private TextView distanceView;
    private TextView flashBuyPriceTv;
    private TextView flashBuyOldPriceTv;
    private TextView tip;
    private TextView flashBuyButton;

    public FindGoodsItemView(Context context) {
        super(context);
        initViews(context);
    }

    public FindGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public static FindGoodsItemView inflate(ViewGroup parent) {
        FindGoodsItemView view = new FindGoodsItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        int padding = ScreenUtils.dpToPx(context, 15);
        setPadding(padding, padding / 2, padding, padding / 2);

        FrameLayout imageFrame = new FrameLayout(context);
        int imageSize = ScreenUtils.dpToPx(context, 100);
        flashBuyImg = new GalvalioImageView(context);
        imageFrame.addView(flashBuyImg, new FrameLayout.LayoutParams(imageSize, imageSize));
        TextView soldOut = new TextView(context);
        soldOut.setText("已抢光");
        soldOut.setTextColor(Color.WHITE);
        soldOut.setGravity(Gravity.CENTER);
        soldOut.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        emptyLayout = soldOut;
        emptyLayout.setVisibility(GONE);
        imageFrame.addView(emptyLayout, new FrameLayout.LayoutParams(imageSize, imageSize));
        addView(imageFrame, new LayoutParams(imageSize, imageSize));

        LinearLayout info = new LinearLayout(context);
        info.setOrientation(VERTICAL);
        LayoutParams infoParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        infoParams.leftMargin = ScreenUtils.dpToPx(context, 10);
        addView(info, infoParams);

        flashBuyNameTv = addText(info, context, 15, 2);
        LinearLayout placeRow = new LinearLayout(context);
        placeRow.setOrientation(HORIZONTAL);
        flashBuyIntroTv = new TextView(context);
        flashBuyIntroTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        flashBuyIntroTv.setSingleLine(true);
        flashBuyIntroTv.setEllipsize(TextUtils.TruncateAt.END);
        placeRow.addView(flashBuyIntroTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        distanceView = new TextView(context);
        distanceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        placeRow.addView(distanceView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        info.addView(placeRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout priceRow = new LinearLayout(context);
        priceRow.setOrientation(HORIZONTAL);
        priceRow.setGravity(Gravity.BOTTOM);
        flashBuyPriceTv = new TextView(context);
        flashBuyPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        flashBuyPriceTv.setTextColor(Color.parseColor("#fd6154"));
        priceRow.addView(flashBuyPriceTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        flashBuyOldPriceTv = new TextView(context);
        flashBuyOldPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        flashBuyOldPriceTv.getPaint().setFlags(flashBuyOldPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        LayoutParams oldParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        oldParams.leftMargin = ScreenUtils.dpToPx(context, 5);
        priceRow.addView(flashBuyOldPriceTv, oldParams);
        info.addView(priceRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout stateRow = new LinearLayout(context);
        stateRow.setOrientation(HORIZONTAL);
        stateRow.setGravity(Gravity.CENTER_VERTICAL);
        tip = new TextView(context);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        stateRow.addView(tip, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        flashBuyButton = new TextView(context);
        flashBuyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        flashBuyButton.setTextColor(Color.WHITE);
        flashBuyButton.setGravity(Gravity.CENTER);
        int bh = ScreenUtils.dpToPx(context, 10);
        int bv = ScreenUtils.dpToPx(context, 4);
        flashBuyButton.setPadding(bh, bv, bh, bv);
        stateRow.addView(flashBuyButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        info.addView(stateRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView addText(LinearLayout parent, Context context, int sp, int maxLines) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setMaxLines(maxLines);
        text.setEllipsize(TextUtils.TruncateAt.END);
        parent.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void setFlashBuyImg(String url) {
        flashBuyImg.loadImage(url);
    }

    public void setFlashBuyNameTv(String name) {
        flashBuyNameTv.setText(name);
    }

    public void setFlashBuyIntroTv(String intro) {
        flashBuyIntroTv.setText(intro);
    }

    public void setFlashBuyPriceTv(String price) {
        flashBuyPriceTv.setText(price);
    }

    public void setFlashBuyOldPriceTv(String oldPrice) {
        flashBuyOldPriceTv.setText(oldPrice);
    }

    public TextView getFlashBuyOldPriceTv() {
        return flashBuyOldPriceTv;
    }

    public TextView getDistanceView() {
        return distanceView;
    }

    public TextView getTip() {
        return tip;
    }

    /**
     * 售罄遮罩
     */
    public void setEmptyLayoutVisibility(int visibility) {
        emptyLayout.setVisibility(visibility);
    }

    /**
     * 状态按钮的文字和底色
     */
    public void setFlashBuyButton(String text, int color) {
        flashBuyButton.setText(text);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(ScreenUtils.dpToPx(getContext(), 3));
        flashBuyButton.setBackground(background);
    }

    @Override
    public View getView() {
        return this;
    }
}
