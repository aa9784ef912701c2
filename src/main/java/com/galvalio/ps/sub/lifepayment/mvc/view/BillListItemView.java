/*
 * Holds one bill row whose time text, price text and divider line are looked up after inflation
 * and handed to the caller through getters, so the caller fills and styles them itself.
 */
package com.galvalio.ps.sub.lifepayment.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;

public class BillListItemView extends LinearLayout implements ViewProvider {
    private TextView timeText;
    private TextView priceText;
    private View lineView;

    public BillListItemView(Context context) {
        super(context);
    }

    public BillListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getLine() {
        return lineView;
    }

    public TextView getPrice() {
        return priceText;
    }

    public TextView getTime() {
        return timeText;
    }

    /**
     * Child lookups wait for onFinishInflate because the children exist only once the layout has
     * been inflated; until then the getters return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        initExtra();
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews() {
        timeText = (TextView)findViewById(R.id.tv_time);
        priceText = (TextView)findViewById(R.id.tv_price);
        lineView = findViewById(R.id.line_view);
    }

    private void initExtra() {
    }
}
