/*
 * Interface extending f with one extra accessor, a_8, that returns a String.
 */
package internal.org.java_websocket.a;

public abstract interface a_2
  extends f
{
  public abstract String a_8();
}
