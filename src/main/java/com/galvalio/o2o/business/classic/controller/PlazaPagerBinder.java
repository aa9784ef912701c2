/*
 * Binds a nearby plaza section to a pager container, giving the container the whole section before
 * the base PagerBinder does its binding, and supplies PlazaPagerAdapter as the adapter. The view
 * must be a PlazaViewPagerContainer, or the cast in bind throws ClassCastException.
 */
package com.galvalio.o2o.business.classic.controller;

import android.content.Context;

import com.galvalio.o2o.business.classic.adapter.PlazaPagerAdapter;
import com.galvalio.o2o.business.classic.adapter.base.BasePagerAdapter;
import com.galvalio.o2o.business.classic.controller.base.PagerBinder;
import com.galvalio.o2o.business.classic.model.NearbyPlaza;
import com.galvalio.o2o.business.classic.model.NearbyPlazaSection;
import com.galvalio.o2o.business.classic.view.PlazaViewPagerContainer;
import com.galvalio.o2o.business.classic.view.base.ViewPagerContainer;

public class PlazaPagerBinder extends PagerBinder<NearbyPlazaSection, NearbyPlaza> {

    @Override
    public void bind(ViewPagerContainer view, NearbyPlazaSection model) {
        ((PlazaViewPagerContainer)view).setData(model);
        // Runs after setData, so the container already holds the section when the base binding
        // starts.
        super.bind(view, model);
     }
    
    @Override
    protected BasePagerAdapter<NearbyPlaza> createAdapter(Context context) {
        return new PlazaPagerAdapter(context);
    }
}
