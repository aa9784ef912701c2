package com.galvalio.pay.interf;

/**
 * Receives a fetched pay code; code is null or empty when none could be had.
 */
public interface CodeFetchCallback {

    void onCodeFetched(String code);
}
