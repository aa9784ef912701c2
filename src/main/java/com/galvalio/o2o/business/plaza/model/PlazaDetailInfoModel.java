/*
 * Holds the descriptive data of one plaza: identity, region, position fields (floor, angle,
 * latitude, longitude and x/y coordinates), contact and version strings, and a set of integer
 * feature flags. No method assigns any field, so each getter returns whatever value was stored by
 * other means, or the Java default (null, 0 or 0.0) when none was. Feature flags are kept as ints,
 * and several are also exposed as booleans through is-methods that treat exactly 1 as supported
 * and any other value as unsupported. Serializable lets an instance be written and restored as a
 * whole.
 */
package com.galvalio.o2o.business.plaza.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class PlazaDetailInfoModel implements BaseModel, Serializable
{

    private String address;
    private String arIntegratorId;
    private String baseUrl;
    /**
     * Kept as a raw int with only a plain getter; unlike the support flags, it has no boolean view
     * here.
     */
    private int beaconDeployer;
    private String buildId;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    private String plazaId;
    private String plazaInitials;
    private String plazaName;
    private String plazaPics;
    private String plazaPinyin;
    private double poiAngleNorth;
    private String poiFloor;
    private double poiLat;
    private double poiLong;
    private String poiPlazaId;
    private String poiPlazaName;
    private String poiPlazaSerious;
    private double poiXCoord;
    private double poiYCoord;
    private String provinceId;
    private String provinceName;
    private String servicePhone;
    private String shortName;
    private String status;
    /**
     * The feature flags from here on follow one convention: the value 1 means supported, and any
     * other value, including the default 0, means not supported.
     */
    private int supportAr;
    
    private int supportBeacon;
    private int supportCatering;
    private int supportCinema;
    private int supportFindCar;
    private int supportMember;
    private int supportParkingReserve;

    private int supportShopping;
    private int supportSmartQueue;
    private int supportWifi;
    private String updateTime;
    private String version;

    private String zipCode;
    
    private int supportSign; //是否支持积分签到

    private int memberCardIsReg; //是否注册会员
    
    private String bizId;
    
    private String signActId; //签到活动的activityId
    
    private int moreCoupon; //是否有更多优惠券
    
    /**
     * These two are separate from poiLat and poiLong; nothing in this class derives one pair from
     * the other, so each pair holds only what was stored in it.
     */
    private double longitude;
    private double latitude;
    
    public int getBeaconDeployer()
    {
        return beaconDeployer;
    }

    public String getAddress()
    {
        return address;
    }

    public String getArIntegratorId()
    {
        return arIntegratorId;
    }

    public String getBuildId()
    {
        return buildId;
    }

    public String getCityId()
    {
        return cityId;
    }

    public String getCityName()
    {
        return cityName;
    }

    public String getCountyId()
    {
        return countyId;
    }

    public String getCountyName()
    {
        return countyName;
    }

    public String getPlazaId()
    {
        return plazaId;
    }

    public String getPlazaInitials()
    {
        return plazaInitials;
    }

    public String getPlazaName()
    {
        return plazaName;
    }

    public String getPlazaPics()
    {
        return plazaPics;
    }

    public String getPlazaPinyin()
    {
        return plazaPinyin;
    }

    public double getPoiAngleNorth()
    {
        return poiAngleNorth;
    }

    public String getPoiFloor()
    {
        return poiFloor;
    }

    public double getPoiLat()
    {
        return poiLat;
    }

    public double getPoiLong()
    {
        return poiLong;
    }

    public String getPoiPlazaId()
    {
        return poiPlazaId;
    }

    public String getPoiPlazaName()
    {
        return poiPlazaName;
    }

    public String getPoiPlazaSerious()
    {
        return poiPlazaSerious;
    }

    public double getPoiXCoord()
    {
        return poiXCoord;
    }

    public double getPoiYCoord()
    {
        return poiYCoord;
    }

    public String getProvinceId()
    {
        return provinceId;
    }

    public String getProvinceName()
    {
        return provinceName;
    }

    public String getServicePhone()
    {
        return servicePhone;
    }

    public String getShortName()
    {
        return shortName;
    }
    
    /**
     * Returns true only when supportAr is exactly 1; a stored 2 or -1, for example, yields false
     * just like 0.
     */
    public boolean isSupportAr()
    {
        return(1 == supportAr?  true: false);
    }

    public boolean isSupportFindCar()
    {
        return (1 == supportFindCar ? true : false);
    }

    public boolean isSupportParkingReserve()
    {
        return (1 == supportParkingReserve ? true : false);
    }

    public boolean isSupportSmartQueue()
    {
        return (1 == supportSmartQueue ? true : false);
    }

    public boolean isSupportWifi()
    {
        return (1==supportWifi? true:false);
    }

    public boolean isSupportBeacon()
    {
        return (1==supportBeacon? true:false);
    }

    public boolean isSupportMember()
    {
        return (1==supportMember? true:false);
    }

    public boolean isSupportSign()
    {
        return (1==supportSign? true:false);
    }
    
    /**
     * Reads the supportCinema field despite the method name, so it agrees with getSupportCinema: a
     * stored 1 gives true and anything else gives false.
     */
    public boolean isSupportFilm()
    {
        return (1==supportCinema? true:false);
    }

    public boolean isSupportShopping()
    {
        return (1==supportShopping? true:false);
    }

    public boolean isSupportCatering()
    {
        return (1==supportCatering? true:false);
    }

    public String getUpdateTime()
    {
        return updateTime;
    }

    public String getVersion()
    {
        return version;
    }

    public String getZipCode()
    {
        return zipCode;
    }

    /**
     * Raw int counterparts of some boolean flags. Callers that need to tell values other than 0
     * and 1 apart must use these, because the is-methods collapse every value but 1 to false.
     */
    public int getSupportCinema()
    {
        return supportCinema;
    }

    public int getSupportWifi()
    {
        return supportWifi;
    }

    public int getSupportSmartQueue()
    {
        return supportSmartQueue;
    }

    public int getSupportParkingReserve()
    {
        return supportParkingReserve;
    }

    public int getSupportMember()
    {
        return supportMember;
    }

    public int getSupportSign()
    {
        return supportSign;
    }
    
    /**
     * Returned as the stored int with no boolean view, so callers decide how to read it.
     */
    public int getMemberCardIsReg()
    {
        return memberCardIsReg;
    }
    
    public String getBizId()
    {
        return bizId;
    }

    public String getSignActId()
    {
        return signActId;
    }
	
	public String getBaseUrl() {
        return baseUrl;
    }
    
    /**
     * Returned as the stored int without the 1-means-true conversion the is-methods apply.
     */
    public int getMoreCoupon()
    {
        return moreCoupon;
    }
	
	/**
	 * 获取Double类型的经度
	 * @return 经度
	 */
	public double getLongitude() {
		return longitude;
	}
	
	/**
	 * 获取Double类型的纬度
	 * @return 纬度
	 */
	public double getLatitude() {
		return latitude;
	}
}
