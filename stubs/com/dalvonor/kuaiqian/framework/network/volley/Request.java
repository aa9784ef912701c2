// Stand-in for the repackaged Volley of the partner SDK: hands on to com.android.volley
package com.dalvonor.kuaiqian.framework.network.volley;

/**
 * A request of the queue. canceled and cacheEnabled are plain flags: canceled stops the delivery,
 * cacheEnabled is applied by RequestQueue.add. Errors reach the error listener as this package's
 * error classes.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {

    public boolean canceled;
    public boolean cacheEnabled = true;

    public Request(int method, String url, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    @Override
    public void cancel() {
        canceled = true;
        super.cancel();
    }

    @Override
    public boolean isCanceled() {
        return canceled || super.isCanceled();
    }

    @Override
    protected final com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        return parseNetworkResponse(new NetworkResponse(response)).response;
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        super.deliverError(toError(error));
    }

    private static VolleyError toError(com.android.volley.VolleyError error) {
        if (error instanceof VolleyError) {
            return (VolleyError) error;
        }
        if (error instanceof com.android.volley.NoConnectionError) {
            return new NoConnectionError(error);
        }
        if (error instanceof com.android.volley.TimeoutError) {
            return new TimeoutError(error);
        }
        if (error instanceof com.android.volley.ServerError) {
            return new ServerError(error);
        }
        if (error instanceof com.android.volley.ParseError) {
            return new ParseError(error);
        }
        return new VolleyError(error);
    }
}
