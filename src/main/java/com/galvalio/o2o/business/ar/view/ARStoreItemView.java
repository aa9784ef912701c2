/*
 * A store marker card with a name, a distance and an image. These are found by id once the XML is
 * inflated and are exposed through getters for callers to fill.
 */
package com.galvalio.o2o.business.ar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

public class ARStoreItemView extends LinearLayout {
    private TextView nameView;
    private TextView distanceView;
    private GalvalioImageView imageView;

    public ARStoreItemView(Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    public GalvalioImageView getImageView() {
        return imageView;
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
        imageView = (GalvalioImageView)findViewById(R.id.img);
    }

    /**
     * The cast needs the root of ar_store_item to be an ARStoreItemView. The getters return null
     * until onFinishInflate has run.
     */
    public static ARStoreItemView inflate(ViewGroup parent) {
        return (ARStoreItemView) ViewInflater.inflate(parent, R.layout.ar_store_item);
    }
}
