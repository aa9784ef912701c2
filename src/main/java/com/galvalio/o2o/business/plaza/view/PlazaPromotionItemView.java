package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.mvc.ViewProvider;

/**
 * One goods cell of a plaza flash sale row: the picture with a rank badge in its corner, then the
 * name, the sale and original prices and the buy button. The cell is built in code.
 */
public class PlazaPromotionItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView picture;
    private ImageView imgButton;
    private TextView name;
    private TextView salePrice;
    private TextView originalPrice;
    private TextView buyButton;

    public PlazaPromotionItemView(Context context) {
        super(context);
        init(context);
    }

    public PlazaPromotionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public static PlazaPromotionItemView inflate(ViewGroup parent) {
        PlazaPromotionItemView view = new PlazaPromotionItemView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        int padding = dp(5);
        setPadding(padding, padding, padding, padding);

        FrameLayout pictureFrame = new FrameLayout(context);
        picture = new GalvalioImageView(context);
        pictureFrame.addView(picture, new FrameLayout.LayoutParams(dp(100), dp(100)));
        imgButton = new ImageView(context);
        pictureFrame.addView(imgButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        addView(pictureFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        name = newText(context, 13);
        name.setSingleLine(true);
        addView(name, new LayoutParams(dp(100), LayoutParams.WRAP_CONTENT));

        LinearLayout priceRow = new LinearLayout(context);
        priceRow.setOrientation(HORIZONTAL);
        salePrice = newText(context, 14);
        priceRow.addView(salePrice);
        originalPrice = newText(context, 11);
        LayoutParams originalParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        originalParams.leftMargin = dp(4);
        priceRow.addView(originalPrice, originalParams);
        addView(priceRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        buyButton = newText(context, 12);
        buyButton.setGravity(Gravity.CENTER);
        addView(buyButton, new LayoutParams(dp(100), LayoutParams.WRAP_CONTENT));
    }

    private TextView newText(Context context, int sizeSp) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return text;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public GalvalioImageView getPicture() {
        return picture;
    }

    public ImageView getImgButton() {
        return imgButton;
    }

    public TextView getName() {
        return name;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    public TextView getBuyButton() {
        return buyButton;
    }

    @Override
    public View getView() {
        return this;
    }
}
