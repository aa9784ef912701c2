/*
 * Holds string helpers: null-tolerant equality, Levenshtein edit distance computed with a full
 * dynamic-programming table, and removal of every non-digit character.
 */
package com.galvalio.ps.common.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils2 {

    /**
     * 判断两个字符串是否相等, 该方法允许两个字符串中有一个为 null. 如果两个字符串都为 null, 也认为相等.
     *
     * @param one 字符串 1
     * @param two 字符串 2
     * @return 是否相等
     */
    public static boolean isEqual(String one, String two) {
        // one == two covers both-null and same-reference cases before equals is reached.
        return (one == two || (one != null && two != null && one.equals(two)));
    }

    /**
     * 计算两个字符串之间的“莱文斯坦距离”（用来衡量两个字符串之间的距离，值越大两个字符串之间差异越大）
     *
     * @param str1 字符串1
     * @param str2 字符串2
     * @return “莱文斯坦距离”值
     */
    public static int levenshteinDistance(String str1, String str2) {
        char[] word1 = str1.toCharArray();
        char[] word2 = str2.toCharArray();
        int length1 = word1.length;
        int length2 = word2.length;

        // step[i][j] holds the distance between the first i chars of str1 and the first j chars of
        // str2; the first row and column are pure insertions or deletions.
        int[][] step = new int[length1 + 1][length2 + 1];

        for (int i = 0; i <= length1; i++) {
            step[i][0] = i;
        }
        for (int i = 0; i <= length2; i++) {
            step[0][i] = i;
        }

        for (int i = 1; i <= length1; i++) {
            for (int j = 1; j <= length2; j++) {
                if (word1[i - 1] == word2[j - 1]) {
                    step[i][j] = step[i - 1][j - 1];
                } else {
                    int step1 = step[i - 1][j] + 1;
                    int step2 = step[i][j - 1] + 1;
                    int step3 = step[i - 1][j - 1] + 1;
                    // The nested mins pick the smallest of delete, insert and substitute; "kitten"
                    // to "sitting" ends at 3.
                    step[i][j] = Math.min(step1, step2) > Math.min(step2, step3) ? Math.min(step2, step3) : Math.min(step1, step2);
                }
            }
        }
        return step[length1][length2];
    }

    /**
     * 从字符串中提取出数字
     */
    public static String extractDigits(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        } else {
            // Keeps only ASCII 0-9, so "a1-2 b3" becomes "123"; null or empty input returns "".
            return Pattern.compile("[^0-9]").matcher(input).replaceAll("").trim();
        }
    }
}
