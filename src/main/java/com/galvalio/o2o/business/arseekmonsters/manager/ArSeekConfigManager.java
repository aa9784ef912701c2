/*
 * Keeps the AR monster-hunt settings for a plaza and derives game values from them.
 * loadGlobalConfig fills globalConfigData and globalConfig from a network response and, on
 * success, notifies the registered ConfigUpdateListener. loadCoordinates fills coordinateItems,
 * which the getParamA to getParamF methods read. configType (1 or 2) decides which play-method
 * item the distance and display getters consult. Until a load succeeds, every getter returns null,
 * false, 0 or a fixed default instead of failing, so callers can query at any time.
 */
package com.galvalio.o2o.business.arseekmonsters.manager;

import android.text.TextUtils;

import com.galvalio.o2o.business.arseekmonsters.model.ARSMGlobalConfigData;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMGlobalConfigModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPetEggConfigItemModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPetEggConfigModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMPetShareConfigModel;
import com.galvalio.o2o.business.arseekmonsters.model.ARSMSuperEggShareConfigModel;
import com.galvalio.o2o.business.arseekmonsters.model.CoordinateItemModel;
import com.galvalio.o2o.business.arseekmonsters.model.CoordinateM2LModel;
import com.galvalio.o2o.business.arseekmonsters.model.CoordinateModelData;
import com.galvalio.o2o.business.arseekmonsters.request.BeaconAffineRequest;
import com.galvalio.o2o.business.arseekmonsters.request.PlazaSettingConfigRequest;
import com.galvalio.o2o.business.arseekmonsters.utils.ArSeekmonstersSizes;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 捉妖游戏配置信息管理类
 */

public class ArSeekConfigManager {

    /**
     * The one shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static ArSeekConfigManager instance;

    //私有化构造函数
    private ArSeekConfigManager(){
    };

    //获取 单例对象
    public static ArSeekConfigManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (ArSeekConfigManager.class) {
                if (instance == null) {
                    instance = new ArSeekConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 捉妖全局配置数据
     */
    private ARSMGlobalConfigModel globalConfig;

    /**
     * The raw response wrapper, kept even when its status is not successful, whereas globalConfig
     * is set only when status and data are both good.
     */
    private ARSMGlobalConfigData globalConfigData;

    public ARSMGlobalConfigModel getGlobalConfig() {
        return globalConfig;
    }

    public ARSMGlobalConfigData getGlobalConfigData() {
        return globalConfigData;
    }

    /**
     * 捉妖控制类型：1-玩法一，2-玩法二
     */
    private int configType = 1;

    /**
     * View和物理坐标转换数据
     */
    private CoordinateItemModel[] coordinateItems;

    /**
     * 配置更新回调
     */
    private ConfigUpdateListener configListener;


    /**
     * 1 selects play method one and 2 selects play method two; any other value makes the distance
     * getters return their defaults and all four display flags return false.
     */
    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    /**
     * 加载捉妖全局配置数据
     * @param plazaId
     */
    public void loadGlobalConfig(String plazaId){
        // The callback is attached before the plaza id is set and before execute, so the response
        // is always routed into this manager's fields.
        PlazaSettingConfigRequest request = new PlazaSettingConfigRequest();
        request.setDataCallback(new DataCallback<ARSMGlobalConfigData>() {
            @Override
            public void onDataCallback(ARSMGlobalConfigData gobalConfigData) {
                // A null response clears both fields, so the getters stop returning data from an
                // earlier plaza instead of keeping stale values.
                if (gobalConfigData == null) {
                    globalConfigData = null;
                    globalConfig = null;
                }else{
                    globalConfigData = gobalConfigData;
                    // Only a successful status with non-null data replaces globalConfig and fires
                    // the listener; a failed response clears globalConfig without any
                    // notification.
                    if(ResponseUtils.isStatusSuccess(gobalConfigData.getStatus()) && gobalConfigData.getData() != null ) {
                        globalConfig = gobalConfigData.getData();
                        //刷新ui
                        if(configListener != null) {
                            configListener.onConfigUpdated();
                        }
                    }else {
                        globalConfig = null;
                    }
                }
            }
        });
        // An empty plazaId sends the request with no plaza id set; non-numeric text makes
        // Integer.parseInt throw NumberFormatException here, before the request runs.
        if (!TextUtils.isEmpty(plazaId)) {
            request.setPlazaId(Integer.parseInt(plazaId));
        }
        request.build().execute();
    }

