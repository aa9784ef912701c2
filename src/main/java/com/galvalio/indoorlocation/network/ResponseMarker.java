package com.galvalio.indoorlocation.network;

/**
 * Retrofit service of the third-party locator server; the locators request nothing from it yet.
 */
public interface ResponseMarker {
}
