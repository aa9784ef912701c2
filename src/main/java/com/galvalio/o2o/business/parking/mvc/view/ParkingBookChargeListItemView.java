/*
 * Binds the seven text views of one list row built from parking_book_charge_list_item. inflate
 * creates the row, Android then calls onFinishInflate, and bindViews caches each text view by id
 * so that adapters can fill them through the getters without repeated lookups. It uses the same
 * plaza ids as ParkingChargePlazaListItemView and ParkingPlazaListItemView. It differs from them
 * only in its layout and in having book_charge_pile where they have go_there.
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

public class ParkingBookChargeListItemView extends LinearLayout implements ViewProvider {
   
    private TextView plazaNameText;
    private TextView plazaAddressText;
    private TextView parkingPriceText;
    private TextView parkingNumText;
    private TextView parkingTotalNumber;
    private TextView distanceText;
    private TextView bookChargePile;

    /**
     * The fields are assigned only in bindViews, so this getter and the ones below return null
     * until inflation has finished.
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

    public ParkingBookChargeListItemView(Context context, AttributeSet attrs) {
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
     * Any id absent from the layout leaves its field null, and the getter for it returns null.
     */
    private void bindViews(){
        plazaNameText = (TextView) findViewById(R.id.parking_plaza_name);
        plazaAddressText = (TextView) findViewById(R.id.parking_plaza_address);
        parkingPriceText = (TextView) findViewById(R.id.parking_plaza_price);
        parkingNumText = (TextView) findViewById(R.id.parking_number);
        parkingTotalNumber = (TextView) findViewById(R.id.parking_total_number);
        distanceText = (TextView) findViewById(R.id.distance);
        bookChargePile = (TextView) findViewById(R.id.book_charge_pile);
    }
    
    /**
     * The cast throws ClassCastException unless ViewInflater returns a view of this class for
     * parking_book_charge_list_item.
     */
    public static ParkingBookChargeListItemView inflate(ViewGroup parent){
        return (ParkingBookChargeListItemView) ViewInflater.inflate(parent, R.layout.parking_book_charge_list_item);
    }

    public TextView getDistanceText() {
        return distanceText;
    }
    /**
     * Returns the view bound to R.id.book_charge_pile, the only child that sets this row apart
     * from the plaza rows.
     */
    public TextView getBookChargePile() {
        return bookChargePile;
    }
}