    /***
     * 加载2d和3d坐标转换数据
     * @param plazaIds
     */
    public void loadCoordinates(String plazaIds) {
        // The plazaIds text is passed through as given; a null response, a failed status or
        // missing data all reset coordinateItems to null.
        new BeaconAffineRequest().setPlazaIds(plazaIds).setDataCallback(new DataCallback<CoordinateModelData>() {
            @Override
            public void onDataCallback(CoordinateModelData coordinateModelData) {
                if(coordinateModelData == null || !ResponseUtils.isStatusSuccess(coordinateModelData.getStatus())
                        || coordinateModelData.getData() == null){
                    coordinateItems = null;
                }else{
                    coordinateItems = coordinateModelData.getData();
                }
            }
        }).build().execute();
    }

    /***
     * 获得M2l坐标转换数据,取第一个
     * @return
     */
    public CoordinateM2LModel getM2lModel() {
        // Only the first coordinate item is used; null is returned when the array is empty, or
        // when that item, its params or its m2l block is missing.
        CoordinateM2LModel m2LModel = null;
        if (coordinateItems != null && coordinateItems.length > 0) {
            CoordinateItemModel itemModel = coordinateItems[0];
            if (itemModel != null && itemModel.getParams() != null && itemModel.getParams().getM2l() != null) {
                m2LModel = itemModel.getParams().getM2l();
            }
        }

        return m2LModel;
    }

    /**
     * Parses the m2l A value as a double, for example "1.5" gives 1.5; a missing model, empty text
     * or unparsable text such as "abc" all yield 0.0, and the exception is swallowed.
     */
    public double getParamA() {
        double paramValue = 0.0;
        CoordinateM2LModel m2LModel = getM2lModel();
        if (m2LModel != null ) {
            String strParam = m2LModel.getA();
            if (!TextUtils.isEmpty(strParam)) {
                try {
                    paramValue = Double.valueOf(strParam);
                } catch (Exception e) {
                }
            }
        }
        return  paramValue;
    }

    /**
     * Same rule as getParamA, applied to the B value: 0.0 when absent or unparsable.
     */
    public double getParamB() {
        double paramValue = 0.0;
        CoordinateM2LModel m2LModel = getM2lModel();
        if (m2LModel != null ) {
            String strParam = m2LModel.getB();
            if (!TextUtils.isEmpty(strParam)) {
                try {
                    paramValue = Double.valueOf(strParam);
                } catch (Exception e) {
                }
            }
        }
        return  paramValue;
    }

    /**
     * Same rule as getParamA, applied to the C value.
     */
    public double getParamC() {
        double paramValue = 0.0;
        CoordinateM2LModel m2LModel = getM2lModel();
        if (m2LModel != null ) {
            String strParam = m2LModel.getC();
            if (!TextUtils.isEmpty(strParam)) {
                try {
                    paramValue = Double.valueOf(strParam);
                } catch (Exception e) {
                }
            }
        }
        return  paramValue;
    }

    /**
     * Same rule as getParamA, applied to the D value.
     */
    public double getParamD() {
        double paramValue = 0.0;
        CoordinateM2LModel m2LModel = getM2lModel();
        if (m2LModel != null ) {
            String strParam = m2LModel.getD();
            if (!TextUtils.isEmpty(strParam)) {
                try {
                    paramValue = Double.valueOf(strParam);
                } catch (Exception e) {
                }
            }
        }
        return  paramValue;
    }

