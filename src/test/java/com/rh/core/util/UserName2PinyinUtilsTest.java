/*
 * JUnit tests for UserName2PinyinUtils covering full lowercase pinyin, initials only, blank input,
 * mixed ASCII and a surname reading.
 */
package com.rh.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UserName2PinyinUtilsTest {

  @Test
  public void toPinyinGivesFullPinyin() {
    assertEquals("zhangsanfeng", UserName2PinyinUtils.toPinyin("张三丰"));
  }

  @Test
  public void toPinyinHeadGivesInitials() {
    assertEquals("zsf", UserName2PinyinUtils.toPinyinHead("张三丰"));
  }

  @Test
  public void blankNameGivesEmptyString() {
    // Null, empty and whitespace-only names must all give an empty string from both methods.
    for (String name : new String[] {null, "", "  "}) {
      assertEquals("", UserName2PinyinUtils.toPinyin(name));
      assertEquals("", UserName2PinyinUtils.toPinyinHead(name));
    }
  }

  @Test
  public void asciiPassesThrough() {
    // ASCII letters and digits keep their case and order, and only the Chinese character becomes
    // pinyin.
    assertEquals("wangA1", UserName2PinyinUtils.toPinyin("王A1"));
    assertEquals("wA1", UserName2PinyinUtils.toPinyinHead("王A1"));
  }

  @Test
  public void surnameTableGivesSurnameReading() {
    // The leading 单 must come out as shan, with the initial s.
    assertEquals("shantianfang", UserName2PinyinUtils.toPinyin("单田芳"));
    assertEquals("stf", UserName2PinyinUtils.toPinyinHead("单田芳"));
  }
}
