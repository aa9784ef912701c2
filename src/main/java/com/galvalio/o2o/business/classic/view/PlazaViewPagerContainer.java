/*
 * ViewPager container that keeps a NearbyPlazaSection's distances current with the device
 * location. setData stores the section, applies the last known location at once, then registers
 * this view as a GPS listener through a weak reference, so later fixes update the same section.
 * onLocationChanged ignores null locations.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.model.NearbyPlazaSection;
import com.galvalio.o2o.business.classic.view.base.ViewPagerContainer;
import com.mirero.base.utils.ViewInflater;

import java.lang.ref.WeakReference;

/**
 * Description: 带gps定位点的的图片ViewPager容器
 */
public class PlazaViewPagerContainer extends ViewPagerContainer implements LocationManager2.LocationListener2 {

    /**
     * Set by setData; onLocationChanged dereferences it without a null check.
     */
    private NearbyPlazaSection data;

    public PlazaViewPagerContainer(Context context) {
        super(context);
    }

    public PlazaViewPagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaViewPagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static PlazaViewPagerContainer inflate(Context context) {
        return (PlazaViewPagerContainer) ViewInflater.inflate(context, R.layout.plaza_multi_icon_container);
    }

    @Override
    public void onLocationChanged(final GalvalioLocation galvalioLocation) {
        if (null != galvalioLocation) {
            galvalioLocation.printLocation();
            data.updateDistances(galvalioLocation);
        }
    }

    public void setData(NearbyPlazaSection data) {
        this.data = data;
        // Applies the cached fix at once, so distances are filled before the next GPS update; a
        // null last location is skipped.
        onLocationChanged(LocationManager2.getInstance().getLastLocation());
        // Held weakly, so this registration does not by itself keep the view alive.
        LocationManager2.getInstance().addGpsListener(new WeakReference<LocationManager2.LocationListener2>(this));
    }
}
