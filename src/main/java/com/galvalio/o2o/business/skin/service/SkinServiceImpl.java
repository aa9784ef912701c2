/*
 * Exposes the Skin service by delegating to the SkinManager singleton: apply starts its tasks, and
 * getName returns its skin file path.
 */
package com.galvalio.o2o.business.skin.service;

import com.galvalio.o2o.business.skin.SkinManager;
import com.galvalio.o2ocommon.ffservice.skin.Skin;

public class SkinServiceImpl implements Skin {
    @Override
    public void apply() {
        SkinManager.getInstance().startTasks();
    }

    @Override
    public String getName() {
        return SkinManager.getInstance().getSkinFilePath();
    }
}
