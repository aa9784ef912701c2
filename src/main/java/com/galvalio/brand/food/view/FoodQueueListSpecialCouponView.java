package com.galvalio.brand.food.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

/**
 * One coupon line in a queue store row: a 12dp icon and the coupon's title on one line.
 */
public class FoodQueueListSpecialCouponView extends LinearLayout implements ViewProvider {

    private GalvalioImageView image;
    private TextView tipView;

    public FoodQueueListSpecialCouponView(Context context) {
        this(context, null);
    }

    public FoodQueueListSpecialCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int iconSize = (int) (12 * density);
        image = new GalvalioImageView(context);
        addView(image, new LayoutParams(iconSize, iconSize));
        tipView = new TextView(context);
        tipView.setSingleLine(true);
        tipView.setEllipsize(TextUtils.TruncateAt.END);
        tipView.setTextSize(11);
        tipView.setTextColor(Color.GRAY);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipParams.leftMargin = (int) (5 * density);
        addView(tipView, tipParams);
    }

    public static FoodQueueListSpecialCouponView create(Context context) {
        return new FoodQueueListSpecialCouponView(context);
    }

    /**
     * An empty icon url shows the default small photo.
     */
    public void setCoupon(String iconUrl, String title) {
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageUtils.displayImage(image, iconUrl);
        } else {
            image.setImageResource(R.drawable.default_photo_small);
        }
        tipView.setText(title);
    }

    @Override
    public View getView() {
        return this;
    }
}