    /**
     * Same rule as getParamA, applied to the E value.
     */
    public double getParamE() {
        double paramValue = 0.0;
        CoordinateM2LModel m2LModel = getM2lModel();
        if (m2LModel != null ) {
            String strParam = m2LModel.getE();
            if (!TextUtils.isEmpty(strParam)) {
                try {
                    paramValue = Double.valueOf(strParam);
                } catch (Exception e) {
                }
            }
        }
        return  paramValue;
    }

    /**
     * Same rule as getParamA, applied to the F value.
     */
    public double getParamF() {
        double paramValue = 0.0;
        CoordinateM2LModel m2LModel = getM2lModel();
        if (m2LModel != null ) {
            String strParam = m2LModel.getF();
            if (!TextUtils.isEmpty(strParam)) {
                try {
                    paramValue = Double.valueOf(strParam);
                } catch (Exception e) {
                }
            }
        }
        return  paramValue;
    }

    //=========================分享设置相关==========================
    public ARSMPetShareConfigModel getMonsterShareConfig(){
        // Null until a global config load succeeds, and null again after a later failed load.
        return globalConfig != null ? globalConfig.getMonsterShareSetting() : null;
    }

    // 超级精灵设置
    public ARSMSuperEggShareConfigModel getEggShareConfig(){
        return globalConfig != null ? globalConfig.getEggShareSetting() : null;
    }

    /**
     * Returns exactly what getEggShareConfig returns.
     */
    public ARSMSuperEggShareConfigModel getSuperEggShareConfig() {
        return getEggShareConfig();
    }

    /**
     * The page-show setting holds both play-method items that the distance and display getters
     * read.
     */
    public ARSMPetEggConfigModel getPetEggConfig() {
        return globalConfig != null ? globalConfig.getPageShowSetting() : null;
    }


    //获得玩法一的具体配置
    public ARSMPetEggConfigItemModel getPlayMethodOneItem() {
        // getPetEggConfig is called twice, and each call reads globalConfig afresh.
        return getPetEggConfig() != null ? getPetEggConfig().getPlayMethod1() : null;
    }

    //获得玩法二的具体配置
    public ARSMPetEggConfigItemModel getPlayMethodTwoItem() {
        return getPetEggConfig() != null ? getPetEggConfig().getPlayMethod2() : null;
    }

    //获得 获得精灵距离
    public double getPickDistance() {
        // With type 1, a getDistance of "30" returns 30.0; a missing item or empty text falls back
        // to ArSeekmonstersSizes.baseSize. Integer.parseInt is not caught, so text such as "2.5"
        // throws.
        int control = getConfigType();
        if (1 == control) {
            if (getPlayMethodOneItem() != null) {
                if(!TextUtils.isEmpty(getPlayMethodOneItem().getGetDistance())){
                    return Integer.parseInt(getPlayMethodOneItem().getGetDistance());
                }
            }
        }else if (2 == control) {
            if (getPlayMethodTwoItem() != null) {
                if(!TextUtils.isEmpty(getPlayMethodTwoItem().getGetDistance())) {
                    return Integer.parseInt(getPlayMethodTwoItem().getGetDistance());
                }
            }
        }

        return ArSeekmonstersSizes.baseSize;
    }

    //获得 显示精灵距离
    public double getRadarDistance2() {
        // Same selection as getPickDistance, but it reads the radar distance and falls back to 0.
        int control = getConfigType();
        if (1 == control) {
            if (getPlayMethodOneItem() != null) {
                if(!TextUtils.isEmpty(getPlayMethodOneItem().getRadarDistance())) {
                    return Integer.parseInt(getPlayMethodOneItem().getRadarDistance());
                }
            }
        }else if (2 == control) {
            if (getPlayMethodTwoItem() != null) {
                if(!TextUtils.isEmpty(getPlayMethodTwoItem().getRadarDistance())) {
                    return Integer.parseInt(getPlayMethodTwoItem().getRadarDistance());
                }
            }
        }

        return 0;
    }

