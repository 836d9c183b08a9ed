/*
 * Shared constants: the state stack depth and negative sender and target codes, which differ from
 * the non-negative indexes that State treats as successful ids.
 */
package com.brabedex;

public interface UniDefine{
  public static final int STATE_STACKSIZE = 8;
  public static final int MSGSND_STATE = -4;
  public static final int MSGSND_LOGIC = -3;
  public static final int MSGSND_SYSTEM = -2;
  public static final int MSGSND_UNKNOWN = -1;
}
