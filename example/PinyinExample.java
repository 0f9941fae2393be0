import com.rh.core.util.UserName2PinyinUtils;

/** Prints the full pinyin and the initials of each name given on the command line. */
public class PinyinExample {
  public static void main(String[] args) {
    // One output line per argument; no arguments prints nothing.
    for (String name : args) {
      System.out.println(name + " " + UserName2PinyinUtils.toPinyin(name) + " "
          + UserName2PinyinUtils.toPinyinHead(name));
    }
  }
}
