package com.pelrazo.analytics.utils;

/**
 * Kind of the active network connection.
 */
public enum NetworkType {
    TYPE_NONE,
    TYPE_WIFI,
    TYPE_2G,
    TYPE_3G,
    TYPE_4G,
    TYPE_UNKNOWN
}
