/*
 * Interface extending f with one String accessor, a_8.
 */
package internal.org.java_websocket.a;

public abstract interface h
  extends f
{
  public abstract String a_8();
}
