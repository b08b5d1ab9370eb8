/*
 * Message holder that pairs an optional tag with either one typed payload or a list; each
 * constructor sets only one payload, so the other payload, and the tag when it is not given, stay
 * null.
 */
package me.jessyan.armscomponent.commonres.bean;

import java.util.List;

public class EventMsg<T>
{
  private T event;
  private List<?> list;
  private String tag;
  
  public EventMsg(T event)
  {
    this.event = event;
  }
  
  public EventMsg(String tag, T event)
  {
    this.tag = tag;
    this.event = event;
  }
  
  public EventMsg(String tag, List<?> list)
  {
    this.tag = tag;
    this.list = list;
  }
  
  public EventMsg(List<?> list)
  {
    this.list = list;
  }
  
  public T getData()
  {
    return event;
  }
  
  public List<?> getList()
  {
    return list;
  }
  
  public String getTag()
  {
    return tag;
  }
}
