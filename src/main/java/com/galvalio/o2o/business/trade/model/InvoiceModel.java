package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 发票信息
 */
public class InvoiceModel implements BaseModel, Serializable {

    /**
     * Every field, this flag included, is a public String with no checks or defaults.
     */
    public String invoiceFlag; // 是否需要发票

    public String headerType; // 发票抬头类型

    public String header; // 发票抬头

    public String regTel; // 注册电话

    public String regAddress; // 注册地址

    public String invoiceType; // 发票类型

    public String content; // 发票内容

    /**
     * The invoice id and the user id are separate strings; neither is derived from the other.
     */
    public String id; // 发票id

    public String userId; // 用户id

    public String bank; // 开户银行

    public String bankAccount; // 银行账户

    public String remark; // 备注信息

    public String taxpayerNo; // 纳税人识别码

}
