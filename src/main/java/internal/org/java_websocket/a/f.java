/*
 * Read-only view of named string values: iterate the names, look one up, test presence, and fetch
 * a byte array.
 */
package internal.org.java_websocket.a;

import java.util.Iterator;

public abstract interface f
{
  public abstract Iterator<String> a();
  
  public abstract String a(String name);
  
  public abstract boolean a_6(String name);
  
  public abstract byte[] a_7();
}
