package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.model.BaihuoListResponseModel;
import com.mirero.base.utils.ViewInflater;

import java.text.DecimalFormat;

/**
 * One department store row of the store list: the plaza's picture, name and address, and its
 * distance, shown when a location fix reaches the row's location callback.
 */
public class BaihuoItemView extends LinearLayout {

    private GalvalioImageView imageView;
    private TextView title;
    private TextView address;
    private TextView distance;
    private BaihuoListResponseModel.BaihuoItemEntity model;
    private final LocationManager2.LocationListener2 locationCallback = new DistanceCallback(this);

    public BaihuoItemView(Context context) {
        super(context);
    }

    public BaihuoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BaihuoItemView create(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.baihuo_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.tv_title);
        address = (TextView) findViewById(R.id.tv_address);
        distance = (TextView) findViewById(R.id.tv_distance);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getAddress() {
        return address;
    }

    /** A recycled row hides the distance of the store it showed before, until the next fix. */
    public void setModel(BaihuoListResponseModel.BaihuoItemEntity model) {
        if (this.model != model) {
            distance.setVisibility(View.GONE);
        }
        this.model = model;
    }

    public LocationManager2.LocationListener2 getLocationCallback() {
        return locationCallback;
    }

    /** Shows the distance from the fix to the store of this row; below 1 km in metres. */
    private static class DistanceCallback implements LocationManager2.LocationListener2 {
        private final BaihuoItemView view;

        DistanceCallback(BaihuoItemView view) {
            this.view = view;
        }

        @Override
        public void onLocationChanged(GalvalioLocation location) {
            BaihuoListResponseModel.BaihuoItemEntity model = view.model;
            if (location == null || model == null) {
                return;
            }
            double km = CoordinateUtils.distanceKm(model.getPlazaLatitude(), model.getPlazaLongitude(),
                    location.getLatitude(), location.getLongitude());
            DecimalFormat format = new DecimalFormat("0.#");
            view.distance.setText(km < 1 ? format.format(km * 1000) + view.getContext().getString(R.string.flash_buy_rice_unit)
                    : format.format(km) + view.getContext().getString(R.string.flash_buy_kilometer_unit));
            view.distance.setVisibility(View.VISIBLE);
        }
    }
}
