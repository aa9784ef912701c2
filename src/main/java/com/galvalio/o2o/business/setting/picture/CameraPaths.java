package com.galvalio.o2o.business.setting.picture;

import android.os.Environment;

/**
 * 摄像头相关路径
 */
public class CameraPaths {
    /**照相机images路径*/
    public static final String cameraDirectory = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
}
