/*
 * Converts a string to lowercase, toneless pinyin with pinyin4j. Each character above code 128 is
 * replaced by its first reading, and every other character is kept unchanged. Two exact
 * whole-string results are then patched. Every call clears and refills the one static buffer, so
 * calls must not run at the same time.
 */
package com.talsavan.didi.view.module.mine.weight;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 将汉字转换为全拼
 */
public class PinyinUtils {

	public static StringBuffer buffer = new StringBuffer();

	/**
	 * 将汉字转换为全拼
	 */
	public static String toPinyin(String src) {
		buffer.setLength(0);
		char[] srcArr = src.toCharArray();

		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);// 输出小写字母
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 取消声调

		for (int i = 0; i < srcArr.length; i++) {
			// 如果为汉字
			if (srcArr[i] > 128) {
				try {
					buffer.append(PinyinHelper.toHanyuPinyinStringArray(srcArr[i], format)[0]);
				} catch (Exception e) {
					// A failed lookup drops that character, and the loop goes on with the next
					// one.
					e.printStackTrace();
				}
			} else {
				// 其他字符原样保留
				buffer.append(srcArr[i]);
			}
		}
		return normalizePinyin(buffer.toString());
	}

	/**
	 * 标准化拼音
	 */
	private static String normalizePinyin(String buffer) {
		// Compares what toPinyin builds from the first readings of 厦门 and 重庆.
		if (buffer.equals("shamen")) {
			// Only exact whole-string matches change: shamen becomes xiamen, and zhongqing becomes
			// chongqing. Longer strings such as zhongqingshi are returned unchanged.
			return buffer.replace("sh", "xi");
		} else if (buffer.equals("zhongqing")) {
			return buffer.replace("z", "c");
		}

		return buffer;
	}
}
