/*
 * Converts person names to lowercase, toneless pinyin, either in full or as initials, using
 * pinyin4j for each character. When the class loads, it fills a map of special surname readings
 * from a classpath resource. Both public methods look up the first character in that map and, on a
 * hit, use the mapped reading for the surname instead of pinyin4j's first reading. Full conversion
 * keeps ASCII characters unchanged.
 */
package com.rh.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.CharUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 用户名拼音转换
 *
 */
public class UserName2PinyinUtils {
  /**
   * Keys are the first field of each resource line and values are the second; a later line with
   * the same key overwrites the earlier one.
   */
  private static Map<String, String> SPEC_LAST_NAME = new ConcurrentHashMap<String, String>();
  static {
    loadSpecialWords();
  }

  /**
   * 加载特殊姓氏读音.
   */
  private static void loadSpecialWords() {
    InputStream is = null;
    try {
      is = UserName2PinyinUtils.class.getClassLoader().getResourceAsStream("res/sln.txt");
      // A missing resource leaves the map empty, so every surname falls back to pinyin4j.
      if (is == null) {
        return;
      }
      List<String> lines = IOUtils.readLines(is, "UTF-8");
      for (String line : lines) {
        // Lines with fewer than two comma-separated fields are skipped, and fields after the
        // second are ignored.
        String[] values = line.split(",");
        if (values.length < 2) {
          continue;
        }
        SPEC_LAST_NAME.put(values[0], values[1]);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      IOUtils.closeQuietly(is);
    }
  }

  /**
   * 中文名称转化为拼音 全拼.
   *
   * @param name 名称
   * @return 名称全拼(小写)，转换失败时返回空串
   */
  public static String toPinyin(String name) {
    if (StringUtils.isBlank(name)) {
      return "";
    }
    // Only the first char is treated as the surname, so a two-character surname is looked up by
    // its first character alone.
    String ln = name.substring(0, 1); //姓氏
    String lnp = SPEC_LAST_NAME.get(ln);
    try {
      if (lnp == null) {
        return stringToPinyin(name);
      }
      String lastStr = name.substring(ln.length());
      return lnp + stringToPinyin(lastStr);
    } catch (Exception e) {
      // Any failure, including a pinyin4j format error, gives an empty string rather than a
      // partial result.
      return "";
    }
  }

  /**
   * 中文名称转化为拼音 首字母缩写.
   *
   * @param src 名称
   * @return 名称拼音首字母缩写
   */
  public static String toPinyinHead(String src) {
    if (StringUtils.isBlank(src)) {
      return "";
    }
    String ln = src.substring(0, 1); //姓氏
    String lnp = SPEC_LAST_NAME.get(ln);
    boolean beginSec = false;

    char[] chars = src.toCharArray();
    StringBuilder result = new StringBuilder();
    if (lnp != null && lnp.length() > 0) {
      result.append(lnp.charAt(0));
      beginSec = true;
    }
    try {
      int i = 0;
      for (char ch : chars) {
        i++;
        // When the surname initial was already taken from the map, the first character is skipped;
        // a mapped reading "xian" contributes "x", and only the remaining characters go through
        // pinyin4j.
        if (beginSec && i == 1) {
          continue;
        }
        String chs = toPinyin(ch);
        // Characters without a pinyin reading come back as themselves, so a digit or letter is
        // kept as its own initial.
        if (chs != null && chs.length() > 0) {
          result.append(chs.charAt(0));
        }
      }
    } catch (BadHanyuPinyinOutputFormatCombination e) {
    }
    return result.toString();
  }

  /**
   * 将字符串中的中文转化为拼音,其他字符不变.
   *
   * @param str 字符串
   * @return 转换拼音
   * @throws BadHanyuPinyinOutputFormatCombination 异常
   */
  private static String stringToPinyin(String str) throws BadHanyuPinyinOutputFormatCombination {
    char[] chars = str.toCharArray();
    StringBuilder result = new StringBuilder();
    for (char c : chars) {
      // ASCII characters such as digits, letters and spaces bypass pinyin4j and are appended
      // unchanged.
      if (CharUtils.isAscii(c)) {
        result.append(c);
      } else {
        result.append(toPinyin(c));
      }
    }
    return result.toString();
  }

  /**
   * 单个字符转为小写无声调拼音，取第一个读音；无拼音时返回字符本身.
   */
  private static String toPinyin(char ch) throws BadHanyuPinyinOutputFormatCombination {
    // A new format is built for every character; for a character with several readings, the first
    // one pinyin4j lists is used.
    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
    format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    String[] strs = PinyinHelper.toHanyuPinyinStringArray(ch, format);
    if (strs != null && strs.length > 0) {
      return strs[0];
    }
    return String.valueOf(ch);
  }


}
