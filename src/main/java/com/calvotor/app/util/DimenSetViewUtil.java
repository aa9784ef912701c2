/*
 * Maps numeric dimension codes to display labels such as 2D, 3D and IMAX variants, with one code
 * table per context type, decodes hall feature bit flags into a label list, and ranks a language
 * string.
 */
package com.calvotor.app.util;

/**
 * 维度拼接工具类
 * 
 */
public class DimenSetViewUtil {

	public static int DIMEN_FILM_TYPE = 1; // 电影维度
	public static int DIMEN_HALL_TYPE = 2; // 放映维度
	public static int DIMEN_FILM_DETIAL_TYPE = 3; // 电影详情
	private static String sChinese = "国语";
	private static String sEnglish = "英语";

	/**
	 * An unknown code within a known type gives an empty string, but a type other than the three
	 * constants leaves the result null. The film and film-detail tables are identical.
	 */
	public static String getFilmDimenString(int dimen, int type) {
		String temp = null;
		if (type == DIMEN_FILM_TYPE) {
			switch (dimen) {
			case 0:
				temp = "2D";
				break;
			case 1:
				temp = "3D";
				break;
			case 4:
				temp = "3D  2D";
				break;
			case 5:
				temp = "IMAX-2D  2D";
				break;
			case 6:
				temp = "IMAX-3D  3D";
				break;
			case 7:
				temp = "IMAX-3D  3D  2D";
				break;
			case 8:
				temp = "IMAX-2D  3D";
				break;
			case 9:
				temp = "IMAX-2D  3D  2D";
				break;
			default:
				temp = "";
				break;
			}
		} else if (type == DIMEN_HALL_TYPE) {
			switch (dimen) {
			case 1:
				temp = "2D";
				break;
			case 2:
				temp = "3D";
				break;
			case 5:
				temp = "IMAX-2D";
				break;
			case 6:
				temp = "IMAX-3D";
				break;
			default:
				temp = "";
				break;
			}
		} else if (type == DIMEN_FILM_DETIAL_TYPE) {

			switch (dimen) {
			case 0:
				temp = "2D";
				break;
			case 1:
				temp = "3D";
				break;
			case 4:
				temp = "3D  2D";
				break;
			case 5:
				temp = "IMAX-2D  2D";
				break;
			case 6:
				temp = "IMAX-3D  3D";
				break;
			case 7:
				temp = "IMAX-3D  3D  2D";
				break;
			case 8:
				temp = "IMAX-2D  3D";
				break;
			case 9:
				temp = "IMAX-2D  3D  2D";
				break;
			default:
				temp = "";
				break;
			}
		}
		return temp;
	}

	public static String getHallDimenString(int dimen) {
		String mHallDimenString = "";
		String[] array = { "IMAX", "3D", "VIP" };
		// Reads the three lowest bits, lowest first: bit 0 adds IMAX, bit 1 adds 3D, bit 2 adds
		// VIP. Example: 5 (binary 101) gives "IMAX VIP " with a trailing space.
		for (int position = 0; position < 3; position++) {
			if (dimen % 2 == 1) {
				mHallDimenString += array[position] + " ";
			}
			dimen = dimen >> 1;
		}
		return mHallDimenString;
	}

	/**
	 * Returns 2 only for the English string and 1 for anything else; a null language throws
	 * NullPointerException.
	 */
	public static int getLanguageLevel(String language) {
		int temp = 1;
		if (language.equals(sChinese)) {
			temp = 1;
		} else if (language.equals(sEnglish)) {
			temp = 2;
		}
		return temp;
	}
}
