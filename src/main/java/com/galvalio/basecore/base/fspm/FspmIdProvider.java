package com.galvalio.basecore.base.fspm;

/**
 * The last source-page id ("fspmid") a page was opened with; pages opened without one report
 * this id as their source.
 */
public class FspmIdProvider {

    private static volatile String fspmId;

    public static String getFspmId() {
        return fspmId;
    }

    public static void setFspmId(String id) {
        fspmId = id;
    }
}
