/*
 * Sticky header for the bill list that holds a single text view. inflate creates it from its
 * layout, and the text view is found once inflation finishes.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 零钱账单粘性头
 *
 */
public class PocketBillStickHeaderView extends LinearLayout implements ViewProvider{

    private TextView headerTextView;

    public PocketBillStickHeaderView(Context context) {
        super(context);
    }

    public PocketBillStickHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PocketBillStickHeaderView inflate(ViewGroup parent){
        // The cast requires the view inflated from this layout to be this class.
        return (PocketBillStickHeaderView) ViewInflater.inflate(parent, R.layout.pocket_bill_stick_header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        // Stays null if the id is not in the layout, and throws if the view is not a TextView.
        headerTextView = (TextView)findViewById(R.id.tv_pocket_bill_stick_header);
    }

    public TextView getHeaderText(){
        return headerTextView;
    }

    @Override
    public View getView() {
        return this;
    }
}
