// Stand-in for the repackaged Volley of the partner SDK: hands on to com.android.volley
package com.dalvonor.kuaiqian.framework.network.volley.toolbox;

/** Cache entry from the response headers (parseCacheHeaders). */
public class HttpHeaderParser extends com.android.volley.toolbox.HttpHeaderParser {
}
