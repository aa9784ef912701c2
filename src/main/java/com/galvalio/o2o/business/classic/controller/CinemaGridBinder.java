/*
 * Fills a custom grid with one CinemaItemView per cinema, setting the name, the address, a
 * formatted lowest price and, when non-zero, a formatted distance. Each view is tagged with its
 * index and given a click listener holding its item; the listener later reads that tag to choose
 * which statistic to record. Distance formatting picks one of three ranges and returns an empty
 * string if the value cannot be parsed.
 */
package com.galvalio.o2o.business.classic.controller;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.controller.base.GridBinder;
import com.galvalio.o2o.business.classic.model.CinemaItem;
import com.galvalio.o2o.business.classic.model.CinemaRow;
import com.galvalio.o2o.business.classic.view.CinemaItemView;
import com.galvalio.o2o.business.classic.view.base.CustomGridLayout;
import com.mirero.base.utils.ResourceUtils;

import java.math.BigDecimal;

/**
 * @description 影库绑定类
 */
public class CinemaGridBinder extends GridBinder<CustomGridLayout, CinemaRow, CinemaItemView, CinemaItem> {

    public CinemaGridBinder(int column) {
        super(column);
    }

    @Override
    protected CinemaItemView createView(int index, CinemaItem item, CustomGridLayout container) {
        return CinemaItemView.create(container.getContext());
    }

    @Override
    protected void bindItem(CinemaItemView view, CinemaItem item, int index, CustomGridLayout container) {
        view.getName().setText(item.getFullName());
        view.getAddress().setText(item.getAddress());
        view.getPrice().setText(ResourceUtils.getFormattedString(R.string.filmnew_buying_start, new Object[]{item.getLowestPrice()}));
        // A zero distance leaves the distance view's visibility as it was.
        if(item.getDistance() != 0){
            view.getDistance().setVisibility(View.VISIBLE);
            view.getDistance().setText(formatDistance(String.valueOf(item.getDistance())));
        }
        // Read back as an Integer by CinemaGridClickListener.handleClick, so it must stay the item
        // index.
        view.setTag(index);
        view.setOnClickListener(new CinemaGridClickListener(CinemaGridBinder.this,item));
    }
    
    /**
     * 格式化距离
     */
    private String formatDistance(String distance) {
        String result = "";
        try {
            float dist = Float.parseFloat(distance);
            // Values of one million or more are divided by 1000 and truncated to an integer, e.g.
            // 2500000 gives "2500".
            if (dist >= 1000000) {
                int scaled = Float.valueOf(dist / 1000).intValue();
                result = scaled + "";
            } else {
                if (dist >= 1000.0F && dist < 1000000.0F) {
                    // From 1000 up to one million the value is divided by 1000 and rounded to one
                    // decimal place, e.g. 2560 gives round(25.6)=26, then 2.6.
                    float rounded = (float) (Math.round(dist / 100.0D) / 10.0D);
                    result = Float.toString(rounded) + "";
                } else {
                    // Below 1000 the original string is passed on, and it is rounded only if it
                    // contains a decimal point.
                    result = roundToOneDecimal(distance) + "";
                }
            }
        } catch (Exception e) {
            ;
        }

        return result;
    }

    /**
     * 四舍五入保留一位小数
     */
    private String roundToOneDecimal(String distance) {
        if (distance.contains(".")) {
            float floatDistance = Float.parseFloat(distance);
            BigDecimal bigDecimal = new BigDecimal(floatDistance);
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, e.g. "12.36" becomes 12.4; a string
            // without a point, e.g. "850", is returned unchanged.
            distance = Float.toString(bigDecimal.setScale(1, 4).floatValue());
        }

        return distance;
    }

    @Override
    protected void addItemView(CustomGridLayout container, CinemaItemView view, CinemaItem item) {
        container.addView(view, new ViewGroup.LayoutParams(-2, -2));
    }
    
}
