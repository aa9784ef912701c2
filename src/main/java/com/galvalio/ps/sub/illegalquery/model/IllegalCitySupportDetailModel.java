package com.galvalio.ps.sub.illegalquery.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 支持违章查询的城市----model
 */
public class IllegalCitySupportDetailModel implements BaseModel, Serializable {
    /**
     * All ids, lengths and flags here are strings, so callers must parse them before comparing
     * numerically.
     */
    private String cityID;// 城市ID
    private String cityName;// 城市名字
    private String name;// 城市名字（把市),该市所以字段

    private String carNumberPrefix;// 车牌前缀
    /**
     * Each ...Len field is a count of characters, for example how many trailing chars of the frame
     * number a city requires.
     */
    private String carCodeLen;// 车架后N位
    private String carEngineLen;// 发动机号后N位
    private String carOwnerLen;// 车辆所有人的前N位
    /**
     * A flag held as the string "1" or "0", so compare it as text, not as a boolean.
     */
    private String proxyEnable;// 是否支持代办 - 1支持，0不支持

    private String xingShiZhengHaoLen;// 个人驾驶证后N位--行驶证号
    private String tiaoXingMaLen;// 个人驾驶证后N位--档案编号
    private String ownerCardLen;// 个人身份证后N位
    private String majorViolation;// 大型车，如何查？--大型车辆的处理
    private String jashiZhengHaoLen;// 驾驶证号后N位 --驾驶证号
    /**
     * Only getters are declared, so nothing in this class assigns these fields after construction.
     */
    private String drivingLicense;// 驾驶证上大型车的后N个字母--资格证书
    // 个人驾驶证后N位 --档案编号
    private String danganBianHaoLen;
    // 个人车辆证后N位 --车辆证书
    private String cheliangZhengShuLen;

    /**
     * GET 城市ID
     */
    public String getCityID() {
        return cityID;
    }

    /**
     * GET 城市名字
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * GET 城市名字（把市)
     */
    public String getName() {
        return name;
    }

    /**
     * GET 车牌前缀
     */

    public String getCarNumberPrefix() {
        return carNumberPrefix;
    }

    /**
     * GET 车架后N位
     */
    public String getCarCodeLen() {
        return carCodeLen;
    }

    /**
     * GET 发动机号后N位
     */
    public String getCarEngineLen() {
        return carEngineLen;
    }

    /**
     * GET 车辆所有人的前N位
     */
    public String getCarOwnerLen() {
        return carOwnerLen;
    }

    /**
     * GET 是否支持代办 - 1支持，0不支持
     */
    public String getProxyEnable() {
        return proxyEnable;
    }

    /**
     * GET 个人驾驶证后N位
     */
    public String getXingShiZhengHaoLen() {
        return xingShiZhengHaoLen;
    }

    /**
     * GET 个人驾驶证后N位
     */
    public String getTiaoXingMaLen() {
        return tiaoXingMaLen;
    }

    /**
     * GET 个人身份证后N位
     */
    public String getOwnerCardLen() {
        return ownerCardLen;
    }

    /**
     * GET 大型车，如何查？
     */
    public String getMajorViolation() {
        return majorViolation;
    }

    /**
     * GET 驾驶证号后N位
     */
    public String getJashiZhengHaoLen() {
        return jashiZhengHaoLen;
    }

    /**
     * GET 驾驶证上大型车的后N个字母
     */
    public String getDrivingLicense() {
        return drivingLicense;
    }

    /**
     * GET 个人驾驶证后N位
     */
    public String getDanganBianHaoLen() {
        return danganBianHaoLen;
    }

    /**
     * GET 个人车辆证后N位
     */
    public String getCheliangZhengShuLen() {
        return cheliangZhengShuLen;
    }

}
