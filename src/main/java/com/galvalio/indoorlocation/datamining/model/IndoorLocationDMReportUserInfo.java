/*
 * Identifies the user whose samples are reported. DataMiningManager uses equals to decide whether
 * a new value marks a user change.
 */
package com.galvalio.indoorlocation.datamining.model;

import android.text.TextUtils;

public class IndoorLocationDMReportUserInfo {
    private final String deviceId;
    private final String userId;

    public IndoorLocationDMReportUserInfo(String reportDeviceId, String reportUserId) {
        deviceId = reportDeviceId;
        userId = reportUserId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IndoorLocationDMReportUserInfo)) {
            return false;
        }

        if (other == this) {
            return true;
        }

        final IndoorLocationDMReportUserInfo that = (IndoorLocationDMReportUserInfo) other;

        // deviceId is compared only when both userIds are null. Otherwise userId alone decides, so
        // the same userId on two devices counts as equal, and a null userId never equals a
        // non-null one. TextUtils.equals treats two nulls as equal.
        if (userId == null && that.userId == null) {
            return TextUtils.equals(deviceId, that.deviceId);
        }

        return TextUtils.equals(userId, that.userId);
    }
}
