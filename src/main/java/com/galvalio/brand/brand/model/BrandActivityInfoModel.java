/*
 * Holds a map from tag-name keys to processor descriptions, each giving a class name, creator,
 * required and optional parameters, and tag info. Unlike most models here, it neither extends
 * BaseErrorModel nor implements BaseModel. Every field has both a getter and a setter, so it can
 * be filled field by field.
 */
package com.galvalio.brand.brand.model;

import java.io.Serializable;
import java.util.Map;

public class BrandActivityInfoModel implements Serializable {
    /**
     * Keyed by a String; the same name may also appear in each value's tagName field, but nothing
     * here keeps the two in step.
     */
    private Map<String, ProcessorInfoData> tagNameMap; // 接口返回的tagName列表

    public Map<String, ProcessorInfoData> getTagNameMap() {
        return tagNameMap;
    }

    public void setTagNameMap(Map<String, ProcessorInfoData> tagNameMap) {
        this.tagNameMap = tagNameMap;
    }

    /**
     * Required and optional parameters are each kept as a single raw String; any splitting into
     * separate names is left to the caller.
     */
    public static class ProcessorInfoData implements Serializable {
        private String className; //类名
        private String creator;   //创建者
        private String optionnalParameters; //可选参数
        private String requiredParameters; //必选参数
        private String tagInfo; //权限信息
        private String tagName; //业务类型名称

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getOptionnalParameters() {
            return optionnalParameters;
        }

        public void setOptionnalParameters(String optionnalParameters) {
            this.optionnalParameters = optionnalParameters;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getRequiredParameters() {
            return requiredParameters;
        }

        public void setRequiredParameters(String requiredParameters) {
            this.requiredParameters = requiredParameters;
        }

        public String getTagInfo() {
            return tagInfo;
        }

        public void setTagInfo(String tagInfo) {
            this.tagInfo = tagInfo;
        }
    }
}
