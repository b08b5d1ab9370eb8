/*
 * Read-only holder for a server answer; with no setters or constructor arguments, its fields get
 * values only through reflection, as a JSON library sets them.
 */
package me.jessyan.armscomponent.commonres.bean;

/**
 * The server's plain answer: a code compared with DimensConstants, a message for the user and an
 * optional payload.
 */
public class MyResponse
{
  private int code;
  private String msg;
  private Object data;
  
  public int getCode()
  {
    return code;
  }
  
  public String getMsg()
  {
    return msg;
  }
  
  public Object getData()
  {
    return data;
  }
}
