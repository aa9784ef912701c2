/*
 * Names the steps of two flows: card binding, with card number, other details and success, and
 * payment password recovery, with code check, card check and new password.
 */
package com.galvalio.pay.sub.bankcard.type;

import java.io.Serializable;

public enum FragmentItem implements Serializable {
	
	INPUT_BANK_CARD_NUM,//绑定银行卡流程-输入银行卡号
	
	INPUT_BANK_CARD_INFO,//绑定银行卡流程-输入其它信息
	
	SUCCESS ,//绑定银行卡流程-成功提示
	
	VERIFY_SMS_FRAGMENT,//找回支付密码流程-验证验证码
	
	VERIFY_USER_INFO_FRAGMENT,//找回支付密码流程-选择卡和验证卡信息
	
	SET_NEW_PAY_PASSWORD_FRAGMENT//找回支付密码流程-设置新的支付密码
	
}
