/*
 * Extends g with a descriptor and a short status code, both stored as given without checks; the
 * descriptor is null until a_9 sets it.
 */
package internal.org.java_websocket.a;

public class e
  extends g
  implements i
{
  private short a_7;
  private String a;
  
  @Override
  public String a_8()
  {
    return a;
  }
  
  @Override
  public void a_9(String descriptor)
  {
    this.a = descriptor;
  }
  
  @Override
  public void a(short statusCode)
  {
    this.a_7 = statusCode;
  }
}
