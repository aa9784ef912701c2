/*
 * Nests two levels: data holds an int accountIsMerger and an AccountInfo record whose fields are
 * all public except PWID, which is read only through a null-guarding getter.
 */
package com.galvalio.o2o.business.profile.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 账户合并model
 */
public class ConsolidatedModel extends BaseErrorModel implements BaseModel, Serializable {

    private ConsolidatedDataModel data;

    public ConsolidatedDataModel getData() {
        return data;
    }

    public static class ConsolidatedDataModel implements BaseModel, Serializable {
        public AccountInfo accountInfo;
        // 账户合并标识
        public int accountIsMerger;
    }

    /**
     * AccountInfo is an inner, not static, class, so each instance is tied to an enclosing
     * ConsolidatedModel; its public fields are read directly rather than through getters.
     */
    public class AccountInfo implements BaseModel, Serializable {
        //账户id
        private String PWID;
        // 0:未冻结 1：冻结
        public int PWIDStatus;
        // 账户类型
        public String PWIDType;
        // 是否设置支付密码 0:未设置 1：已设置
        public int isSetPayPwd;
        // 账户手机号码
        public String mobile;
        // 账户名称
        public String name;
        // 账户渠道
        public String sysFrom;
        // 实名认证等级
        public String realNameLevel;
        // 实名认证时间（13位时间戳）
        public long rnlUpdateTime;
        // 证件类型
        public int idType;
        // 证件号
        public String idNumber;

        public String getPWID() {
            // TextUtils.isEmpty is true for both null and zero-length strings, so either case
            // returns an empty string and callers never receive null.
            return TextUtils.isEmpty(PWID) ? "" : PWID;
        }
    }
}
