/*
 * Sticky section header for the recharge-record list, holding a single text view. inflate() builds
 * it from XML, onFinishInflate() caches the text view, and getHeaderText() lets the list set the
 * section title.
 */
package com.galvalio.pay.sub.card.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

public class RechargeRecordStickHeaderView extends LinearLayout implements BaseView {

    private TextView headerText;

    public RechargeRecordStickHeaderView(Context context) {
        super(context);
    }

    public RechargeRecordStickHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast succeeds only while the layout's root is this class.
     */
    public static RechargeRecordStickHeaderView inflate(ViewGroup parent) {
        return (RechargeRecordStickHeaderView) ViewInflater.inflate(parent, R.layout.bus_card_recharge_record_stick_header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Before inflation has finished, headerText stays null.
     */
    private void initViews() {
        headerText = (TextView) findViewById(R.id.tv_stick_header);
    }

    public TextView getHeaderText() {
        return headerText;
    }

    @Override
    public View getView() {
        return this;
    }
}
