/*
 * Builds a router uri with host webview whose url query parameter carries an inner web address.
 * The inner path and its parameters collect in queryBuilder. build appends that whole address as
 * the url parameter of the inherited uriBuilder, and FFanRouter later reads it back decoded.
 */
package com.galvalio.o2ocommon.base.ffservice.router;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.galvalio.location.plaza.manager.PlazaManager;

@SuppressWarnings("deprecation")
public class WebviewUriBuilder extends RouterUriBuilder{
    protected Uri.Builder queryBuilder = null;

    public WebviewUriBuilder(String path) {
        super(FFanRouterHost.WEBVIEW.getString());
        this.queryBuilder = new Uri.Builder();
        this.queryBuilder.encodedPath(path);
    }

    @Override
    public Uri build() {
        if(uriBuilder == null) throw new RuntimeException("mUriBuilder is null, please build it first!!!");
        if(queryBuilder == null) throw new RuntimeException("mHttpUriBuilder is null, please build it first!!!");
        // Uri.Builder escapes the inner address here; e.g. path /app/coupon with cityId=1 becomes
        // url=%2Fapp%2Fcoupon%3FcityId%3D1.
        uriBuilder.appendQueryParameter("url", queryBuilder.toString());
        return uriBuilder.build();
    }

    public WebviewUriBuilder appendQueryParam(@Nullable String key, @Nullable String value) {
        queryBuilder = queryBuilder.appendQueryParameter(key, value);
        return this;
    }

    /**
     * Adds the currently chosen city and plaza ids (cityId, plazaId) to the page address.
     */
    public WebviewUriBuilder withCommonParams() {
        appendQueryParam("cityId", PlazaManager.getInstance().getCurrentCityId());
        appendQueryParam("plazaId", PlazaManager.getInstance().getCurrentPlazaId());
        return this;
    }
}
