/*
 * Request that deletes an uploaded picture by name; the name is checked at construction and sent
 * as picname.
 */
package com.mirero.app.cinema.net;

import android.text.TextUtils;

import com.mirero.sdk.net.http.RequestParams;

public class PicDeleteAPI
    extends CalvotorServerAPI {

    public static final String RELATIVE_URL = "/pic/delete";

    public final String mPicName;

    public PicDeleteAPI(final String picName) {
        super(RELATIVE_URL);

        // A null or empty name throws IllegalArgumentException right away, so no request with a
        // blank name is ever built.
        if (TextUtils.isEmpty(picName)) {
            throw new IllegalArgumentException();
        }

        mPicName = picName;
    }

    @Override
    public RequestParams getRequestParams() {
        final RequestParams ret = super.getRequestParams();
        ret.put("picname", mPicName);
        return ret;
    }

    @Override
    public int isCookiedRequired() {
        return 2;
    }
}
