/*
 * Lists the screens of a bank card binding and pay password flow as enum constants, which can be
 * passed around as Serializable values.
 */
package com.galvalio.pay.type;

import java.io.Serializable;

public enum FragmentItem implements Serializable{
    INPUT_BANK_CARD_NUM,
    INPUT_BANK_CARD_INFO, // 输入银行卡信息
    SUCCESS, // 绑定成功
    VERIFY_SMS_FRAGMENT, // 短信确认界面
    VERIFY_USER_INFO_FRAGMENT, // 确认用户信息界面
    SET_NEW_PAY_PASSWORD_FRAGMENT; // 设置新的支付密码

}
