/*
 * A list row view showing one prize name. inflate builds it from shake_collect_prize_item_view
 * under the given parent, onFinishInflate binds the TextView, and getView returns the row for
 * ViewProvider users.
 */
package com.galvalio.o2o.business.sales.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class ShakeCollectPrizeListItemView extends RelativeLayout implements ViewProvider {
    private TextView prizeNameView;

    public ShakeCollectPrizeListItemView(Context context) {
        super(context);
    }

    public ShakeCollectPrizeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ShakeCollectPrizeListItemView inflate(ViewGroup parent) {
        // The cast requires the layout root to be this class.
        return (ShakeCollectPrizeListItemView) ViewInflater.inflate(parent, R.layout.shake_collect_prize_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        prizeNameView = (TextView) findViewById(R.id.prize_name);
    }

    /**
     * Returns the prize_name TextView, or null if inflation has not finished yet.
     */
    public TextView getPrizeInfo() {
        return prizeNameView;
    }

    @Override
    public View getView() {
        return this;
    }
}
