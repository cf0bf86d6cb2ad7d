/*
 * Integer ids for data-binding variables, each variable name mapped to its own constant.
 */
package so.voc.vhome;

public class BR {
  /**
   * Zero is the data-binding id meaning all properties, not a variable.
   */
  public static final int _all = 0;

  public static final int deviceMemberModel = 1;

  public static final int deviceModel = 2;

  public static final int deviceReceiveModel = 3;

  public static final int msgLogModel = 4;

  public static final int myReceiveModel = 5;

  public static final int noDevice = 6;

  public static final int searchUserModel = 7;

  public static final int shareStatisticModel = 8;

  public static final int vm = 9;
}
