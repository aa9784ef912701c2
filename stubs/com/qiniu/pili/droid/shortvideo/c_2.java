// Stand-in for the short-video SDK (not served by any registry): a video filter entry, with
// its name (a) and the asset path of its preview picture (b).
package com.qiniu.pili.droid.shortvideo;

public class c_2 {

    private String name;
    private String assetFilePath;

    public String a() {
        return name;
    }

    public String b() {
        return assetFilePath;
    }
}
