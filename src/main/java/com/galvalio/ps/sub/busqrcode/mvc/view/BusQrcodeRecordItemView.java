/*
 * Row view for one bus QR code record in a list. The layout is inflated through create, and
 * onFinishInflate looks up the date, time, type icon, price, description and status children once.
 * Callers then fill those children through the getters, and getView hands back the view itself as
 * the MvcView.
 */
package com.galvalio.ps.sub.busqrcode.mvc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.mvc.MvcView;
import com.mirero.base.utils.ViewInflater;

public class BusQrcodeRecordItemView extends LinearLayout implements MvcView {
    public BusQrcodeRecordItemView(Context context) {
        super(context);
    }

    public BusQrcodeRecordItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Casts the inflated root, so the root element of bus_qrcode_record_list_item_view must be
     * this class or the call throws ClassCastException.
     */
    public static BusQrcodeRecordItemView create(ViewGroup parent) {
        return (BusQrcodeRecordItemView) ViewInflater.inflate(parent, R.layout.bus_qrcode_record_list_item_view);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Runs only when the view is inflated from XML, after its children exist. A view built with
     * the constructors in code never binds, and every getter then returns null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        recordDate = (TextView) findViewById(R.id.tv_record_date);
        recordTime = (TextView) findViewById(R.id.tv_record_time);
        imgType = (ImageView) findViewById(R.id.img_record_type);
        price = (TextView) findViewById(R.id.tv_price);
        describe = (TextView) findViewById(R.id.tv_record_describe);
        recordStatus = (TextView) findViewById(R.id.tv_record_status);
    }

    public ImageView getImgType() {
        return imgType;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getRecordDate() {
        return recordDate;
    }

    public TextView getRecordTime() {
        return recordTime;
    }

    public TextView getDescribe() {
        return describe;
    }

    public TextView getRecordStatus() {
        return recordStatus;
    }

    private TextView recordDate;
    private TextView recordTime;
    private ImageView imgType;
    private TextView price;
    private TextView describe;
    private TextView recordStatus;
}
