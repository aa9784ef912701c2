package com.galvalio.event;

import android.content.Context;

import com.galvalio.event.setting.SettingInfo;

import java.util.List;
import java.util.Map;

/**
 * Receives what EventSettingsStore reports: analytics events, uploads of edited page settings, and
 * click records.
 */
public interface EventListener2 {
    void onEvent(String eventId, Map<String, String> params);

    void onSettingsUpload(String uploadInfo, List<SettingInfo> settings);

    void onClickView(Context context, SettingInfo settings);
}
