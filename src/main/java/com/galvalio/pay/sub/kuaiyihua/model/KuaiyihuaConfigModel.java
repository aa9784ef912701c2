/*
 * Carries a response whose Data holds a member id, name, mobile number and a list of CodeDetailDto
 * groups, each with a style code, a style name and a list of CfgInfo id and name pairs. All three
 * classes are non-static inner classes, so each instance is bound to an enclosing
 * KuaiyihuaConfigModel instance.
 */
package com.galvalio.pay.sub.kuaiyihua.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class KuaiyihuaConfigModel extends Response<KuaiyihuaConfigModel.Data> {


    /**
     * As an inner class its constructor needs an outer KuaiyihuaConfigModel, and serializing it
     * also reaches that enclosing object.
     */
    public class CodeDetailDto implements Serializable {
        private String styleCode;//代码唯一标识
        private String styleName;//代码名称

        public String getStyleCode() {
            return styleCode;
        }

        public String getStyleName() {
            return styleName;
        }

        public List<CfgInfo> getListCode() {
            return listCode;
        }

        /**
         * The getter returns this list itself; null when a group has no entries.
         */
        private List<CfgInfo> listCode;//子集

    }

    public class CfgInfo implements Serializable {
        private String cfgId;//原因代码
        private String cfgName;

        public String getCfgId() {
            return cfgId;
        }

        public String getCfgName() {
            return cfgName;
        }
    }


    /**
     * Non-static, unlike the Data types in the other models, so it is created only through an
     * outer instance.
     */
    public class Data implements Serializable {
        private String memberId;//会员代码
        private String memberName;//会员姓名
        private String mobile;//手机号

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMobile() {
            return mobile;
        }

        public List<CodeDetailDto> getList() {
            return list;
        }

        private List<CodeDetailDto> list;
    }
}
