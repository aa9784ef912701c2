/*
 * Provides one primary row of the bill detail page, made of a title and a content text view.
 * inflate builds the row from its layout, and once inflation finishes the two children are looked
 * up and returned by the getters. The getters return null before that point.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;

/**
 * 零钱账单详情列表项的视图
 */
public class PocketBillDetailItemPrimaryView extends RelativeLayout implements ViewProvider {

    private TextView titleView;
    private TextView contentView;

    public PocketBillDetailItemPrimaryView(Context context) {
        super(context);
    }
    
    public PocketBillDetailItemPrimaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PocketBillDetailItemPrimaryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 通过父容器加载layout ID 加载布局
     */
    public static PocketBillDetailItemPrimaryView inflate(ViewGroup parent) {
        // The cast succeeds only if the view created for this layout is this class.
        return (PocketBillDetailItemPrimaryView) ViewUtils.newInstance(parent, R.layout.view_pocket_bill_detail_item_primary);
    }


    /**
     * 加载完成自动绑定
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation is complete, so the lookups cannot happen in the
        // constructors.
        bindViews();
    }

    /**
     * 绑定子对象
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
    }
    
    public TextView getTvTitle() {
        return titleView;
    }
    
    public TextView getTvContent() {
        return contentView;
    }
    
    @Override
    public View getView() {
        return this;
    }
}
