/*
 * Caches the five text views of one row inflated from XML: plaza name, entry time, duration,
 * amount and license. Android calls onFinishInflate after inflation, and bindViews then looks each
 * view up by id. The class has no static inflate helper, so callers inflate the layout whose root
 * is this class themselves, and read the views through the getters.
 */
package com.galvalio.o2o.business.parking.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

//停车记录列表项View
public class ParkingRecordListItemView extends LinearLayout implements ViewProvider {

    private TextView plazaName;
    private TextView enterTime;
    private TextView parkDuration;
    private TextView parkMoney;
    private TextView licenseName;

    /**
     * Only the XML constructor exists, and without inflated children every getter returns null.
     */
    public ParkingRecordListItemView(Context context, AttributeSet attrs) {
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
    
    /**
     * Each lookup searches this row's subtree, and a missing id leaves its field null.
     */
    private void bindViews(){
        plazaName = (TextView) findViewById(R.id.plaza_name);
        enterTime = (TextView) findViewById(R.id.enter_time);
        parkDuration = (TextView) findViewById(R.id.park_duration);
        parkMoney = (TextView) findViewById(R.id.park_money);
        licenseName = (TextView) findViewById(R.id.license_name);
    }

    public TextView getPlazaNameTV() {
        return plazaName;
    }

    public TextView getEnterTimeTV() {
        return enterTime;
    }

    public TextView getParkDurationTV() {
        return parkDuration;
    }

    public TextView getParkMoneyTV() {
        return parkMoney;
    }

    /**
     * Returns the view bound to R.id.license_name.
     */
    public TextView getParkLicenseNameTV() {
        return licenseName;
     }
}
