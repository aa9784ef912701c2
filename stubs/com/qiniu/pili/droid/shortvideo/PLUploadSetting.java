// Stand-in for the short-video SDK (not served by any registry): upload settings (defaults only).
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
}
