package com.galvalio.o2o.business.sales.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * One row of the shake prize history: win time, prize and the arrow of clickable rows.
 */
public class ShakeHistoryItemView extends RelativeLayout implements ViewProvider {
    private TextView shakeWinTime;
    private TextView shakeWinContent;
    private ImageView shakeHistoryArrow;

    public ShakeHistoryItemView(Context context) {
        super(context);
    }

    public ShakeHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast only works if the root of shake_history_item_view is this class.
     */
    public static ShakeHistoryItemView inflate(ViewGroup parent) {
        return (ShakeHistoryItemView) ViewInflater.inflate(parent, R.layout.shake_history_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        shakeWinTime = (TextView) findViewById(R.id.shake_win_time);
        shakeWinContent = (TextView) findViewById(R.id.shake_win_content);
        shakeHistoryArrow = (ImageView) findViewById(R.id.shake_history_arrow);
    }

    public TextView getShakeWinTime() {
        return shakeWinTime;
    }

    public TextView getShakeWinContent() {
        return shakeWinContent;
    }

    public ImageView getShakeHistoryArrow() {
        return shakeHistoryArrow;
    }

    @Override
    public View getView() {
        return this;
    }
}
