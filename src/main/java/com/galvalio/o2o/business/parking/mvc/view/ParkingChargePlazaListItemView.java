/*
 * Binds the seven text views of one row built from parking_charge_palza_list_item. inflate creates
 * the row, onFinishInflate runs once the children exist, and bindViews stores each text view by id
 * for the getters. Callers fill in name, address, price, counts, distance and the go_there text.
 * The ids match ParkingPlazaListItemView, so the same filling code works on either row once it has
 * the getters.
 */
package com.galvalio.o2o.business.parking.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class ParkingChargePlazaListItemView extends LinearLayout implements ViewProvider {
   
    private TextView plazaNameText;
    private TextView plazaAddressText;
    private TextView parkingPriceText;
    private TextView parkingNumText;
    private TextView parkingTotalNumber;
    private TextView distanceText;
    private TextView goThereText;

    /**
     * This getter and the ones after it return null if called before onFinishInflate has run.
     */
    public TextView getPlazaNameText() {
        return plazaNameText;
    }

    public TextView getPlazaAddressText() {
        return plazaAddressText;
    }

    public TextView getParkingPriceText() {
        return parkingPriceText;
    }

    public TextView getParkingNumText() {
        return parkingNumText;
    }

    public TextView getParkingTotalNumber() {
        return parkingTotalNumber;
    }

    public ParkingChargePlazaListItemView(Context context, AttributeSet attrs) {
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
     * findViewById searches this row's subtree only, and an id that is not found leaves its field
     * null.
     */
    private void bindViews(){
        plazaNameText = (TextView) findViewById(R.id.parking_plaza_name);
        plazaAddressText = (TextView) findViewById(R.id.parking_plaza_address);
        parkingPriceText = (TextView) findViewById(R.id.parking_plaza_price);
        parkingNumText = (TextView) findViewById(R.id.parking_number);
        parkingTotalNumber = (TextView) findViewById(R.id.parking_total_number);
        distanceText = (TextView) findViewById(R.id.distance);
        goThereText = (TextView) findViewById(R.id.go_there);
    }
    
    /**
     * The cast throws ClassCastException unless ViewInflater returns this class for
     * parking_charge_palza_list_item, so that layout's root has to be this view.
     */
    public static ParkingChargePlazaListItemView inflate(ViewGroup parent){
        return (ParkingChargePlazaListItemView) ViewInflater.inflate(parent, R.layout.parking_charge_palza_list_item);
    }

    public TextView getDistanceText() {
        return distanceText;
    }
    /**
     * Returns the view bound to R.id.go_there.
     */
    public TextView getGoThereText() {
        return goThereText;
    }
}
