/*
 * Combines a_2 and c, adding a_9 to set the descriptor string.
 */
package internal.org.java_websocket.a;

public abstract interface b_2
  extends a_2, c
{
  public abstract void a_9(String descriptor);
}
