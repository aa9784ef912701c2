/*
 * Models the result of taking a member card from the brand home: a top-level int status and
 * message, and data holding a login token, puid, uid, bizId and bizType as strings. Like
 * BrandDetailsMemberCardResultModel, it declares status and message itself instead of extending
 * BaseErrorModel, and nothing in it can change after filling.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 品牌首页 -> 点击会员领卡 -> 返回的实体
 */
public class BrandHomeGetMemberCardResultModel implements BaseModel,Serializable {

    private int status;
    private String message;
    /**
     * Null when the response carries no data, so check it before reading the token or ids.
     */
    private GetMemberCardResultModel data;

    public GetMemberCardResultModel getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public static class GetMemberCardResultModel implements BaseModel,Serializable {

        private String loginToken;
        private String puid;
        private String uid;
        private String bizId;
        private String bizType;

        public String getBizId() {
            return bizId;
        }

        public String getBizType() {
            return bizType;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public String getPuid() {
            return puid;
        }

        public String getUid() {
            return uid;
        }

    }
}
