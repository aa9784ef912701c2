/*
 * Maps numeric card-type codes to a CardType with its city and channel, checks card numbers
 * against a regex chosen by the code, and adds spaces to card numbers for display. Codes arrive as
 * ints or as decimal strings, and every lookup goes through CardType.getByType, which turns
 * unparseable or unmapped codes into UNKNOWN.
 */
package com.galvalio.pay.util;

import android.text.TextUtils;
import android.util.SparseArray;

import com.galvalio.pay.sub.card.util.BusCardFactory;

import java.util.regex.Pattern;

/**
 * 市民卡工具类
 */

public class CitizenCardUtil {

	/**
	 * Each constant pairs the code callers pass with a city, or null where none is attached; codes
	 * must stay unique because they key the lookup table.
	 */
	public static enum CardType {
		BEIJING_LIANMING_CARD(1, BusCardFactory.City.BEIJING),
		HANGZHOU_CITIZEN_CARD(2, null),
		BEIJING_BUS_CARD(3, BusCardFactory.City.BEIJING),
		SHANGHAI_BUS_CARD(4, BusCardFactory.City.SHANGHAI),
		SHANGHAI_LVYOU_CARD(5, BusCardFactory.City.SHANGHAI),
		HANGZHOU_TONG_CARD(6, null),
		SUZHOU_CITIZEN_B_CARD(7, null),
		SIM_CTCC_BEIJING_CARD(8, BusCardFactory.City.BEIJING),  // Beijing Sim Card.
		SIM_CUCC_BEIJING_CARD(9, BusCardFactory.City.BEIJING),
		UNKNOWN(0, null)
		;

		private int cardType;
		private BusCardFactory.City city;

		private static final SparseArray<CardType> cardTypes = new SparseArray<>(CardType.values().length);

		static {
			for (CardType it : CardType.values()) {
				cardTypes.put(it.getCardType(), it);
			}
		}

		CardType(int type, BusCardFactory.City city) {
			this.cardType = type;
			this.city = city;
		}

		/**
		 * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text,
		 * so both give UNKNOWN, while "7" gives SUZHOU_CITIZEN_B_CARD.
		 */
		public static CardType getByType(String str) {
			int type = 0;
			try {
				type = Integer.parseInt(str);
			} catch (NumberFormatException e) {
				return UNKNOWN;
			}
			return getByType(type);
		}

		public static CardType getByType(int type) {
			return cardTypes.get(type, UNKNOWN);
		}

		public int getCardType() {
			return cardType;
		}

		public BusCardFactory.City getCity() {
			return this.city;
		}
	}

	private static boolean matchesPattern(String input, final String regex) {
		final Pattern pattern = Pattern.compile(regex);
		return pattern.matcher(input).matches();
	}

    /**
     * 判断市民卡卡号是否正确
     *
     * @param num    市民卡卡号
     * @param cardType 卡类型
     * @return 卡号是否正确
     */
    public static boolean isValidCardNumber(String num, String cardType) {
        // An empty or null number, a non-numeric type, and codes 8, 9 or any other unlisted code
        // are all rejected.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(num)) {
        	int type = 0;
        	try {
        		type = Integer.parseInt(cardType);
			} catch (NumberFormatException e) {
        		return false;
			}

			switch (type) {
				case 3:
				case 1: { // 北京联名卡
					// An optional prefix, then 9 or 12 digits: "10007510123456789" and the bare
					// "123456789" both pass.
					return matchesPattern(num, "^(10007510|10007511)?(\\d{9}|\\d{12})$");
				}
				case 2: { // 杭州市民卡
					return matchesPattern(num, "^(31000000)?\\d{8}$");
				}
				case 5:
				case 4: { // 上海公交卡
					// An optional single U, A or C, then exactly eleven digits, so "U12345678901"
					// passes but a twelve-digit number does not.
					return matchesPattern(num, "(^(U|A|C)?\\d{11}$)|(^\\d{11}$)");
				}
				case 6: { // 杭州通卡
					return matchesPattern(num, "^[A-Za-z]+\\d{8}$");
				}
				case 7: {  // 苏州 B卡
					return matchesPattern(num, "(^[A]+\\d{8}$)|(^(2150)+\\d{12}$)");
				}
			default: {
				return false;
			}
			}
        } else {
        	return false;
		}
    }

    /**
     * Returns 0 when the CardType has no city, which covers the Hangzhou and Suzhou types and
     * UNKNOWN; "4" gives the Shanghai logo id.
     */
    public static int getCityLogoResId(String cardType) {
    	CardType card = CardType.getByType(cardType);
    	BusCardFactory.City city = card.getCity();
    	if (city == null) {
    		return 0;
		} else {
    		return city.getLogoResId();
		}
	}

	/**
	 * Unlike CardType.getByType(String), this does not catch a null or non-numeric string, so the
	 * NumberFormatException reaches the caller.
	 */
	public static BusCardFactory.Channel getChannelByString(String cardType) {
    	return CitizenCardUtil.getChannel(Integer.parseInt(cardType));
	}

    /**
     * Codes 1 to 7 share STICKY_CARD, 8 and 9 get their own SIM channels, and UNKNOWN gives null.
     */
    public static BusCardFactory.Channel getChannel(int cardType) {
    	CardType type = CardType.getByType(cardType);
    	BusCardFactory.Channel channel = null;
    	switch (type) {
			case BEIJING_LIANMING_CARD:
			case HANGZHOU_CITIZEN_CARD:
			case BEIJING_BUS_CARD:
			case SHANGHAI_BUS_CARD:
			case SHANGHAI_LVYOU_CARD:
			case HANGZHOU_TONG_CARD:
			case SUZHOU_CITIZEN_B_CARD:
				channel = BusCardFactory.Channel.STICKY_CARD;
				break;
			case SIM_CTCC_BEIJING_CARD:
				channel = BusCardFactory.Channel.SIM_CTCC;
				break;
			case SIM_CUCC_BEIJING_CARD:
				channel = BusCardFactory.Channel.SIM_CUCC;
				break;
			default:
				channel = null;
		}
		return channel;
	}

	/**
	 * 按长度插入空格格式化卡号：16位时每4位加一个空格，20位时每8位加一个空格
	 */
    public static String formatCardNumber(String text){
		if (!TextUtils.isEmpty(text)) {
			// Spaces are stripped first, so formatted input is not spaced twice; other lengths
			// come back with their spaces removed.
			text = text.replace(" ", "");
			if (text.length() == 16) {
				StringBuilder sb = new StringBuilder(text);
				// Each index counts spaces already added: 4, then 4+4+1=9, then 14, so
				// 1234567890123456 becomes 1234 5678 9012 3456.
				sb.insert(4, " ");
				sb.insert(9, " ");
				sb.insert(14, " ");
				text = sb.toString();
			} else if (text.length() == 20) {
				StringBuilder sb = new StringBuilder(text);
				// 17 is 8+8+1, giving groups of eight, eight and four, as in 12345678 90123456
				// 7890.
				sb.insert(8, " ");
				sb.insert(17, " ");
				text = sb.toString();
			}
		}
		return text;
	}

}
