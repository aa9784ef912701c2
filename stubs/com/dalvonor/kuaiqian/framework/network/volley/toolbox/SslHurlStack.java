// Stand-in for the repackaged Volley of the partner SDK: hands on to com.android.volley
package com.dalvonor.kuaiqian.framework.network.volley.toolbox;

import javax.net.ssl.SSLSocketFactory;

/** HttpURLConnection stack whose HTTPS connections use the given socket factory. */
public class SslHurlStack extends com.android.volley.toolbox.HurlStack {

    public SslHurlStack(SSLSocketFactory sslSocketFactory) {
        super(null, sslSocketFactory);
    }
}
