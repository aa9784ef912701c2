package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

/**
 * Food store card of a horizontal list: picture, name, food type and distance.
 */
public class FoodItemContainer extends RelativeLayout {

    private GalvalioImageView foodImg;
    private TextView foodName;
    private TextView foodType;
    private TextView foodDistance;

    public FoodItemContainer(Context context) {
        this(context, null);
    }

    public FoodItemContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public static FoodItemContainer inflate(Context context) {
        return new FoodItemContainer(context);
    }

    private void initViews(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(dp(130), LayoutParams.WRAP_CONTENT));

        foodImg = new GalvalioImageView(context);
        content.addView(foodImg, new LinearLayout.LayoutParams(dp(130), dp(90)));
        foodName = addText(content, 13, "#333333", dp(6));
        foodType = addText(content, 11, "#999999", dp(2));
        foodDistance = addText(content, 11, "#999999", dp(2));
    }

    private TextView addText(LinearLayout parent, int sizeSp, String color, int topMargin) {
        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setTextColor(Color.parseColor(color));
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        parent.addView(text, params);
        return text;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public GalvalioImageView getFoodImg() {
        return foodImg;
    }

    public TextView getFoodName() {
        return foodName;
    }

    public TextView getFoodType() {
        return foodType;
    }

    public TextView getFoodDistance() {
        return foodDistance;
    }
}
