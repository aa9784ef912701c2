package com.galvalio.o2o.base.prefs;

import com.galvalio.o2o.framework.prefs.PreferenceStore;

/**
 * 偏好存储基类，文件名为 prefs_galvalio_ 加子类给出的后缀
 */
public abstract class PrefsBase {
    
    /**
     * This runs during field initialization, before the subclass constructor, so getKeySuffix must
     * not depend on subclass fields, which are still unset here.
     */
    protected PreferenceStore prefs = PreferenceStore.of(getPrefsName());
    
    /**
     * For example, a suffix "user" gives "prefs_galvalio_user".
     */
    public String getPrefsName() {
        return "prefs_galvalio_" + getKeySuffix();
    }
    
    public abstract String getKeySuffix();
}
