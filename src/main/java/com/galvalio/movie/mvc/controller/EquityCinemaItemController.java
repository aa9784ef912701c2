/*
 * Fills an EquityCardCinemaItem from a cinema model: name and address always, a formatted distance
 * only when one is given, and a click listener that opens the cinema's home screen. Distances are
 * parsed from strings taken to be metres and shown as whole kilometres, one-decimal kilometres or
 * metres depending on size.
 */
package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.movie.model.CinemasModel;
import com.galvalio.movie.mvc.view.EquityCardCinemaItem;
import com.mirero.mvc.BaseBinder;

import java.math.BigDecimal;

public class EquityCinemaItemController extends BaseBinder<EquityCardCinemaItem, CinemasModel.CinemaModel>{

    @Override
    public void bind(EquityCardCinemaItem view, final CinemasModel.CinemaModel model) {
        // A null model leaves the view exactly as it was, including any earlier listener.
        if (model != null) {
            view.getCardCinemaName().setText(model.getFullName());
            view.getCardCinemaAddress().setText(model.getAddress());

            // Empty or null distance hides the label; otherwise formatDistance needs a numeric
            // string, as Float.parseFloat throws NumberFormatException on anything else.
            if (!TextUtils.isEmpty(model.getDistance())) {
                view.getCardCinemaDistance().setVisibility(View.VISIBLE);
                view.getCardCinemaDistance().setText(formatDistance(model.getDistance()));
            } else {
                view.getCardCinemaDistance().setVisibility(View.GONE);
            }

            view.setOnClickListener(new EquityCinemaItemClickListener(this, model));
        }
    }

    private String formatDistance(String distance) {
        String result = "";
        float distanceFloat = Float.parseFloat(distance);
        if (distanceFloat >= 1000000) { // 不小于1000千米时只显示整数千米
            // For example 1234567 gives 1234.567 after division, and the int cast truncates it to
            // "1234 km".
            result = Integer.valueOf((int) (distanceFloat / 1000)) + " km";
        } else if(distanceFloat >= 1000 && distanceFloat < 1000000) {
            // Rounds to tenths of a kilometre: 1549 gives 15.49, rounded to 15, then 1.5 km; 1550
            // gives 15.5, rounded to 16, then 1.6 km.
            double distance_ = Math.round(distanceFloat/100.0)/10.0 ;
            result = Float.toString((float)distance_) + " km";
        } else {
            // Values under 1000, negatives included, stay in metres.
            result = formatOneDecimal(distance) + " m";
        }
        return result;
    }

    /**
     * Strings without a dot come back unchanged, so "850" stays "850"; "850.46" is parsed, rounded
     * half-up to one decimal and shown as "850.5".
     */
    private String formatOneDecimal(String distance) {
        if (distance.contains(".")) {
            float dis = Float.parseFloat(distance);
            BigDecimal b = new BigDecimal(dis);
            distance = Float.toString(b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        }
        return distance;
    }
}
