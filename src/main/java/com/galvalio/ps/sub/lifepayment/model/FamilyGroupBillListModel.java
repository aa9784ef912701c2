package com.galvalio.ps.sub.lifepayment.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 家庭账单列表 接口: the family groups of the user, each with its bills.
 */
public class FamilyGroupBillListModel extends Response<List<FamilyGroupBillListModel.Data>> {

    /**
     * One family group.
     */
    public static class Data implements Serializable {

        private static final long serialVersionUID = 1L;

        private String groupId;
        private String groupName;
        private String address;
        private String remark;
        private String cityCode;
        private String cityName;
        private ArrayList<FamilyBillModel> billList;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public ArrayList<FamilyBillModel> getBillList() {
            return billList;
        }

        /**
         * A copy of this group with the same fields but no bills.
         */
        public Data createSelfWithoutBills() {
            Data copy = new Data();
            copy.groupId = groupId;
            copy.groupName = groupName;
            copy.address = address;
            copy.remark = remark;
            copy.cityCode = cityCode;
            copy.cityName = cityName;
            return copy;
        }
    }

    /**
     * One bill account of a group. billType 1 is water, 2 electricity, 3 gas.
     */
    public static class FamilyBillModel implements Serializable {

        private static final long serialVersionUID = 1L;

        /** 账单条目id */
        private String id;
        /** 账单key */
        private String billKey;
        private String billType;
        /** 机构号 */
        private String orgCode;
        /** 机构名 */
        private String orgName;
        /** 用户所在城市 */
        private String ownCityId;
        private String groupId;
        private String groupName;

        public String getId() {
            return id;
        }

        public String getBillKey() {
            return billKey;
        }

        public String getBillType() {
            return billType;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getOwnCityId() {
            return ownCityId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
