package com.mirero.volley;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Retry policy of the request queue with a bounded timeout: the first attempt waits
 * initialTimeoutMs, each retry multiplies the timeout by (1 + backoffMultiplier) up to
 * maxTimeoutMs, and at most maxNumRetries retries are made.
 * <p>
 * Subclasses may decide retries per request by overriding shouldRetry; the request is known when
 * it was given to it with setRequest (RpcRequest does this in setRetryPolicy).
 */
public class TimeoutRetryPolicy implements RetryPolicy {

    private final int maxTimeoutMs;
    private final int maxNumRetries;
    private final float backoffMultiplier;
    private int currentTimeoutMs;
    private int currentRetryCount;
    private Request<?> request;

    public TimeoutRetryPolicy(int initialTimeoutMs, int maxTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxTimeoutMs = Math.max(initialTimeoutMs, maxTimeoutMs);
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    public void setRequest(Request<?> request) {
        this.request = request;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        currentRetryCount++;
        currentTimeoutMs = Math.min(maxTimeoutMs, (int) (currentTimeoutMs + currentTimeoutMs * backoffMultiplier));
        if (!shouldRetry(request)) {
            throw error;
        }
    }

    /**
     * Whether the failed request is sent again; by default while retries remain.
     */
    protected boolean shouldRetry(Request request) {
        return currentRetryCount <= maxNumRetries;
    }

}
