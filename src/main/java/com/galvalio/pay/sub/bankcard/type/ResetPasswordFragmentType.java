/*
 * Chooses which card is preselected when the password reset flow opens.
 */
package com.galvalio.pay.sub.bankcard.type;

public enum ResetPasswordFragmentType {

    AUTO_SELECT, //自动选择，也就是用户默认为第一列表项

    DEFAULT_SELECT;//默认选择，在从银行卡列表页面点击跳转时，直接跳转到用户当前卡，而不是默认卡


}
