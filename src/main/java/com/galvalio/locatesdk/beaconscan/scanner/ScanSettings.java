package com.galvalio.locatesdk.beaconscan.scanner;

/**
 * Settings of a BeaconScanner scan.
 */
public class ScanSettings {

    private final int scanMode;
    private final long reportDelayMillis;
    private final boolean retainResults;

    private ScanSettings(Builder builder) {
        this.scanMode = builder.scanMode;
        this.reportDelayMillis = builder.reportDelayMillis;
        this.retainResults = builder.retainResults;
    }

    public int getScanMode() {
        return scanMode;
    }

    /** Period between two result reports. */
    public long getReportDelayMillis() {
        return reportDelayMillis;
    }

    /** True: a beacon stays in the reports after it was last seen; false: each report holds only the last period. */
    public boolean isRetainResults() {
        return retainResults;
    }

    public static class Builder {
        private int scanMode;
        private long reportDelayMillis = 1000L;
        private boolean retainResults;

        public Builder setScanMode(int scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        public Builder setReportDelayMillis(long reportDelayMillis) {
            this.reportDelayMillis = reportDelayMillis;
            return this;
        }

        public Builder setRetainResults(boolean retainResults) {
            this.retainResults = retainResults;
            return this;
        }

        public ScanSettings build() {
            return new ScanSettings(this);
        }
    }
}
