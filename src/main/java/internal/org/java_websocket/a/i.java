/*
 * Combines c and h, adding setters for a short status code and a descriptor.
 */
package internal.org.java_websocket.a;

public abstract interface i
  extends c, h
{
  public abstract void a(short statusCode);
  
  public abstract void a_9(String descriptor);
}
