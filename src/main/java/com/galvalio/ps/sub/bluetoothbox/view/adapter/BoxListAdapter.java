package com.galvalio.ps.sub.bluetoothbox.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.o2o.framework.adapter.BaseViewHolder;
import com.galvalio.ps.sub.bluetoothbox.model.BtBoxModel;

import java.util.Locale;

/**
 * List mode of the nearby boxes page: short address, long address and the distance from the
 * user's location. Without a location fix the distance given by the server is shown.
 */
public class BoxListAdapter extends BaseRecyclerAdapter<BoxListAdapter.BoxViewHolder, BtBoxModel.Data> {

    private LatLng myLocation;

    public void setMyLocation(LatLng myLocation) {
        this.myLocation = myLocation;
        notifyDataSetChanged();
    }

    String getDistanceText(BtBoxModel.Data data) {
        if (myLocation != null && !TextUtils.isEmpty(data.getLatitude()) && !TextUtils.isEmpty(data.getLongitude())) {
            try {
                LatLng boxLocation = new LatLng(Double.parseDouble(data.getLatitude()),
                        Double.parseDouble(data.getLongitude()));
                return formatDistance(DistanceUtil.getDistance(myLocation, boxLocation));
            } catch (NumberFormatException e) {
                // falls back to the server's distance
            }
        }
        return data.getDistance();
    }

    /**
     * Metres below 1 km ("850m"), kilometres with one decimal above ("1.5km").
     */
    static String formatDistance(double meters) {
        if (meters < 1000) {
            return String.format(Locale.getDefault(), "%dm", (int) meters);
        }
        return String.format(Locale.getDefault(), "%.1fkm", meters / 1000);
    }

    @Override
    public BoxViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView shortAddr = new TextView(context);
        shortAddr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView longAddr = new TextView(context);
        longAddr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        TextView distance = new TextView(context);
        distance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        layout.addView(shortAddr);
        layout.addView(longAddr);
        layout.addView(distance);
        return new BoxViewHolder(layout, shortAddr, longAddr, distance);
    }

    class BoxViewHolder extends BaseViewHolder<BtBoxModel.Data> {

        private final TextView shortAddrView;
        private final TextView longAddrView;
        private final TextView distanceView;

        BoxViewHolder(View itemView, TextView shortAddrView, TextView longAddrView, TextView distanceView) {
            super(itemView);
            this.shortAddrView = shortAddrView;
            this.longAddrView = longAddrView;
            this.distanceView = distanceView;
        }

        @Override
        protected void onBind(BtBoxModel.Data model, int position) {
            shortAddrView.setText(model.getShortAddr());
            longAddrView.setText(model.getLongAddr());
            String distance = getDistanceText(model);
            distanceView.setText(distance);
            distanceView.setVisibility(TextUtils.isEmpty(distance) ? View.GONE : View.VISIBLE);
        }
    }
}
