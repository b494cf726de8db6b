/*
 * Converts the Chinese characters in a string to lowercase pinyin without tone marks, writing ü as
 * v, and copies every other character unchanged.
 */
package com.teldelix.app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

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

		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);

		// The input is trimmed first, and a null argument throws a NullPointerException here.
		chinese = chinese.trim();

		char[] input = chinese.toCharArray();
		String output = "";
		try {
			for (int i = 0; i < input.length; i++) {
				// Only chars in the range U+4E00 to U+9FA5 are converted, one at a time; for
				// example "张 三" gives "zhang san".
				if (Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
					// Only the first reading is used, and syllables are joined with no separator.
					output += temp[0];
				} else {
					output += Character.toString(input[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// On a format error, the text converted so far is returned.
			e.printStackTrace();
		}
		return output;
	}

}
