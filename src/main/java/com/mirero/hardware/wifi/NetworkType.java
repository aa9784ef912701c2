/*
 * Maps a Wi-Fi security type string to one of three security kinds.
 */
package com.mirero.hardware.wifi;

import android.text.TextUtils;

enum NetworkType {

    WEP,

    WPA,

    NO_PASSWORD;

    /**
     * Null, empty and "nopass" all give NO_PASSWORD; matching is case-sensitive, so "wpa" throws
     * IllegalArgumentException carrying that string.
     */
    static NetworkType parse(String typeString) {

        if (TextUtils.isEmpty(typeString)) {

            return NO_PASSWORD;

        } else if ("WPA".equals(typeString)) {

            return WPA;

        } else if ("WEP".equals(typeString)) {

            return WEP;

        } else if ("nopass".equals(typeString)) {

            return NO_PASSWORD;

        } else {

            throw new IllegalArgumentException(typeString);

        }

    }

}
