package com.galvalio.o2o.business.coin.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.coin.model.CoinSpentCouponModel;
import com.galvalio.o2o.business.profile.view.MarqueeView.MarqueeFactory;
import com.galvalio.o2o.business.profile.view.MarqueeView.MarqueeView;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * 鲸币商城商品的跑马灯，点击进入鲸币商城
 */
public class CoinMallMarqueeContainer extends LinearLayout implements ViewProvider {

    private MarqueeView mallMarqueeView;

    private CoinMallMarqueeFactory marqueeFactory;

    public CoinMallMarqueeContainer(Context context) {
        this(context, null);
    }

    public CoinMallMarqueeContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mallMarqueeView = new MarqueeView(context);
        addView(mallMarqueeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        marqueeFactory = new CoinMallMarqueeFactory(context);
        mallMarqueeView.setMarqueeFactory(marqueeFactory);
        setOnClickListener(new CoinMallMarqueeContainer$2(this));
    }

    public void setData(List<CoinSpentCouponModel> list) {
        marqueeFactory.setData2(list);
    }

    public MarqueeView getMallMarqueeView() {
        return mallMarqueeView;
    }

    @Override
    public android.view.View getView() {
        return this;
    }

    /** 每个商品一行文字：名称和兑换所需鲸币 */
    static class CoinMallMarqueeFactory extends MarqueeFactory<TextView, CoinSpentCouponModel> {

        CoinMallMarqueeFactory(Context context) {
            super(context);
        }

        @Override
        public TextView createView(CoinSpentCouponModel data) {
            TextView textView = new TextView(context);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(data.getName() + " " + data.getAmount());
            return textView;
        }
    }
}
