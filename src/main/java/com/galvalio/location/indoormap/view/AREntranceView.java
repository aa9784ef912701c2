/*
 * Fetches, for the current plaza, which floors support AR and keeps the answers in a floor-number
 * map. Setting a listener starts the request. The listener later supplies the current floor and an
 * override flag. A success response fills the map and hides the view. A null or failed response
 * shows an error toast instead.
 */
package com.galvalio.location.indoormap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galvalio.location.R;
import com.galvalio.location.indoormap.model.ARSupportItemModel;
import com.galvalio.location.indoormap.model.ARSupportResponseModel;
import com.galvalio.location.indoormap.request.ARSupportRequest;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.location.plaza.model.PlazaItemModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.HashMap;
import java.util.List;

public class AREntranceView extends ImageView {

    /**
     * Supplies the current floor id and the AR override. While it is null, isArEnabledHere returns
     * false without reading the map.
     */
    private AREntranceListener listener;

    /**
     * Keyed by parsed floor number. It is never cleared, so entries from earlier responses stay
     * unless the same floor key is written again.
     */
    private HashMap<Integer, Boolean> floorArFlags = new HashMap<Integer, Boolean>();

    public AREntranceView(Context context) {
        this(context, null);
    }

    public AREntranceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AREntranceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sends one request per call for the plaza id current at call time. The callback handles the
     * result asynchronously.
     */
    public void requestArSupport() {
        ARSupportRequest request = new ARSupportRequest();
        request.setPlazaId(PlazaManager.getInstance().getCurrentPlazaId());
        request.withDataCallback(new DataCallback<ARSupportResponseModel>() {
            @Override
            public void onDataCallback(final ARSupportResponseModel response) {
                // Inside the anonymous callback, this refers to the callback object, not the view.
                // That is why the view itself is reached through AREntranceView.this below.
                this.handleArResponse(response);
            }

            private void handleArResponse(ARSupportResponseModel response) {
                if (response != null && ResponseUtils.isSuccess(response.getStatus())) {
                    List<ARSupportItemModel> arSupportItems = response.getData();
                    if (arSupportItems != null) {
                        for (ARSupportItemModel s : arSupportItems) {
                            // A floor string that does not parse falls back to Integer.MIN_VALUE.
                            // All such items share that one key, so the last of them wins.
                            // Duplicate numeric floors likewise keep the last flag seen.
                            int floor = Integer.MIN_VALUE;
                            try {
                                floor = Integer.parseInt(s.getFloor());
                            }catch (NumberFormatException e){

                            }
                            floorArFlags.put(floor, s.isFlag());
                        }
                    }
                    // The support check still runs, but the entrance is kept hidden either way
                    isArEnabledHere();
                    AREntranceView.this.setVisibility(GONE);
                } else {
                    ToastUtils2.showToast(R.string.map_ar_support_error);
                }
            }
        });

        request.build().start();

    }

    /**
     * 通过接口判断当前楼层是否支持AR
     */
    private boolean isArEnabledHere() {
        PlazaItemModel currentPlaza = PlazaManager.getInstance().getCurrentPlaza();
        // The plaza must exist and declare AR support, and a listener must be set, before the
        // per-floor map is consulted.
        if (currentPlaza == null || !currentPlaza.isSupportAr() || listener == null) {
            return false;
        }
        int currentFloor = listener.getFloorId();
        Boolean isEnabled = floorArFlags.get(currentFloor);

        // The floor needs an explicit true entry; a missing key counts as unsupported. Example:
        // map {1=true}, floor 1, isArDisabled false gives true; floor 2 gives false.
        if (isEnabled != null && isEnabled && !listener.isArDisabled()) {
            return true;
        }
        return false;
    }

    public void setAREntranceListener(AREntranceListener listener) {
        // Stored before requestArSupport so the response handler can already query this listener.
        this.listener = listener;
        requestArSupport();
    }

    public interface AREntranceListener {

        int getFloorId();

        boolean isArDisabled();

    }
}
