/*
 * Specializes PagerBinder for support-button sections whose pages are SupportButtonRow items. Its
 * only override supplies a new IconPagerAdapter built on the given context.
 */
package com.galvalio.o2o.business.classic.controller;

import android.content.Context;

import com.galvalio.o2o.business.classic.adapter.IconPagerAdapter;
import com.galvalio.o2o.business.classic.adapter.base.BasePagerAdapter;
import com.galvalio.o2o.business.classic.controller.base.PagerBinder;
import com.galvalio.o2o.business.classic.model.SupportButtonRow;
import com.galvalio.o2o.business.classic.model.SupportButtonSection;

public class IconPagerBinder extends PagerBinder<SupportButtonSection, SupportButtonRow> {

    @Override
    protected BasePagerAdapter<SupportButtonRow> createAdapter(Context context) {
        return new IconPagerAdapter(context);
    }

}
