package com.galvalio.o2o.business.profile.view.MarqueeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 跑马灯：把 MarqueeFactory 创建的 View 逐条向上翻动显示
 */
public class MarqueeView extends ViewFlipper {

    private static final int DEFAULT_INTERVAL = 3000;
    private static final int DEFAULT_ANIM_DURATION = 500;

    private MarqueeFactory factory;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(DEFAULT_INTERVAL);
        setInAnimation(createAnimation(1.0f, 0.0f));
        setOutAnimation(createAnimation(0.0f, -1.0f));
    }

    private Animation createAnimation(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DEFAULT_ANIM_DURATION);
        return animation;
    }

    /** 关联数据工厂，并用它的 View 重建子 View */
    public void setMarqueeFactory(MarqueeFactory factory) {
        this.factory = factory;
        factory.setMarqueeView(this);
        refreshChildViews();
    }

    public MarqueeFactory getMarqueeFactory() {
        return factory;
    }

    private void refreshChildViews() {
        if (getChildCount() > 0) {
            removeAllViews();
        }
        List<View> views = factory.getViews();
        if (views == null) {
            return;
        }
        for (View view : views) {
            addView(view);
        }
        // Only more than one item needs flipping.
        if (views.size() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }
}
