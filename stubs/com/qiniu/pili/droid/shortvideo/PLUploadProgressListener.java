// Stand-in for the short-video SDK (not served by any registry): upload progress listener.
package com.qiniu.pili.droid.shortvideo;

public interface PLUploadProgressListener {

    void onUploadProgress(String key, double percent);
}
