// Stand-in for the repackaged Volley of the partner SDK: hands on to com.android.volley
package com.dalvonor.kuaiqian.framework.network.volley.toolbox;

import com.android.volley.toolbox.HttpStack;

/** Runs the requests over the given HTTP stack. */
public class BasicNetwork extends com.android.volley.toolbox.BasicNetwork {

    public BasicNetwork(HttpStack httpStack) {
        super(httpStack);
    }
}
