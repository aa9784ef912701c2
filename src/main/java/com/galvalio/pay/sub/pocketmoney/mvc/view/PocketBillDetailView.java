/*
 * Bill detail page that exposes two LinearLayout containers, one for primary rows and one for
 * secondary rows, so callers can add row views to each. Both containers are found once inflation
 * finishes.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 零钱账单详情页面的视图
 */
public class PocketBillDetailView extends LinearLayout implements ViewProvider {

    private LinearLayout primaryItemContainer;
    private LinearLayout secondaryItemContainer;

    public PocketBillDetailView(Context context) {
        super(context);
    }
    
    public PocketBillDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PocketBillDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 加载完成自动绑定
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * 绑定子对象
     */
    private void bindViews() {
        // Both ids must resolve to LinearLayouts or the casts throw. An id the layout lacks leaves
        // the field null.
        primaryItemContainer = (LinearLayout) findViewById(R.id.ll_primary_item_container);
        secondaryItemContainer = (LinearLayout) findViewById(R.id.ll_secondary_item_container);
    }
    
    public LinearLayout getPrimaryItemContainer() {
      return primaryItemContainer;
    }
    
    public LinearLayout getSecondaryItemContainer() {
      return secondaryItemContainer;
    }

    @Override
    public View getView() {
        return this;
    }
}
