// Stand-in for the repackaged Volley of the partner SDK: hands on to com.android.volley
package com.dalvonor.kuaiqian.framework.network.volley.toolbox;

import java.io.File;

/** Response cache in a directory. */
public class DiskBasedCache extends com.android.volley.toolbox.DiskBasedCache {

    /** The byte argument only selects this constructor: the default cache size is used. */
    public DiskBasedCache(File rootDirectory, byte unused) {
        super(rootDirectory);
    }
}
