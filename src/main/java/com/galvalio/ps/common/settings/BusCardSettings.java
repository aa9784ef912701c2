/*
 * Lazily created singleton over the PrefsBase store with key suffix "bus_card". It holds the
 * Bluetooth box welcome-skip flags and the entry city for the bus card section. The entry city id
 * and name fall back to PlazaManager's current city when nothing is stored. The fallback is not
 * written back, so it follows the current city until a setter stores a value.
 */
package com.galvalio.ps.common.settings;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.prefs.PrefsBase;

public class BusCardSettings extends PrefsBase {

    public static BusCardSettings getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public String getKeySuffix() {
        return "bus_card";
    }

    public boolean isEnabled() {
        // Always returns true; no preference is read.
        return true;
    }

    public void setSkipBoxWelcome(boolean flag) {
        prefs.putBoolean("is_skip_bluetooth_box_welcome", flag);
    }
    
    public void setSkipBoxPrepaymentWelcome(boolean flag) {
        prefs.putBoolean("is_skip_bluetooth_box_prepayment_welcome", flag);
    }

    public boolean isSkipBoxPrepaymentWelcome() {
        return prefs.getBoolean("is_skip_bluetooth_box_prepayment_welcome", false);
    }

    /**
     * 获取用户进入公交卡的城市id
     */
    public String getEntryCityId() {
        String cityId = prefs.getString("entry_city_id", null);
        // Only a stored null triggers the fallback, so a stored empty string is returned as it is.
        if(cityId == null) {
            cityId = PlazaManager.getInstance().getCurrentCityId();
        }
        return cityId;
    }

    /**
     * 设置用户进入公交卡的城市id
     */
    public void setEntryCityId(String cityId) {
        prefs.putString("entry_city_id", cityId);
    }

    /**
     * 设置用户进入公交卡的城市名称
     */
    public void setEntryCityName(String cityName) {
        prefs.putString("entry_city_name", cityName);
    }

    /**
     * 获取用户进入公交卡的城市名称
     */
    public String getEntryCityName() {
        String cityName = prefs.getString("entry_city_name", null);
        if(cityName == null) {
            cityName = PlazaManager.getInstance().getCurrentCityName();
        }
        return cityName;
    }

    public static boolean isInShanghai() {
        // Compares the entry city id, whether stored or from the fallback, with the fixed code
        // "310100"; a null id gives false.
        return "310100".equals(getInstance().getEntryCityId());
    }
    
    private static final class InstanceHolder {
        private static final BusCardSettings INSTANCE = new BusCardSettings();
    }
}
