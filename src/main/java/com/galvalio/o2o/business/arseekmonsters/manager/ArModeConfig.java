/*
 * Process-wide holder for the current AR mode number, created lazily behind a synchronized double
 * check and starting at 101; CameraManager2 reads it when opening the camera.
 */
package com.galvalio.o2o.business.arseekmonsters.manager;

/**
 * 保存当前的AR模式
 */
public class ArModeConfig {
    private static ArModeConfig instance = null;
    private int mode = 101;
    
    private ArModeConfig() {
        
    }
    
    public static ArModeConfig getInstance() {
        if (instance == null) {
            synchronized (ArModeConfig.class) {
                if (instance == null) {
                    instance = new ArModeConfig();
                }
            }
        }
        return instance;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


}
