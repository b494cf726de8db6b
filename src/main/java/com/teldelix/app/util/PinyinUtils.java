package com.teldelix.app.util;

import g.a.a.a.a_2;
import g.a.a.a.b_2;
import g.a.a.a.c_2;
import g.a.a.a.d_2;

/**
 * 拼音转换
 * 
 * 
 */
public class PinyinUtils {

	/**
	 * 汉字转拼音
	 * 
	 * @param chinese
	 *            汉字字符串
	 * @return 汉字拼音字符串
	 */
	public static String toPinyin(String chinese) {

		b_2 format = new b_2();
		// Three formatting options are set before conversion; each character in the range is
		// converted with them.
		format.a(a_2.b);
		format.a(c_2.b);
		format.a(d_2.b);

		chinese = chinese.trim();

		char[] input = chinese.toCharArray();
		String output = "";
		try {
			for (int i = 0; i < input.length; i++) {
				// Only characters U+4E00 to U+9FA5 are converted; everything else is copied as is.
				if (Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
					String[] temp = g.a.a.d_2.a(input[i], format);
					// Only the first reading is kept for characters with several; a null result
					// here would throw outside the catch.
					output += temp[0];
				} else {
					output += Character.toString(input[i]);
				}
			}
		} catch (g.a.a.a.a.a_2 e) {
			// On a conversion failure, the text converted so far is returned.
			e.printStackTrace();
		}
		return output;
	}

}
