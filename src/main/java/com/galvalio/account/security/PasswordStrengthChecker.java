/*
 * Grades a password as NONE, WEAK, MEDIUM or STRONG from its length and from which of four
 * character classes it contains: ASCII upper case, lower case, digits and punctuation. The class
 * patterns are compiled once and shared; each call builds fresh matchers, evaluates every medium
 * and strong flag, and only then picks a level.
 */
package com.galvalio.account.security;

import com.galvalio.account.constant.PasswordLevel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordStrengthChecker {
	// 大写字母
	public static Pattern upperCasePattern = Pattern.compile("[A-Z]+");
	// 小写字母
	public static Pattern lowerCasePattern = Pattern.compile("[a-z]+");
	// 数字
	public static Pattern digitPattern = Pattern.compile("[0-9]+");
	// 特殊字符
	public static Pattern punctPattern = Pattern.compile("\\p{Punct}+");

	/**
	 * 检查密码强度
	 * @param password
	 */
	public static int checkPasswordStrength(String password) {
		// 密码为空
		int passwordLevel = PasswordLevel.NONE;

		// 密码长度
		int length = password.length();

		// A null password throws at length(), and an empty one returns NONE. Characters outside
		// the four classes, such as spaces or non-ASCII letters, count toward length but satisfy
		// no flag.
		if (length != 0) {
			// 各类字符的匹配器
			Matcher upperCaseMatcher = upperCasePattern.matcher(password);
			Matcher lowerCaseMatcher = lowerCasePattern.matcher(password);
			Matcher digitMatcher = digitPattern.matcher(password);
			Matcher punctMatcher = punctPattern.matcher(password);
			// 中等强度密码
			boolean _12OverMixPunctAndNumber = digitMatcher.find(0) && punctMatcher.find(0) && length >= 8 && length <= 12;
			// find(0) resets the matcher and searches from the start, so reusing one matcher
			// across all these flags gives consistent answers.
			boolean _12OverMixLetterAndNumber = digitMatcher.find(0) && (upperCaseMatcher.find(0) || lowerCaseMatcher.find(0)) && length >= 8 && length <= 12;
			boolean _12OverMixLetterAndPunct = punctMatcher.find(0) && (upperCaseMatcher.find(0) || lowerCaseMatcher.find(0)) && length >= 8 && length <= 12;
			boolean _11OverMixUpperAndLower = upperCaseMatcher.find(0) && lowerCaseMatcher.find(0) && length >= 8 && length <= 11;
			boolean _10OverMixPunctLetterAndNumber = digitMatcher.find(0) && punctMatcher.find(0) && (upperCaseMatcher.find(0) || lowerCaseMatcher.find(0)) && length >= 8 && length <= 10;
			boolean _10OverMixUpperLowerAndNumber = digitMatcher.find(0) && upperCaseMatcher.find(0) && lowerCaseMatcher.find(0) && length >= 8 && length <= 10;
			boolean _10OverMixPunctUpperAndLower = punctMatcher.find(0) && upperCaseMatcher.find(0) && lowerCaseMatcher.find(0) && length >= 8 && length <= 10;
			// In effect medium means letters with digits, or digits with punctuation, at 8 to 12
			// characters; letters with punctuation, or upper with lower, at 8 to 11; and three
			// classes at 8 to 10, because strong is tested first.
			boolean _10OverMixAll = upperCaseMatcher.find(0) && lowerCaseMatcher.find(0) && digitMatcher.find(0) && punctMatcher.find(0) && length >= 8 && length <= 10;
			// 强密码
			boolean _12BelowMixPunctAndNumber = digitMatcher.find(0) && punctMatcher.find(0) && length > 12;
			boolean _12BelowMixLetterAndNumber = digitMatcher.find(0) && (upperCaseMatcher.find(0) || lowerCaseMatcher.find(0)) && length > 12;
			boolean _11BelowMixLetterAndPunct = punctMatcher.find(0) && (upperCaseMatcher.find(0) || lowerCaseMatcher.find(0)) && length > 11;
			boolean _11BelowMixUpperAndLower = upperCaseMatcher.find(0) && lowerCaseMatcher.find(0) && length > 11;
			boolean _10BelowMixPunctLetterAndNumber = digitMatcher.find(0) && punctMatcher.find(0) && (upperCaseMatcher.find(0) || lowerCaseMatcher.find(0)) && length > 10;
			boolean _10BelowMixUpperLowerAndNumber = digitMatcher.find(0) && upperCaseMatcher.find(0) && lowerCaseMatcher.find(0) && length > 10;
			boolean _10BelowMixPunctUpperAndLower = punctMatcher.find(0) && upperCaseMatcher.find(0) && lowerCaseMatcher.find(0) && length > 10;
			// Strong bands begin where the medium ones end, except that all four classes count as
			// strong from 9 characters, so an 8-character password using every class stays MEDIUM.
			boolean _9EqualOverMixAll = upperCaseMatcher.find(0) && lowerCaseMatcher.find(0) && digitMatcher.find(0) && punctMatcher.find(0) && length >= 9;

			// 密码长度小于8
			if (length < 8) {
				passwordLevel = PasswordLevel.WEAK;
			} else {
				// A password of 8 or more characters that hits no flag is WEAK: abcdefghij, with
				// one class, is WEAK, abcd1234 is MEDIUM, and abcdefgh12345, at 13 characters, is
				// STRONG.
				if (_12BelowMixPunctAndNumber || _12BelowMixLetterAndNumber || _11BelowMixLetterAndPunct || _11BelowMixUpperAndLower || _10BelowMixPunctLetterAndNumber || _10BelowMixUpperLowerAndNumber || _10BelowMixPunctUpperAndLower || _9EqualOverMixAll) {
					// 强密码
					passwordLevel = PasswordLevel.STRONG;
				} else if (_12OverMixPunctAndNumber == false && _12OverMixLetterAndNumber == false && _12OverMixLetterAndPunct == false && _11OverMixUpperAndLower == false && _10OverMixPunctLetterAndNumber == false && _10OverMixUpperLowerAndNumber == false && _10OverMixPunctUpperAndLower == false && _10OverMixAll == false) {
					// 弱密码
					passwordLevel = PasswordLevel.WEAK;
				} else {
					// 中等强度密码
					passwordLevel = PasswordLevel.MEDIUM;
				}
			}
		}
		return passwordLevel;
	}
}
