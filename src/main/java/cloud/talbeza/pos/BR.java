/*
 * Constant holder with one public static int, _all, fixed at 0.
 */
package cloud.talbeza.pos;

public class BR {
  public static final int _all = 0;
}
