/*
 * Sticky header for the record list, holding a header text and a date filter icon. create inflates
 * its layout, onFinishInflate binds both children, and callers set the text and click handling
 * through the getters.
 */
package com.galvalio.ps.sub.busqrcode.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.mvc.MvcView;
import com.mirero.base.utils.ViewInflater;

public class BusQrcodeRecordStickHeaderView extends LinearLayout implements MvcView {
    private TextView headerText;
    private ImageView dateFilter;

    public BusQrcodeRecordStickHeaderView(Context context) {
        super(context);
    }

    public BusQrcodeRecordStickHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * The root of bus_qrcode_record_stick_header_view must be this class, or the cast throws
     * ClassCastException.
     */
    public static BusQrcodeRecordStickHeaderView create(ViewGroup parent) {
        return (BusQrcodeRecordStickHeaderView) ViewInflater.inflate(parent, R.layout.bus_qrcode_record_stick_header_view);
    }

    /**
     * A lookup by id returns null if the layout lacks that id, and the matching getter then
     * returns null.
     */
    private void bindViews() {
        headerText = (TextView) findViewById(R.id.tv_record_stick_header);
        dateFilter = (ImageView) findViewById(R.id.img_record_date_filter);
    }

    public TextView getHeaderText() {
        return headerText;
    }

    public ImageView getDateFilter() {
        return dateFilter;
    }

    @Override
    public View getView() {
        return this;
    }
}
