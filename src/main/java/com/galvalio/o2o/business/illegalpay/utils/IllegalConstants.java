package com.galvalio.o2o.business.illegalpay.utils;

public class IllegalConstants {

    /**
     * 违章类型，已处理， 未处理， 无法处理
     */
    public enum ProcessStateEnum {
        /** 已处理 */
        PROCESSED,/** 未处理 */
        UNPROCESSED,/** 无法处理 */
        CANTPROCESSED
    }
}
