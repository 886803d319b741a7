/*
 * Maps a 1-based method code to the case number that Record's c(...) switches on: code m looks up
 * switchMap[m - 1]. For example, code 6 reads switchMap[5], which is 4, selecting Record's builder
 * branch.
 */
package app.messages;

import enums.CaseEnum;

/**
 * Container for enum switch maps used in generated protocol buffer code.
 */
public abstract class SwitchMaps {
  public static final int[] switchMap = new int[CaseEnum.cases(8).length];
  static {
    try { switchMap[4] = 1; } catch (NoSuchFieldError ignored) { }
    try { switchMap[0] = 2; } catch (NoSuchFieldError ignored) { }
    try { switchMap[3] = 3; } catch (NoSuchFieldError ignored) { }
    try { switchMap[5] = 4; } catch (NoSuchFieldError ignored) { }
    try { switchMap[1] = 5; } catch (NoSuchFieldError ignored) { }
    try { switchMap[2] = 6; } catch (NoSuchFieldError ignored) { }
    try { switchMap[6] = 7; } catch (NoSuchFieldError ignored) { }
    try { switchMap[7] = 8; } catch (NoSuchFieldError ignored) { }
  }
}
