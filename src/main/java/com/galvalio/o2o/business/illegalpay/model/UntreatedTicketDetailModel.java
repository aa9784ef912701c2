/*
 * Detail record for one list entry: twenty-six private fields read through getters only, plus one
 * public boolean isSeleted that other code sets and reads directly. That flag starts false and is
 * the only state this class lets other code change, so per-entry marking lives there while the
 * other values stay as filled in.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 *@category 待处理罚单列表
 */
public class UntreatedTicketDetailModel implements BaseModel,Serializable{
	
	//数量
	private int count;
	//是否选中
	public boolean isSeleted;
	//状态
	private String status;
	private String department;
	//违章代码
	private String code;
	private String reason;
	/**
	 * An int here, while ProcessedTicketResultModel keeps a field of the same name as a String, so
	 * moving a value between them needs String.valueOf or Integer.parseInt.
	 */
	private int degree;
	private String archive;
	private String telephone;
	private String excutelocation;
	private String excutedepartment;
	//违章种类
	private String category;
	//滞纳金
	private String latefine;
	private String punishmentaccording;
	private String illegalentry;
	private String locationid;
	private String locationName;
	//数据来源Id
	private String dataSourceID;
	//记录种类
	private String recordType;
	//手续费
	private String poundage;
	/**
	 * An int beside the String poundage and activePoundge, so adding them needs parsing, e.g. 10 +
	 * Integer.parseInt("5") gives 15; it reads 0 when unset.
	 */
	private int cooperPoundge;
	//活动手续费
	private String activePoundge;
	//是否允许处理
	private String canProcess;
	/**
	 * Text like canProcess, so any yes/no test on it compares strings; null means unset.
	 */
	private String canUsePackage;
	//二级唯一标示码
	private String secondaryUniqueCode;
	//地点信息
	private String location;
	//时间信息
	private String time;
	
	
	/**
	 * Returns 0 if never set, which cannot be told apart from a real zero.
	 */
	public int getCount() {
		return count;
	}
	public String getStatus() {
		return status;
	}
	public String getDepartment() {
		return department;
	}
	public String getCode() {
		return code;
	}
	public String getReason() {
		return reason;
	}
	public int getDegree() {
		return degree;
	}
	public String getArchive() {
		return archive;
	}
	public String getTelephone() {
		return telephone;
	}
	public String getExcutelocation() {
		return excutelocation;
	}
	public String getExcutedepartment() {
		return excutedepartment;
	}
	public String getCategory() {
		return category;
	}
	public String getLatefine() {
		return latefine;
	}
	public String getPunishmentaccording() {
		return punishmentaccording;
	}
	public String getIllegalentry() {
		return illegalentry;
	}
	public String getLocationid() {
		return locationid;
	}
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
	public int getCooperPoundge() {
		return cooperPoundge;
	}
	public String getActivePoundge() {
		return activePoundge;
	}
	public String getCanProcess() {
		return canProcess;
	}
	public String getCanUsePackage() {
		return canUsePackage;
	}
	public String getSecondaryUniqueCode() {
		return secondaryUniqueCode;
	}
	public String getLocation() {
		return location;
	}
	public String getTime() {
		return time;
	}
	
}
