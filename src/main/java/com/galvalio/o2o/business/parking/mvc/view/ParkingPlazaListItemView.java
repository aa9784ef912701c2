/*
 * Binds the seven text views of one plaza row built from parking_home_plaza_list_item. inflate
 * creates the row, Android calls onFinishInflate, and bindViews caches each text view by id for
 * the getters, which callers use to fill the row. Its ids and getters match
 * ParkingChargePlazaListItemView, and only the layout resource differs.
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

public class ParkingPlazaListItemView extends LinearLayout implements ViewProvider {
   
    private TextView plazaNameText;
    private TextView plazaAddressText;
    private TextView parkingPriceText;
    private TextView parkingNumText;
    private TextView parkingTotalNumber;
    private TextView distanceText;
    private TextView goThereText;

    /**
     * This getter and the ones after it return null until onFinishInflate has run.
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

    public ParkingPlazaListItemView(Context context, AttributeSet attrs) {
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
     * An id missing from parking_home_plaza_list_item leaves its field null, and the getter for it
     * returns null.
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
     * The cast throws ClassCastException unless ViewInflater returns a view of this class for
     * parking_home_plaza_list_item.
     */
    public static ParkingPlazaListItemView inflate(ViewGroup parent){
        return (ParkingPlazaListItemView) ViewInflater.inflate(parent, R.layout.parking_home_plaza_list_item);
    }

    public TextView getDistanceText() {
        return distanceText;
    }
    
    public TextView getGoThereText() {
        return goThereText;
    }
}
