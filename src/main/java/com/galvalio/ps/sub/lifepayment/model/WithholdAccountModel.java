/*
 * Response wrapper whose payload is a list of withholding account records (Data), plus a second
 * bean, BillModel, and two static converters between them. covertAccountModelToBillModel copies
 * each Data field into a new BillModel, often under a different name, and sets ofpayCardnum and
 * ofpayCounts to fixed strings; covertAccountListToBillList applies it to every element in order.
 * Both nested classes implement Serializable, so any field added to them must be serializable as
 * well.
 */
package com.galvalio.ps.sub.lifepayment.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WithholdAccountModel extends Response<List<WithholdAccountModel.Data>>{

    /**
     * Account record as delivered in the response; covertAccountModelToBillModel turns one
     * instance into one BillModel and reads every field here except groupName.
     */
    public static class Data implements Serializable{
        
        /** 账单key */ 
        private String billKey;
        
        /**
         * Copied unchanged to BillModel.billType by the converter.
         */
        private String billType;
        /**
         * Copied to BillModel.supplier, not to a field of the same name.
         */
        private String supplyId;
        
        /** 机构号 */
        private String orgCode;
        
        /** 机构名*/
        private String orgName;
        
        /** 用户所在城市 */
        private String ownCityId;
        /**
         * Copied to BillModel.ofpayProvId, while provinceName goes to ofpayProvName.
         */
        private String provinceId;
        private String provinceName;
        /**
         * The third-party city id and name become BillModel.cityCode and cityName.
         */
        private String thirdCityId;
        private String thirdCityName;
        private String barcode;
        /**
         * Becomes BillModel.payType, passed through as the raw string with no conversion.
         */
        private String isadvance;
        private String goodsCode;
        /**
         * Not carried into BillModel, so it is lost after conversion.
         */
        private String groupName;
        
        
        public String getBillType() {
            return billType;
        }
        public void setBillType(String billType) {
            this.billType = billType;
        }
        
        public String getBillKey() {
            return billKey;
        }
        public void setBillKey(String billKey) {
            this.billKey = billKey;
        }
        public String getOrgCode() {
            return orgCode;
        }
        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }
        public String getOrgName() {
            return orgName;
        }
        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
        public String getOwnCityId() {
            return ownCityId;
        }
        public void setOwnCityId(String ownCityId) {
            this.ownCityId = ownCityId;
        }
        public String getProvinceId() {
            return provinceId;
        }
        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }
        public String getProvinceName() {
            return provinceName;
        }
        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
        public String getThirdCityId() {
            return thirdCityId;
        }
        public void setThirdCityId(String thirdCityId) {
            this.thirdCityId = thirdCityId;
        }
        public String getBarcode() {
            return barcode;
        }
        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }
        public String getIsadvance() {
            return isadvance;
        }
        public void setIsadvance(String isadvance) {
            this.isadvance = isadvance;
        }
        public String getGoodsCode() {
            return goodsCode;
        }
        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }
        public String getThirdCityName() {
            return thirdCityName;
        }
        public void setThirdCityName(String thirdCityName) {
            this.thirdCityName = thirdCityName;
        }
        public String getGroupName() {
            return groupName;
        }
        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
        public String getSupplyId() {
            return supplyId;
        }
        public void setSupplyId(String supplyId) {
            this.supplyId = supplyId;
        }
    }
    /**
     * Flattened bill bean with no constructor logic, so every field is null until set; in this
     * file only covertAccountModelToBillModel fills it.
     */
    public static class BillModel implements Serializable {
       
        private String billType;
        /**
         * These three ofpay fields are filled from Data.provinceId, Data.barcode and
         * Data.goodsCode respectively by the converter.
         */
        private String ofpayProvId;
        private String ofpayPayModeId;
        private String ofpayCardId;
        private String ofpayCardnum;
        private String ofpayCounts;
        
        /** 缴费机构名称 */
        private String billUnit;
        
        /** 第三方供应商ID*/
        private String supplier;
        
        /** 查费城市编号（第三方） */
        private String cityCode;
        
        /** 查费城市名称 （第三方） */
        private String cityName;
        
        /**
         * Copied directly from Data.ownCityId under the same name.
         */
        private String ownCityId;
        
        /** 缴费网点code， 机构号 */
        private String projectCode;
        
        /** 缴费类型 */
        private String payType;
        
        /** 账单key */ 
        private String billKey;
        
        public String getBillKey() {
            return billKey;
        }
        public void setBillKey(String billKey) {
            this.billKey = billKey;
        }
        public String getProjectCode() {
            return projectCode;
        }
        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }
        public String getOwnCityId() {
            return ownCityId;
        }
        public void setOwnCityId(String ownCityId) {
            this.ownCityId = ownCityId;
        }
        public String getPayType() {
            return payType;
        }
        public void setPayType(String payType) {
            this.payType = payType;
        }
        public String getBillUnit() {
            return billUnit;
        }
        public void setBillUnit(String billUnit) {
            this.billUnit = billUnit;
        }
        public String getSupplier() {
            return supplier;
        }
        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }
        public String getCityCode() {
            return cityCode;
        }
        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }
        public String getCityName() {
            return cityName;
        }
        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
        public String getBillType() {
            return billType;
        }
        public void setBillType(String billType) {
            this.billType = billType;
        }
        public String getOfpayProvId() {
            return ofpayProvId;
        }
        public void setOfpayProvId(String ofpayProvId) {
            this.ofpayProvId = ofpayProvId;
        }
        public String getOfpayPayModeId() {
            return ofpayPayModeId;
        }
        public void setOfpayPayModeId(String ofpayPayModeId) {
            this.ofpayPayModeId = ofpayPayModeId;
        }
        public String getOfpayCardId() {
            return ofpayCardId;
        }
        public void setOfpayCardId(String ofpayCardId) {
            this.ofpayCardId = ofpayCardId;
        }
        public String getOfpayCardnum() {
            return ofpayCardnum;
        }
        public void setOfpayCardnum(String ofpayCardnum) {
            this.ofpayCardnum = ofpayCardnum;
        }
        public String getOfpayProvName() {
            return ofpayProvName;
        }
        public void setOfpayProvName(String ofpayProvName) {
            this.ofpayProvName = ofpayProvName;
        }
        /**
         * Declared after its accessors, which does not affect them; the converter fills it from
         * Data.provinceName.
         */
        private String ofpayProvName;
    
        public String getOfpayCounts() {
            return ofpayCounts;
        }
        public void setOfpayCounts(String ofpayCounts) {
            this.ofpayCounts = ofpayCounts;
        }
    }

    /**
     * Builds a fresh BillModel from one Data record by renaming fields, e.g. orgName becomes
     * billUnit and orgCode becomes projectCode; null field values are copied as null, and a null
     * data argument throws NullPointerException at the first getter call.
     */
    public static BillModel covertAccountModelToBillModel(Data data){
        BillModel model = new BillModel();
        model.setBillKey(data.getBillKey());
        model.setBillType(data.getBillType());
        model.setBillUnit(data.getOrgName());
        model.setCityCode(data.getThirdCityId());
        model.setCityName(data.getThirdCityName());
        model.setProjectCode(data.getOrgCode());
        model.setSupplier(data.getSupplyId());
        model.setPayType(data.getIsadvance());
        model.setOwnCityId(data.getOwnCityId());
        model.setOfpayCardId(data.getGoodsCode());
        // Neither value comes from data, so every converted model gets ofpayCardnum "1" and
        // ofpayCounts "0" whatever the record holds.
        model.setOfpayCardnum("1");
        model.setOfpayCounts("0");
        model.setOfpayPayModeId(data.getBarcode());
        model.setOfpayProvId(data.getProvinceId());
        model.setOfpayProvName(data.getProvinceName());
        return model;
    }
    /**
     * Converts each record in input order, so a list of two Data entries yields a two-element
     * ArrayList whose entry i comes from input entry i; a null or empty input returns null rather
     * than an empty list, so callers must null-check the result, and a null element throws
     * NullPointerException.
     */
    public static List<BillModel> covertAccountListToBillList(List<Data> list){
        List<BillModel> modelList = null;
        // The size check sends empty input down the same null-returning path as a null list.
        if(list != null && list.size() > 0){
            modelList = new ArrayList<BillModel>();
            for(Data data : list){
                
                modelList.add(covertAccountModelToBillModel(data));
            }
        }
        return modelList;
    }
}
