/*
 * Holds the app's custom push-message permission name as a constant.
 */
package so.voc.vhome;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "so.voc.vhome.permission.JPUSH_MESSAGE";
  }
}
