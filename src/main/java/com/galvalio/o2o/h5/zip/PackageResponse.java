/*
 * Shape of the package-check JSON that Gson fills by field name: a status code and, under data,
 * the download url and version of the offered package.
 */
package com.galvalio.o2o.h5.zip;

public class PackageResponse {
    private int code;

    private PackageInfo2 data;


    public int getCode() {
        return code;
    }

    public PackageInfo2 getData() {
        return data;
    }

    public static class PackageInfo2 {
        private String downloadUrl;
        private String version;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getVersion() {
            return version;
        }
    }
}
