package com.galvalio.o2o.business.trainticket.model.vo;

/**
 * 余票查询参数
 * 
 */
public class VOTrainTicketCheck {
    /**
     * 出发站
     */
    public String from_station;
    /**
     * 到达站
     */
    public String to_station;
    /**
     * 出发日期
     */
    public String train_date;
    /**
     * 车次编码
     */
    public String train_code;
    /**
     * 座位类型
     */
    public String zwtype;

}
