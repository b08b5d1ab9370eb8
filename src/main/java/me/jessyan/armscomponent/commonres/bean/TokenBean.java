/*
 * Read-only answer with code, message and a string payload; the fields are set only reflectively.
 */
package me.jessyan.armscomponent.commonres.bean;

/**
 * The server's answer to qiniu/getToken: data is the upload token for one image.
 */
public class TokenBean
{
  private int code;
  private String msg;
  private String data;
  
  public int getCode()
  {
    return code;
  }
  
  public String getMsg()
  {
    return msg;
  }
  
  public String getData()
  {
    return data;
  }
}
