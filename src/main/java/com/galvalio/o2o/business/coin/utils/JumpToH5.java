/*
 * Opens the in-app H5 sign-in page with the user's identity, device and location passed as a query
 * string, and supplies the header button for such pages. openSignInPage gathers the values, drops
 * empty ones through putIfNotEmpty, URL-encodes the rest with buildEncodedQuery, and starts the H5
 * service with the SIGNIN url built from that query plus a RightViewCreator pointing at the rules
 * page. RightViewCreator builds the header TextView and wires a PendingIntent listener when it
 * holds an Intent, or a url listener when it holds a title and url. It is Parcelable, and its
 * write and read order must stay in step.
 */
package com.galvalio.o2o.business.coin.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.fingerprint.DeviceFingerprintManager;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.udid.UDIDUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 跳转到内嵌h5
 */

public class JumpToH5 {

    /**
     * 跳转到签到内嵌页面
     */
    public void openSignInPage(Context context) {
        final WandaAccountManager manager = WandaAccountManager.getInstance();
        final PlazaManager plazaManager = PlazaManager.getInstance();
        Map<String, String> params = new HashMap<>();
        // The UDID is read twice: raw for ddId, and as the input to getInfoMD5 for wdId.
        putIfNotEmpty(params, "ddId", UDIDUtil.getUdid(context));
        putIfNotEmpty(params, "puid", manager.getPlatformUserId());
        putIfNotEmpty(params, "ploginToken", manager.getPlatformLoginToken());
        putIfNotEmpty(params, "wdId", UDIDUtil.getInfoMD5(context, UDIDUtil.getUdid(context)));
        putIfNotEmpty(params, "devInfo", DeviceInfoProvider.getDeviceInfo());
        putIfNotEmpty(params, "uid", manager.getUserId());
        putIfNotEmpty(params, "loginToken", manager.getLoginToken());
        // Any null or empty value is left out, so the query never carries a key with an empty
        // value.
        putIfNotEmpty(params, "cityId", plazaManager.getCurrentCityId());
        putIfNotEmpty(params, "plazaId", plazaManager.getCurrentPlazaId());
        putIfNotEmpty(params, "siedc", DeviceFingerprintManager.getInstance(context)
                .getFingerPrint());
        // The result keeps a trailing '&'. For example {cityId=1, plazaId=2} becomes
        // "cityId=1&plazaId=2&", and the pair order follows HashMap iteration, which is not fixed.
        String url = buildEncodedQuery(params, "UTF-8");
        // The header shows the rules label, and its click opens the rules page under the H5 base
        // url.
        H5Service.getH5Service().with(context).setUrl(H5Pages.SIGNIN.getUrl(url))
                .setRightViewCreator(new JumpToH5.RightViewCreator(ResourceUtils.getString(R.string.label_member_activity_rule),ApiVersionProvider.getH5BaseUrl()+"/zzq/h5/signIn/rule.html")).start();
    }

    private Map<String, String> putIfNotEmpty(final Map<String, String> map, final String key,
            final String value) {
        // A null map or an empty key also skips the put; the map is returned so calls can be
        // chained.
        if (map != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
        return map;
    }

    /**
     * The encoding must be one URLEncoder supports. Any exception, including one from a null key
     * or value, is caught, and the whole query becomes empty rather than partial.
     */
    private String buildEncodedQuery(Map<String, String> params, String encoding) {
        StringBuilder query = new StringBuilder();
        String result;
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                query.append(URLEncoder.encode(entry.getKey(), encoding)).append('=')
                        .append(URLEncoder.encode(entry.getValue(), encoding)).append('&');
            }
            result = query.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static class RightViewCreator extends H5Activity.RightViewCreator {

        /**
         * When non-null this takes precedence in getCustomView, and mTitle is ignored.
         */
        private Intent mIntent;
        private String mTitle;
        String mUrl;

        private RightViewCreator(Intent intent) {
            this.mIntent = intent;
        }

        public RightViewCreator(String title, String url) {
            this.mTitle = title;
            this.mUrl = url;
        }

        @Override
        public View getCustomView(Context context) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(context.getResources().getColor(R.color.c7));
            textView.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin), 0);
            if (mIntent != null) {
                // Request code 0 with FLAG_CANCEL_CURRENT cancels any existing matching
                // PendingIntent and replaces it. An older header's PendingIntent can therefore be
                // cancelled, which is why runSendIntent handles CanceledException.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                textView.setText(ResourceUtils.getString(R.string.label_detail));
                textView.setOnClickListener(new JumpToH5$RightViewCreator$1(this, pendingIntent));
            } else {
                textView.setText(mTitle);
                textView.setOnClickListener(new JumpToH5$RightViewCreator$2(this));
            }
            return textView;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order intent, title, url must match the reads in the Parcel constructor.
            dest.writeParcelable(mIntent, flags);
            dest.writeString(mTitle);
            dest.writeString(mUrl);
        }

        public static final Parcelable.Creator<RightViewCreator> CREATOR = new Parcelable.Creator<RightViewCreator>() {

            @Override
            public RightViewCreator[] newArray(int size) {
                return new RightViewCreator[size];
            }

            @Override
            public RightViewCreator createFromParcel(Parcel source) {
                return new RightViewCreator(source);
            }
        };

        private RightViewCreator(Parcel in) {
            // A null Intent written by writeParcelable reads back as null, so an unparcelled title
            // and url creator takes the title branch again.
            mIntent = in.readParcelable(getClass().getClassLoader());
            mTitle = in.readString();
            mUrl = in.readString();
        }
    }
}
