/*
 * Describes the calling client with a numeric platform type from ClientType, its IP address and
 * its app version.
 */
package com.galvalio.o2o.business.trainticket.model.vo;

/**
 * ClientInfo
 * 
 */
public class VOClientInfo {

    // 客户端类型，1=web，2=IOS，3=Android, 4=m站 默认类型是Android
    public int clientType;

    // 客户端IP地址
    public String ipAddr;
    // 客户端版本
    public String clientVersion;

    public interface ClientType {
        /**
         * 客户端类型，1=web
         */
        int WEB = 1;
        /**
         * 客户端类型，2=IOS
         */
        int IOS = 2;
        /**
         * 客户端类型，3=Android
         */
        int ANDORID = 3;

        /**
         * 客户端类型，4=m站
         */
        int M_ZHAN = 4;
    }

    /**
     * A new instance reports ANDORID (3) until clientType is assigned, so an unset type reads as
     * Android.
     */
    public VOClientInfo() {
        super();
        this.clientType = ClientType.ANDORID;
    }

}
