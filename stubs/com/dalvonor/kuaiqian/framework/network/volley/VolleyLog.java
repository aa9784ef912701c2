// Stand-in for the repackaged Volley of the partner SDK: hands on to com.android.volley
package com.dalvonor.kuaiqian.framework.network.volley;

/** Volley's log switch (DEBUG) and log calls. */
public class VolleyLog extends com.android.volley.VolleyLog {
}
