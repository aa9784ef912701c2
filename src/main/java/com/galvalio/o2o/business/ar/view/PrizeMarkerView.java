/*
 * An image view for a prize marker, created by inflating ar_prize_item under the given parent. The
 * cast needs that layout's root to be this class.
 */
package com.galvalio.o2o.business.ar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class PrizeMarkerView extends ImageView {
    public PrizeMarkerView(Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    public static PrizeMarkerView inflate(ViewGroup parent) {
        return (PrizeMarkerView) ViewInflater.inflate(parent, R.layout.ar_prize_item);
    }
}
