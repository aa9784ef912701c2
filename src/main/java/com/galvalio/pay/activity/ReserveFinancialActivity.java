/*
 * Opens a financial-product reservation web page in the app's H5 container, only after the user is
 * logged in. start builds the intent with a parcelable right-view creator and hands it to the
 * account manager's launchAfterLogin. onCreate writes the "url" extra, built from the user's phone
 * and current city name, before the base class sets up. setTitle is overridden to do nothing, so
 * the title comes only from the string resource set in onCreate.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.UrlParamBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ReserveFinancialActivity extends H5Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ReserveFinancialActivity.class);
        // A context that is not an activity needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The creator travels as a Parcelable extra, which is why the nested class implements the
        // Parcelable contract.
        intent.putExtra("right_view_creator", new RightViewCreator());
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The URL is put on the intent before super.onCreate runs, so it is already in place when
        // the base class does its own setup.
        getIntent().putExtra("url", buildH5Url());
        super.onCreate(savedInstanceState);
        // Calls super.setTitle directly because this class's own setTitle override discards every
        // title.
        super.setTitle(R.string.my_card_reserve_financial);
    }

    private String buildH5Url() {
        String phone = GalvalioAccountManager.getInstance().getUserPhone();
        String city  = PlazaManager.getInstance().getCurrentCityName();

        return buildReserveUrl(phone, city);
    }

    /**
     * The phone is added as is; the city is URL-encoded as UTF-8 first, so "A B" becomes "A+B". If
     * encoding throws, the city key is left out of the map.
     */
    private String buildReserveUrl(String phone, String city) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        try {
            params.put("city", URLEncoder.encode(city, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return UrlParamBuilder.appendParams("https://finance.example/wealthmanagement/", params);
    }

    /**
     * Empty override, so title changes made through this method are dropped and only the resource
     * title set in onCreate shows.
     */
    @Override
    public void setTitle(CharSequence title) {}


    /**
     * Stateless: writeToParcel writes nothing and the Parcel constructor reads nothing, so
     * unparceling just builds a fresh instance.
     */
    private static class RightViewCreator extends H5Activity.RightViewCreator {

        public static final Parcelable.Creator<RightViewCreator> CREATOR = new Parcelable.Creator<RightViewCreator>() {
            public RightViewCreator createFromParcel(Parcel pc) {
                return new RightViewCreator(pc);
            }

            public RightViewCreator[] newArray(int size) {
                return new RightViewCreator[size];
            }
        };

        private RightViewCreator(Parcel source) {}

        private RightViewCreator() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {}

        /**
         * Builds a centred "close" text view, right-padded by the default horizontal margin, whose
         * tap finishes the activity that hosts it.
         */
        @Override
        public View getCustomView(Context context) {
            TextView closeView = new TextView(context);
            closeView.setGravity(Gravity.CENTER);
            closeView.setTextColor(context.getResources().getColor(R.color.c1));
            closeView.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
            closeView.setText(context.getString(R.string.switch_close));
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    // The activity is looked up from the clicked view because the creator holds no
                    // reference to it. If none is found, the tap does nothing.
                    Activity activity = ActivityUtils.findActivity(v);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });

            return closeView;
        }

    }

}