    //获得 捕捉精灵距离
    public double getCaptureDistance2() {
        // Same selection again, reading the capture distance; with no usable value it returns
        // 51.0.
        int control = getConfigType();
        if (1 == control) {
            if (getPlayMethodOneItem() != null) {
                if(!TextUtils.isEmpty(getPlayMethodOneItem().getCaptureDistance())) {
                    return Integer.parseInt(getPlayMethodOneItem().getCaptureDistance());
                }
            }
        }else if (2 == control) {
            if (getPlayMethodTwoItem() != null) {
                if(!TextUtils.isEmpty(getPlayMethodTwoItem().getCaptureDistance())) {
                    return Integer.parseInt(getPlayMethodTwoItem().getCaptureDistance());
                }
            }
        }

        return 51.0;
    }

    /**
     * 当前配置下精灵名字是否展示（配置类型为方式一）
     * @return true-展示
     */
    public boolean isNameShownInModeOne() {
        // True only when the type is 1 and play method one's showName is exactly "1"; "0", null or
        // any other text gives false.
        boolean isNameShown = false;
        int control = getConfigType();
        if (1 == control) {
            ARSMPetEggConfigItemModel petEggConfigItemModel = getPlayMethodOneItem();
            if (petEggConfigItemModel != null) {
                isNameShown = "1".equals(petEggConfigItemModel.getShowName());
            }
        }
        return isNameShown;
    }

    /**
     * 当前配置下精灵距离是否展示（配置类型为方式一）
     * @return true-展示
     */
    public boolean isDistanceShownInModeOne() {
        // True only when the type is 1 and play method one's showDistance is exactly "1".
        boolean isDisShown = false;
        if (1 == getConfigType()) {
            ARSMPetEggConfigItemModel petEggConfigItemModel = getPlayMethodOneItem();
            if (petEggConfigItemModel != null) {
                isDisShown = "1".equals(petEggConfigItemModel.getShowDistance());
            }
        }
        return isDisShown;
    }

    /**
     * 当前配置下精灵名字是否展示（配置类型为方式二）
     * @return true-展示
     */
    public boolean isNameShownInModeTwo() {
        // The mirror of isNameShownInModeOne: it requires type 2 and reads play method two.
        boolean isNameShown = false;
        int control = getConfigType();
        if (2 == control) {
            ARSMPetEggConfigItemModel petEggConfigItemModel = getPlayMethodTwoItem();
            if (petEggConfigItemModel != null) {
                isNameShown = "1".equals(petEggConfigItemModel.getShowName());
            }
        }
        return isNameShown;
    }

    /**
     * 当前配置下精灵距离是否展示（配置类型为方式二）
     * @return true-展示
     */
    public boolean isDistanceShownInModeTwo() {
        // The mirror of isDistanceShownInModeOne: it requires type 2 and reads play method two.
        boolean isDisShown = false;
        if (2 == getConfigType()) {
            ARSMPetEggConfigItemModel petEggConfigItemModel = getPlayMethodTwoItem();
            if (petEggConfigItemModel != null) {
                isDisShown = "1".equals(petEggConfigItemModel.getShowDistance());
            }
        }
        return isDisShown;
    }
    /**
     * 设置配置回调监听
     * @param configListener
     */
    public void setConfigListener(ConfigUpdateListener configListener) {
        // Only one listener is held, so each call replaces the previous one; passing null stops
        // notifications.
        this.configListener = configListener;
    }

    /**
     * 配置加载完成回调
     */
    public  interface ConfigUpdateListener {
        /**
         * Called from loadGlobalConfig's callback, and only after a successful response with data.
         */
        public abstract void onConfigUpdated();
    }
}
