package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

/**
 * One image of the aide's image list: the picture with a level icon at its top left and a lock
 * over it while locked, and the name below.
 */
public class HeadItemContainer extends RelativeLayout {

    private GalvalioImageView headImg;
    private TextView headName;
    private ImageView lockImg;
    private View leftTopIcon;

    public HeadItemContainer(Context context) {
        this(context, null);
    }

    public HeadItemContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public static HeadItemContainer inflate(Context context) {
        return new HeadItemContainer(context);
    }

    private void initViews(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        FrameLayout imageFrame = new FrameLayout(context);
        content.addView(imageFrame, new LinearLayout.LayoutParams(dp(60), dp(60)));
        headImg = new GalvalioImageView(context);
        imageFrame.addView(headImg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        lockImg = new ImageView(context);
        lockImg.setBackgroundColor(Color.parseColor("#80000000"));
        lockImg.setVisibility(GONE);
        imageFrame.addView(lockImg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        leftTopIcon = new View(context);
        imageFrame.addView(leftTopIcon, new FrameLayout.LayoutParams(dp(18), dp(18), Gravity.TOP | Gravity.LEFT));

        headName = new TextView(context);
        headName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headName.setTextColor(Color.parseColor("#333333"));
        headName.setSingleLine(true);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        nameParams.topMargin = dp(4);
        content.addView(headName, nameParams);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public GalvalioImageView getHeadImg() {
        return headImg;
    }

    public TextView getHeadName() {
        return headName;
    }

    public ImageView getLockImg() {
        return lockImg;
    }

    public View getLeftTopIcon() {
        return leftTopIcon;
    }
}
