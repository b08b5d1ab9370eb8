/*
 * Server answer that lists reasons. Each reason carries a text and a checkBox flag, and the flag
 * is the only field that code can change after parsing.
 */
package me.jessyan.armscomponent.commonres.model.entity;

import java.util.List;

/**
 * The server's list of reasons a merchant can give when rejecting a proof.
 */
public class CloudSysCauseBean
{
  private int code;
  private String msg;
  private List<DataBean> data;
  
  public int getCode()
  {
    return code;
  }
  
  public String getMsg()
  {
    return msg;
  }
  
  public List<DataBean> getData()
  {
    return data;
  }
  
  public static class DataBean
  {
    private String context;
    /**
     * The only field with a setter, so a screen can record which reasons are ticked on the parsed
     * objects themselves.
     */
    private boolean checkBox;
    
    public String getContext()
    {
      return context;
    }
    
    public boolean isCheckBox()
    {
      return checkBox;
    }
    
    public void setCheckBox(boolean checkBox)
    {
      this.checkBox = checkBox;
    }
  }
}
