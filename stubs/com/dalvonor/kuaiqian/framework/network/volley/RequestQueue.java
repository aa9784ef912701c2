// Stand-in for the repackaged Volley of the partner SDK: hands on to com.android.volley
package com.dalvonor.kuaiqian.framework.network.volley;

import com.android.volley.Cache;
import com.android.volley.Network;

/** The request queue; closed is set while the queue is stopped. */
public class RequestQueue extends com.android.volley.RequestQueue {

    public boolean closed;

    /** The byte argument only selects this constructor: the default thread pool size is used. */
    public RequestQueue(Cache cache, Network network, byte unused) {
        super(cache, network);
    }

    @Override
    public void start() {
        super.start();
        closed = false;
    }

    @Override
    public void stop() {
        closed = true;
        super.stop();
    }

    @Override
    public <T> com.android.volley.Request<T> add(com.android.volley.Request<T> request) {
        if (request instanceof Request) {
            request.setShouldCache(((Request<T>) request).cacheEnabled);
        }
        return super.add(request);
    }
}
