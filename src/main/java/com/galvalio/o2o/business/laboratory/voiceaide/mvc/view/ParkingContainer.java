/*
 * Shows a parking result card made of a TabTitleView heading and several text views. create()
 * inflates the layout, onFinishInflate caches each child by id, and callers fill the card through
 * the getters. Because the lookup happens only in that callback, an instance made with a
 * constructor rather than inflated from XML returns null from every getter.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.laboratory.voiceaide.view.TabTitleView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

/**
 * Holds references only; it sets no text itself, so all content comes from callers.
 */
public class ParkingContainer extends RelativeLayout {
    private TabTitleView titleContent;
    private TextView parkingTitle;
    private TextView parkingDistance;
    private TextView parkingTotal;
    private TextView parkingAvailable;
    private TextView parkingPrice;
    private TextView parkingGoto;

    public ParkingContainer(Context context) {
        super(context);
    }

    public ParkingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParkingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root to be this class, otherwise it throws
     * ClassCastException.
     */
    public static ParkingContainer create(Context context) {
        return (ParkingContainer) ViewInflater.inflate(context, R.layout.voiceaide_parking);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The title view is looked up under the id title_content, the same id
        // VerticalListContainer uses for its TabTitleView.
        titleContent = (TabTitleView)findViewById(R.id.title_content);
        parkingTitle = (TextView)findViewById(R.id.parking_title);
        parkingDistance = (TextView)findViewById(R.id.parking_distance);
        parkingTotal = (TextView)findViewById(R.id.parking_total);
        parkingAvailable = (TextView)findViewById(R.id.parking_available);
        parkingPrice = (TextView)findViewById(R.id.parking_price);
        parkingGoto = (TextView)findViewById(R.id.parking_goto);
    }

    public TabTitleView getTitleContent() {
        return titleContent;
    }

    public TextView getParkingTitle() {
        return parkingTitle;
    }

    public TextView getParkingDistance() {
        return parkingDistance;
    }

    public TextView getParkingTotal() {
        return parkingTotal;
    }

    public TextView getParkingAvailable() {
        return parkingAvailable;
    }

    public TextView getParkingPrice() {
        return parkingPrice;
    }

    public TextView getParkingGoto() {
        return parkingGoto;
    }
}
