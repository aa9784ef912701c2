/*
 * Footer row for the shopping index list that shows either a hint or a load-more prompt depending
 * on how many items are loaded. The caller passes the counts to updateFooter, which picks
 * visibility, text and text color in one step.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ViewInflater;

public class ShoppingIndexFooterContainer extends LinearLayout implements ViewProvider {
    private TextView footerTv;
    private LinearLayout footerView;

    public ShoppingIndexFooterContainer(Context context) {
        super(context);
    }

    public ShoppingIndexFooterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ShoppingIndexFooterContainer inflate(ViewGroup parent) {
        return (ShoppingIndexFooterContainer) ViewInflater.inflate(parent, R.layout.shopping_index_footer_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        footerTv = (TextView) findViewById(R.id.footer_hint);
        footerView = (LinearLayout) findViewById(R.id.footer_view);
    }

    public void updateFooter(int total, int current,int rowCount){
        // Hidden only when there are fewer than two rows and more items remain; e.g. total 50,
        // current 20, rowCount 1 gives GONE, while rowCount 5 gives VISIBLE.
        int visibility = ( rowCount < 2 &&  current < total ) ? View.GONE : View.VISIBLE;
        footerView.setVisibility(visibility);
        // goods_hint in color c2 is used once everything is loaded or the list is short, e.g.
        // total 20, current 20; otherwise shopping_footer_more is shown in the focus color.
        if(total <= current || rowCount < 2){
            footerTv.setText(AppContextHolder.getContext().getString(R.string.goods_hint));
            footerTv.setTextColor(getResources().getColor(R.color.c2));
        }else{
            footerTv.setText(AppContextHolder.getContext().getString(R.string.shopping_footer_more));
            footerTv.setTextColor(getResources().getColor(R.color.discount_tab_name_focus_color));
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public TextView getFooterTv() {
        return footerTv;
    }

    public LinearLayout getFooterView() {
        return footerView;
    }
}
