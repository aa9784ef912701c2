/*
 * Inflates layout_crazy_prize_show_item into a parent and caches its time text, name text and
 * arrow image once inflation finishes. A list adapter can then fill and show each row through the
 * getters.
 */
package com.galvalio.o2o.business.campaign.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.campaign.R;

/**
 * 最疯狂幸运屋中奖名单item
 *
 */
public class CrazyPrizeShowItemView extends RelativeLayout implements ViewProvider {

    private TextView prizeTime;

    private TextView prizeName;

    private ImageView prizeArrow;

    public CrazyPrizeShowItemView(Context context) {
        super(context);
    }

    public CrazyPrizeShowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout is fixed here, and the parent supplies the layout params.
     */
    public static CrazyPrizeShowItemView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.layout_crazy_prize_show_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are found here because they do not exist until inflation ends; before that,
        // each getter returns null.
        bindViews();
    }

    private void bindViews() {
        prizeTime = (TextView)findViewById(R.id.prize_time);
        prizeName = (TextView)findViewById(R.id.prize_name);
        prizeArrow = (ImageView) findViewById(R.id.prize_arrow);
    }

    public TextView getPrizeTime() {
        return prizeTime;
    }

    public TextView getPrizeName() {
        return prizeName;
    }

    public ImageView getPrizeArrow() {
        return prizeArrow;
    }
}
