/*
 * Holds one process-wide object whose public Context field callers must set before use, and reads
 * two bundled assets through it: a public-key PEM stream and a keystore kept in a static field.
 * Both methods call context.getAssets(), so calling them while context is unset throws a
 * NullPointerException.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.ui.base;

import android.content.Context;

import com.dalvonor.kuaiqian.framework.support.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;

/**
 * 上下文配置
 *
 */
public class AppContextHolder {
    private static AppContextHolder instance = new AppContextHolder();
    private static final String tag = AppContextHolder.class.getSimpleName();
    public Context context;
    private static KeyStore keyStore;
    private AppContextHolder() {}



    /**
     * instance is already created when the class loads, so every call returns that same object.
     */
    public static synchronized AppContextHolder getInstance() {
        if (instance == null) {
            instance = new AppContextHolder();
        }
        return instance;
    }


    /**
     * Returns null instead of throwing when the asset cannot be opened; the caller owns the stream
     * and must close it.
     */
    public final InputStream openPublicKeyStream() {
        InputStream is;
        try {
            is = context.getAssets().open("keys/99-pub.pem");
        } catch (IOException e) {
            e.printStackTrace();
            is = null;
            Logger.error("公钥证书文件缺损！");
        }

        return is;
    }

    public final KeyStore getKeyStore() {

        // Once KeyStore.getInstance succeeds, keyStore is no longer null, so a later failure in
        // open or load is not retried on the next call.
        if(keyStore == null ){
            try {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                InputStream inputStream = context.getAssets().open("cacerts.bks");
                keyStore.load(inputStream, "KEYSTORE_PASSWORD".toCharArray());
            } catch (Exception e) {
                Logger.error("fail to get keystore");
            }
        }
        return keyStore;
    }



}
