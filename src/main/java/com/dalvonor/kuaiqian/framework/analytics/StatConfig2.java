/*
 * Fluent settings holder for the analytics service. Each setter stores one value and returns this
 * same instance, so calls can be chained. apply then passes the object itself to
 * StatService.init2. A setter called after apply still changes that same object, because only a
 * reference is passed. The getters return the stored values unchanged.
 */
package com.dalvonor.kuaiqian.framework.analytics;

import android.content.Context;

import com.dalvonor.kuaiqian.framework.info.LoginStateProvider;

import java.security.KeyStore;

public class StatConfig2 {
    private Context context;
    private String appKey;
    private String channel;
    private String version;
    private String secret;
    /**
     * Login state source. It is stored and returned as given, with no null check.
     */
    private LoginStateProvider listener;
    /**
     * Starts as null. None of the setters here assign it.
     */
    private KeyStore keyStore;
    /**
     * Defaults to 4. None of the setters here change it, so getRetryCount returns 4.
     */
    private int retryCount = 4;
    /**
     * Starts as false. None of the setters here assign it.
     */
    private boolean enabled;
    private boolean verbose;

    public StatConfig2 setContext(Context ctx) {
        context = ctx;
        return this;
    }

    public StatConfig2 setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public StatConfig2 setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public StatConfig2 setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public StatConfig2 setVersion(String version) {
        this.version = version;
        return this;
    }

    public StatConfig2 setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public StatConfig2 setListener(LoginStateProvider listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Hands this configured instance to StatService.init2. Chain the setters before this call so
     * their values are in place when it runs.
     */
    public void apply() {
        StatService.init2(this);
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }

    public String getSecret() {
        return secret;
    }

    public LoginStateProvider getListener() {
        return listener;
    }

    public KeyStore getKeyStore() {
        return keyStore;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
