/*
 * Holds the single data-mining manager, created eagerly with the class. Its fields fetch the
 * sampling parameter, beacon buffer and online config singletons, so loading this class also
 * builds them. It records which user the samples belong to, and a switch to a different user
 * flushes the buffer before userInfo is replaced.
 */
package com.galvalio.indoorlocation.datamining;

import com.galvalio.indoorlocation.datamining.model.IndoorLocationDMReportUserInfo;

/**
 * 指纹采样manager (单例)
 */
public class DataMiningManager {

    private static final DataMiningManager instance = new DataMiningManager();
    private IndoorLocationDMReportUserInfo userInfo;
    private final SampleParams samplingParams = SampleParams.getInstance();
    private final BeaconBuffer beaconBuffer = BeaconBuffer.getInstance();
    private final OnlineConfigManager onlineConfig = OnlineConfigManager.getInstance();
    
    private DataMiningManager() {}

    public static DataMiningManager getInstance() {
        return instance;
    }

    /**
     * 初始化标记了给采样提供的信息<br/>
     * @param reportUserInfo 要标识的用户信息
     */
    public void setUserInfo(IndoorLocationDMReportUserInfo reportUserInfo) {
        // The first call only stores the info. A later call that is equal under
        // IndoorLocationDMReportUserInfo.equals changes nothing, and only a different user
        // triggers the flush.
        if(userInfo == null) {
            userInfo = reportUserInfo;
        }else if(!userInfo.equals(reportUserInfo)){
            beaconBuffer.flush();
            userInfo = reportUserInfo;
        }
    }
}
