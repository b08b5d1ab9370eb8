/*
 * Keeps name/value strings in a sorted map that ignores case, and offers lookup, presence checks
 * and a read-only name iterator over it.
 */
package internal.org.java_websocket.a;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class g
  implements c
{
  private byte[] a;
  /**
   * CASE_INSENSITIVE_ORDER makes "Host" and "host" one key, so a later put replaces the earlier
   * value, and names iterate alphabetically ignoring case.
   */
  private TreeMap<String, String> a_6 = new TreeMap(String.CASE_INSENSITIVE_ORDER);
  
  @Override
  public String a(String name)
  {
    String s = (String)a_6.get(name);
    // An absent name yields an empty string rather than null, so an empty value and a missing name
    // look alike here; a_6 tells them apart.
    if (s == null) {
      return "";
    }
    return s;
  }
  
  @Override
  public Iterator<String> a()
  {
    // The unmodifiable wrapper makes remove on this iterator throw UnsupportedOperationException.
    return Collections.unmodifiableSet(a_6.keySet()).iterator();
  }
  
  @Override
  public void a(String name, String value)
  {
    a_6.put(name, value);
  }
  
  @Override
  public boolean a_6(String searched)
  {
    return a_6.containsKey(searched);
  }
  
  @Override
  public byte[] a_7()
  {
    return a;
  }
}
