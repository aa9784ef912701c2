/*
 * Sign-in banner that is shown or hidden from server data. After inflation it sizes the banner to
 * the screen width and installs one click listener; showNearbySign and showPlazaSign then set
 * signType and build signUrl for the listener to open, or clear the URL and hide the view when
 * data.getIspen() is not 1.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaToSignModel;
import com.galvalio.o2o.business.plaza.utils.PlazaBrandTracker;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.mirero.base.utils.ScreenUtils;

public class PlazaToSignView extends LinearLayout {

    private View signView;

    /**
     * Package-private so the click listener reads them directly; they are written only by the two
     * show methods.
     */
    int signType;
    String signUrl;

    public PlazaToSignView(Context context) {
        super(context);
    }

    public PlazaToSignView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaToSignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initSignView();
    }

    private void initSignView() {
        signView = findViewById(R.id.plaza_to_sign);
        // For example, a 1080-pixel-wide screen gives 1080 * 250 / 1420 = 190 after integer
        // division; -1 means MATCH_PARENT for the width.
        int width = ScreenUtils.getScreenWidth(getContext());
        // height keeps the 1420:250 ratio of the sign banner
        LayoutParams layoutParams = new LayoutParams(-1, width * 250 / 1420);
        signView.setLayoutParams(layoutParams);
        // The listener is attached once, here; it reads signUrl at click time.
        signView.setOnClickListener(new PlazaToSignView$1(this));
    }

    public void showNearbySign(PlazaToSignModel.Data data, String cityId, String latitude, String longitude) {
        if (data.getIspen() == 1) {
            signType = 1;
            // TextUtils.isEmpty treats null as empty, so a missing city falls back to the current
            // city and missing coordinates become empty query values.
            cityId = TextUtils.isEmpty(cityId) ? PlazaManager.getInstance().getCurrentCityId() : cityId;
            latitude = TextUtils.isEmpty(latitude) ? "" : latitude;
            longitude = TextUtils.isEmpty(longitude) ? "" : longitude;
            // With empty coordinates this ends in "&qd_latitude=&qd_longitude=", and the values
            // are appended exactly as given.
            signUrl = data.getSignUrl() + "?qd_type=nearby&qd_cityId=" + cityId + "&qd_latitude=" + latitude
                    + "&qd_longitude=" + longitude;
            this.setVisibility(VISIBLE);
            PlazaBrandTracker.trackSignInSwitch();
        } else {
            // The hidden path clears the URL but leaves signType as it was.
            signUrl = null;
            this.setVisibility(GONE);
        }
    }

    public void showPlazaSign(PlazaToSignModel.Data data, String plazaId, String plazaName, String cityId) {
        if (data.getIspen() == 1) {
            signType = 2;
            // No empty checks here: a null argument is joined into the query as the text "null".
            signUrl = data.getSignUrl() + "?qd_type=plaza&qd_plazaId=" + plazaId + "&qd_plazaName=" + plazaName
                    + "&qd_cityId=" + cityId;
            this.setVisibility(VISIBLE);
            PlazaDetailTracker.trackNearbySignInSw();
        } else {
            signUrl = null;
            this.setVisibility(GONE);
        }
    }

}
