/*
 * Assembles router URIs through a wrapped Uri.Builder. A constructor fixes the scheme and
 * authority, the append methods add query parameters in call order, and build produces the Uri.
 * useAlternateScheme may be called at any point before build to swap the scheme.
 */
package com.galvalio.o2ocommon.base.ffservice.router;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.galvalio.o2o.h5.GalvalioScheme;

public class RouterUriBuilder {

    /**
     * This is the default scheme used by the one-argument constructor; alternateScheme replaces it
     * when useAlternateScheme is called.
     */
    public static final String galvalioScheme = GalvalioScheme.WANDA_GALVALIO_APP.getString();
    public static final String alternateScheme = GalvalioScheme.WANDAAPP_GALVALIO.getString();
    protected Uri.Builder uriBuilder = null;

    /**
     * The authority is taken as already encoded, unlike the two-argument constructor, which passes
     * it to authority() to be encoded.
     */
    public RouterUriBuilder(String authority) {
        uriBuilder = new Uri.Builder().scheme(galvalioScheme).encodedAuthority(authority);
    }

    public RouterUriBuilder(String scheme, String authority) {
        uriBuilder = new Uri.Builder().scheme(scheme).authority(authority);
    }

    public Uri build() {
        if (uriBuilder == null) {
            throw new RuntimeException("mUriBuilder is null, please build it first!!!");
        }
        return uriBuilder.build();
    }

    public RouterUriBuilder useAlternateScheme() {
        if (uriBuilder == null) {
            throw new RuntimeException("mUriBuilder is null, please build it first!!!");
        }
        uriBuilder.scheme(alternateScheme);
        return this;
    }

    public RouterUriBuilder appendStringParam(@Nullable String key, @Nullable String value) {
        // Uri.Builder encodes both the key and the value. Repeating a key adds a second entry
        // rather than replacing the first.
        uriBuilder = uriBuilder.appendQueryParameter(key, value);
        return this;
    }

    public RouterUriBuilder appendBooleanParam(@Nullable String key, boolean value) {
        uriBuilder = uriBuilder.appendQueryParameter(key, String.valueOf(value));
        return this;
    }

    public RouterUriBuilder appendIntParam(@Nullable String key, int value) {
        uriBuilder = uriBuilder.appendQueryParameter(key, String.valueOf(value));
        return this;
    }

    /**
     * addQuery, addParam, putString and putInt are aliases that delegate to the matching append
     * methods.
     */
    public RouterUriBuilder addQuery(@Nullable String key, @Nullable String value) {
        return appendStringParam(key, value);
    }

    public RouterUriBuilder addParam(@Nullable String key, int value) {
        return appendIntParam(key, value);
    }

    public RouterUriBuilder putString(@Nullable String key, @Nullable String value) {
        return appendStringParam(key, value);
    }

    public RouterUriBuilder putInt(@Nullable String key, int value) {
        return appendIntParam(key, value);
    }
    
}
