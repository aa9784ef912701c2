/*
 * A two-line marker label, with the name above the distance, whose text views are found in
 * onFinishInflate. They stay null unless the view is built from XML. Callers create it through the
 * static inflate method and can then switch between a compact and an expanded look. Each style
 * sets the text sizes, colours, backgrounds and name height, so the two styles can be swapped back
 * and forth.
 */
package com.galvalio.o2o.business.ar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class ARPublicItemView extends LinearLayout {
    private TextView nameView;
    private TextView distanceView;

    public ARPublicItemView(Context context) {
        super(context);
    }

    public ARPublicItemView(Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    public ARPublicItemView(Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
    }

    public TextView getName() {
        return nameView;
    }

    public TextView getDistance() {
        return distanceView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = (TextView)findViewById(R.id.name);
        distanceView = (TextView)findViewById(R.id.distance);
    }

    public void applyCompactStyle() {
        nameView.setBackgroundResource(R.drawable.ar_marker_bg_fillet_top_blue_dark);
        // Sizes come from dimension resources already in pixels, so COMPLEX_UNIT_PX stops them
        // from being scaled a second time.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.h5));

        // Changes the height on the name's current layout params in place rather than setting new
        // params.
        ViewGroup.LayoutParams lp = nameView.getLayoutParams();
        lp.height = getContext().getResources().getDimensionPixelOffset(R.dimen.ar_text_line_height_small);
        distanceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.h1));
        distanceView.setTextColor(getContext().getResources().getColor(R.color.c1));
        distanceView.setBackgroundResource(R.drawable.ar_marker_bg_fillet_bottom_blue_dark);
    }

    public void applyExpandedStyle() {
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.h3));
        nameView.setBackgroundResource(R.drawable.ar_marker_bg_fillet_top_semi_blue_dark);

        ViewGroup.LayoutParams lp = nameView.getLayoutParams();
        lp.height = getContext().getResources().getDimensionPixelOffset(R.dimen.ar_text_line_height_large);
        distanceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.h5));
        distanceView.setBackgroundResource(R.drawable.ar_marker_bg_fillet_bottom_white);
        distanceView.setTextColor(getContext().getResources().getColor(R.color.c2));
    }

    /**
     * Casts the inflated root, so the root of that layout must be this class or the cast throws
     * ClassCastException.
     */
    public static ARPublicItemView inflate(ViewGroup parent) {
        return (ARPublicItemView) ViewInflater.inflate(parent, R.layout.layout_ar_public_item_view);
    }
}
