// Stand-in for the repackaged Volley of the partner SDK: hands on to com.android.volley
package com.dalvonor.kuaiqian.framework.network.volley;

/** The server answered with an error status. */
public class ServerError extends VolleyError {

    public ServerError(Throwable cause) {
        super(cause);
    }
}
