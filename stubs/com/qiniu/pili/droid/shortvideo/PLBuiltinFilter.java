// Stand-in for the short-video SDK (not served by any registry): a video filter entry, with
// its name (getName) and the asset path of its preview picture (getAssetFilePath).
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {

    private String name;
    private String assetFilePath;

    public String getName() {
        return name;
    }

    public String getAssetFilePath() {
        return assetFilePath;
    }
}
