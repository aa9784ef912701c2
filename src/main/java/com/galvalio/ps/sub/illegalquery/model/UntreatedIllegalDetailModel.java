/*
 * One violation record from a lookup response, used both for unhandled violations and for penalty
 * lists. It holds place, time, ticket, points and fine text plus the fields needed when a ticket
 * is handled on the user's behalf, such as fees and whether the record can be processed or covered
 * by a package. Every value is a string with a getter and no setter, so flag fields such as status
 * or archive must be compared as text, not as numbers.
 */
package com.galvalio.ps.sub.illegalquery.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 违章查询--未处理违章记录详细信息 --违章数据Model
 */
public class UntreatedIllegalDetailModel implements BaseModel, Serializable {

    private String locationid;// 罚单ID号
    private String locationName;// 违章地点的中文
    /**
     * Its codes differ from status, where 0 means unhandled, so a check written for one of these
     * two fields cannot be reused on the other.
     */
    private String recordType;// 1:未处理；2：已处理
    private String location;// 违章地点-处罚罚表返回
    private String time;// 时间--处罚罚表返回

    private String count;// 扣分次数
    private String status;// 0-未处理，1-已处理 --处罚罚表返回
    private String department;// 处罚机关部门
    private String code;// 处罚罚单号
    private String reason;// 违章内容
    private String degree;// 扣分分值
    /**
     * Only the exact text "1" counts as archived; null, empty or any other value reads as not
     * archived.
     */
    private String archive;// 永久归档标志项-1:是 非1：否 --处罚罚表返回
    private String telephone;// 相关电话信息
    private String excutelocation;// 处罚执行的地点
    private String excutedepartment;// 处罚执行机构
    private String category;// 车辆类型
    private String latefine;// 滞纳金
    private String punishmentaccording;// 处罚依据
    private String illegalentry;// 违法代码--处罚罚表返回

    // 代办需要的属性
    private String dataSourceID;// 返回的罚单类型，代办时用到(二类、三类或二三类都支持)

    /**
     * The three fees are kept as text, so any sum of them must parse each first, and a fee the
     * response left out stays null.
     */
    private String poundage;// 快递费
    private String cooperPoundge;// 银联代收手续费
    private String activePoundge;// 活动代收手续费

    private String canProcess;// 是否可以办理
    private String canUsePackage;// 是否可以使用套餐办理
    private String secondaryUniqueCode;// 二级的唯一标识，用来存储该记录

    /**
     * Getters return the stored strings unchanged; none parse numbers or supply defaults, so null
     * reaches the caller for any field the response omitted.
     */
    public String getCount() {
        return count;
    }

    /**
     * GET 0-未处理，1-已处理
     */
    public String getStatus() {
        return status;
    }

    /**
     * GET 处罚机关部门
     */
    public String getDepartment() {
        return department;
    }

    /**
     * GET 处罚罚单号
     */
    public String getCode() {
        return code;
    }

    /**
     * GET 违章内容
     */
    public String getReason() {
        return reason;
    }

    /**
     * GET 扣分分值
     */
    public String getDegree() {
        return degree;
    }

    /**
     * GET 永久归档标志项，1:是 非1：否
     */
    public String getArchive() {
        return archive;
    }

    /**
     * GET 相关电话信息
     */
    public String getTelephone() {
        return telephone;
    }

    /**
     * GET 处罚执行的地点
     */
    public String getExcutelocation() {
        return excutelocation;
    }

    /**
     * GET 处罚执行机构
     */
    public String getExcutedepartment() {
        return excutedepartment;
    }

    /**
     * GET 车辆类型
     */
    public String getCategory() {
        return category;
    }

    /**
     * GET 滞纳金
     */
    public String getLatefine() {
        return latefine;
    }

    /**
     * GET 处罚依据
     */
    public String getPunishmentaccording() {
        return punishmentaccording;
    }

    /**
     * GET 违法代码
     */
    public String getIllegalentry() {
        return illegalentry;
    }

    /**
     * GET 罚单ID号
     */
    public String getLocationid() {
        return locationid;
    }

    /**
     * GET 直接给中文名
     */
    public String getLocationName() {
        return locationName;
    }

    public String getDataSourceID() {
        return dataSourceID;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getPoundage() {
        return poundage;
    }

    public String getCooperPoundge() {
        return cooperPoundge;
    }

    public String getActivePoundge() {
        return activePoundge;
    }

    /**
     * GET 是否可以办理--罚单的处理
     */
    public String getCanProcess() {
        return canProcess;
    }

    public String getCanUsePackage() {
        return canUsePackage;
    }

    public String getSecondaryUniqueCode() {
        return secondaryUniqueCode;
    }

    /**
     * Location and time are passed on as received; nothing here formats the time text.
     */
    public String getLocation() {
        return location;
    }

    public String getTime() {
        return time;
    }

}
