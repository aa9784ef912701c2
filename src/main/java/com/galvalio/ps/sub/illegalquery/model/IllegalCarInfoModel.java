/*
 * One page of the car pager: either a saved car with its plate, city short name and frame number,
 * or, when the add-car flag is set, the trailing add page. IllegalCarPagerController builds these
 * from car records, IllegalCarInfoBinder reads them to choose which views to show, and
 * IllegalCarInfoClickListener reads the flag to choose the screen to open.
 */
package com.galvalio.ps.sub.illegalquery.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 违章查询--车辆基本信息数据Model
 */
public class IllegalCarInfoModel implements BaseModel, Serializable
{
    /**
     * IllegalCarInfoBinder splits this after its first character, so a car page needs a plate of
     * at least one character.
     */
    private String carName;// 车牌号
    private String carCode;// 城市简称 补充违章查询能用到的属性
    private String carDriveNumber;// 车架号 补充违章查询能用到的属性

    /**
     * Only loadCars sets this, and only on the add page; on that model the plate fields stay null.
     */
    private boolean isAddCarView;

    private String illegalNumber;// 新增违章次数

    private String marking;// 新增扣分

    private String fines;// 新增罚款

    /**
     * For the add page, loadCars stores carCount + 1 here, so with 3 cars it is 4, and the binder
     * formats that number into the add-car tip.
     */
    private int pageSize;// 当前页是第几页

    /**
     * GET 车牌号
     */
    public String getCarName()
    {
        return carName;
    }

    /**
     * SET 车牌号
     */
    public void setCarName(String carName)
    {
        this.carName = carName;
    }

    /**
     * GET 城市简称
     */
    public String getCarCode()
    {
        return carCode;
    }

    /**
     * SET 城市简称
     */
    public void setCarCode(String carCode)
    {
        this.carCode = carCode;
    }

    /**
     * GET 车架号
     */
    public String getCarDriveNumber()
    {
        return carDriveNumber;
    }

    /**
     * SET 车架号
     */
    public void setCarDriveNumber(String carDriveNumber)
    {
        this.carDriveNumber = carDriveNumber;
    }

    /**
     * GET 新增违章次数
     */
    public String getIllegalNumber()
    {
        return illegalNumber;
    }

    /**
     * SET 新增违章次数
     */
    public void setIllegalNumber(String illegalNumber)
    {
        this.illegalNumber = illegalNumber;
    }

    /**
     * GET 新增扣分
     */
    public String getMarking()
    {
        return marking;
    }

    /**
     * SET 新增扣分
     */
    public void setMarking(String marking)
    {
        this.marking = marking;
    }

    /**
     * GET 新增罚款
     */
    public String getFines()
    {
        return fines;
    }

    /**
     * SET 新增罚款
     */
    public void setFines(String fines)
    {
        this.fines = fines;
    }

    /**
     * GET 当前页是第几页
     */
    public int getPageSize()
    {
        return pageSize;
    }

    /**
     * SET 当前页是第几页
     */
    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    /**
     * GET 添加车辆页面标示
     */
    public boolean isAddCarView()
    {
        return isAddCarView;
    }

    /**
     * SET 添加车辆页面标示
     */
    public void setAddCarView(boolean isAddCarView)
    {
        this.isAddCarView = isAddCarView;
    }

}
