package cn.com.melrevik.tsm.business.enums;

/**
 * Kind of a card transaction record.
 */
public enum EnumTradeType {
    /** Load at a counter or machine. */
    recharge,
    /** Load over the air. */
    onlineRecharge
}
