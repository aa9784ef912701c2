package com.galvalio.o2o.business.queue.type;

public enum QueueState {
    OCCUPY_0, //占位0
    GETTING_NUMBER, //排队中
    SUCCESS_STATE_ONE, //出号成功
    GET_NUMBER_FAILED, //取号失败
    CALLING, //叫号中
    REPAST, //就餐中
    OVERNUMBER, //过号
    CANCELED, //已取消
    OCCUPY_2, 
    OCCUPY_3, 
    OCCUPY_4,
    SUCCESS_STATE_TWO; 
}
