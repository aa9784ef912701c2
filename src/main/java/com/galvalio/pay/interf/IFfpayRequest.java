package com.galvalio.pay.interf;

import java.io.Serializable;

/**
 * 产品系统公共标签接口
 */
public interface IFfpayRequest extends Serializable {

}
