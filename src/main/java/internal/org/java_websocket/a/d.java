/*
 * Extends g's name/value store with a descriptor that starts as "*" and is replaced through a_9.
 */
package internal.org.java_websocket.a;

public class d
  extends g
  implements b_2
{
  private String a = "*";
  
  @Override
  public String a_8()
  {
    return a;
  }
  
  @Override
  public void a_9(String descriptor)
    throws IllegalArgumentException
  {
    // A null is refused, so a_8 never returns null.
    if (descriptor == null) {
      throw new IllegalArgumentException("http resource descriptor must not be null");
    }
    this.a = descriptor;
  }
}
