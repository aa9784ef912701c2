/*
 * Renders a row for another store with its name and distance. inflate loads the row layout,
 * onFinishInflate resolves both text views, and bindData fills them; the row is its own view
 * provider.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class StoreOtherItemView extends RelativeLayout implements ViewProvider {
    private TextView nameView;
    private TextView distanceView;

    public StoreOtherItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }


    private void bindViews() {
        nameView = (TextView) findViewById(R.id.txt_store_name);
        distanceView = (TextView) findViewById(R.id.txt_store_distance);
    }

    /**
     * The cast requires this class to be the root element of the layout.
     */
    public static StoreOtherItemView inflate(ViewGroup parent) {
        return (StoreOtherItemView) ViewInflater.inflate(parent, R.layout.layout_store_other_item_view);
    }

    /**
     * 数据填充
     * @param name 店铺名称
     * @param distance 店铺距离
     */
    public void bindData(String name, String distance) {
        // Empty or null values are skipped rather than cleared, so a reused row keeps whatever
        // text it showed before.
        if(!TextUtils.isEmpty(name)) {
            nameView.setText(name);
        }

        if(!TextUtils.isEmpty(distance)) {
            distanceView.setText(distance);
        }
    }
}
