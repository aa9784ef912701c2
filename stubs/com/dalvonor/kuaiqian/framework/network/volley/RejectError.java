// Stand-in for the repackaged Volley of the partner SDK: hands on to com.android.volley
package com.dalvonor.kuaiqian.framework.network.volley;

/** The request was rejected. */
public class RejectError extends VolleyError {

    public RejectError(Throwable cause) {
        super(cause);
    }
}
