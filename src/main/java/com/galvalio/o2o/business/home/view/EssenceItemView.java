package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

/**
 * One card of the shopping feed. It holds a product layout (picture, title, promotion tag, prices)
 * and an article layout (picture, title, browse count); the adapter shows the one matching the
 * item's type. The bound EssenceItem is the view's tag; a tap opens its detail page.
 */
public class EssenceItemView extends LinearLayout {

    public LinearLayout productLayout;
    public GalvalioImageView productImage;
    public TextView productTitle;
    public TextView tagView;
    /** Promotion price block, shown instead of salePrice when there is a promotion price. */
    public LinearLayout sbLayout;
    public TextView productPrice;
    public TextView salePrice;
    public TextView originalPrice;

    public LinearLayout articleLayout;
    public GalvalioImageView articleImage;
    public TextView articleTitle;
    public ImageView eyesIcon;
    public TextView involveNum;

    public EssenceItemView(Context context) {
        super(context);
        init();
    }

    public EssenceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static EssenceItemView inflate(ViewGroup parent) {
        EssenceItemView view = new EssenceItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private TextView newText(float sizeSp, String color, int maxLines) {
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(Color.parseColor(color));
        text.setMaxLines(maxLines);
        text.setEllipsize(TextUtils.TruncateAt.END);
        return text;
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(8);

        productLayout = new LinearLayout(getContext());
        productLayout.setOrientation(VERTICAL);
        productImage = new GalvalioImageView(getContext());
        productLayout.addView(productImage, new LayoutParams(LayoutParams.MATCH_PARENT, dp(170)));
        productTitle = newText(14, "#333333", 2);
        productTitle.setPadding(padding, padding, padding, 0);
        productLayout.addView(productTitle);
        tagView = newText(10, "#fd6154", 1);
        tagView.setPadding(padding, dp(4), padding, 0);
        productLayout.addView(tagView);

        LinearLayout priceRow = new LinearLayout(getContext());
        priceRow.setOrientation(HORIZONTAL);
        priceRow.setGravity(Gravity.BOTTOM);
        priceRow.setPadding(padding, dp(4), padding, padding);
        sbLayout = new LinearLayout(getContext());
        sbLayout.setOrientation(HORIZONTAL);
        productPrice = newText(15, "#af8d52", 1);
        sbLayout.addView(productPrice);
        priceRow.addView(sbLayout);
        salePrice = newText(15, "#fd6154", 1);
        priceRow.addView(salePrice);
        originalPrice = newText(11, "#999999", 1);
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        originalPrice.setPadding(dp(6), 0, 0, 0);
        priceRow.addView(originalPrice);
        productLayout.addView(priceRow);
        addView(productLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        articleLayout = new LinearLayout(getContext());
        articleLayout.setOrientation(VERTICAL);
        articleImage = new GalvalioImageView(getContext());
        articleLayout.addView(articleImage, new LayoutParams(LayoutParams.MATCH_PARENT, dp(170)));
        articleTitle = newText(14, "#333333", 2);
        articleTitle.setPadding(padding, padding, padding, 0);
        articleLayout.addView(articleTitle);
        LinearLayout browseRow = new LinearLayout(getContext());
        browseRow.setOrientation(HORIZONTAL);
        browseRow.setGravity(Gravity.CENTER_VERTICAL);
        browseRow.setPadding(padding, dp(4), padding, padding);
        eyesIcon = new ImageView(getContext());
        browseRow.addView(eyesIcon, new LayoutParams(dp(14), dp(14)));
        involveNum = newText(11, "#999999", 1);
        involveNum.setPadding(dp(4), 0, 0, 0);
        browseRow.addView(involveNum);
        articleLayout.addView(browseRow);
        addView(articleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(new EssenceItemView$1(this));
    }
}
