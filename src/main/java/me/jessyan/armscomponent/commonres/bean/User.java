/*
 * Serializable data holder for a user response: a code, a message and a DataBean of account,
 * profile and balance fields. Its DataBean is the type App caches and that
 * CommonConstants.currentUser holds. Both classes use unchecked getters and setters and have only
 * the implicit no-argument constructor.
 */
package me.jessyan.armscomponent.commonres.bean;

import java.io.Serializable;

/**
 * The serial version is computed from the class structure, so adding, removing or retyping fields
 * makes copies serialized earlier fail to load with InvalidClassException.
 */
public class User
  implements Serializable
{
  private int code;
  private DataBean data;
  private String msg;
  
  public int getCode()
  {
    return code;
  }
  
  public DataBean getData()
  {
    return data;
  }
  
  public String getMsg()
  {
    return msg;
  }
  
  public void setCode(int code)
  {
    this.code = code;
  }
  
  public void setData(DataBean data)
  {
    this.data = data;
  }
  
  public void setMsg(String msg)
  {
    this.msg = msg;
  }
  
  /**
   * Must be Serializable too; otherwise serializing a User with non-null data throws
   * NotSerializableException.
   */
  public static class DataBean
    implements Serializable
  {
    private String alipayUserId;
    private int drawNum;
    /**
     * Amounts are doubles, so repeated additions can drift by tiny fractions and should be rounded
     * before they are displayed or compared.
     */
    private double investMoney;
    private double nCreditCount;
    private double nHistoryMoney;
    /**
     * The n-prefixed fields have accessors such as getNId, so bean introspection names the
     * property NId, not nId.
     */
    private int nId;
    private int nIsClosure;
    private int nIsRealName;
    private String nLogo;
    private String nName;
    private int nNum;
    private int nSex;
    private String nSynopsis;
    private int nUserCode;
    private String nUserToken;
    private String nUsername;
    private String taobaoMemberName;
    private String zhimaCredit;
    
    public String getAlipayUserId()
    {
      return alipayUserId;
    }
    
    public int getDrawNum()
    {
      return drawNum;
    }
    
    public double getInvestMoney()
    {
      return investMoney;
    }
    
    public double getNCreditCount()
    {
      return nCreditCount;
    }
    
    public double getNHistoryMoney()
    {
      return nHistoryMoney;
    }
    
    public int getNId()
    {
      return nId;
    }
    
    public int getNIsClosure()
    {
      return nIsClosure;
    }
    
    public int getNIsRealName()
    {
      return nIsRealName;
    }
    
    public String getNLogo()
    {
      return nLogo;
    }
    
    public String getNName()
    {
      return nName;
    }
    
    public int getNNum()
    {
      return nNum;
    }
    
    public int getNSex()
    {
      return nSex;
    }
    
    public String getNSynopsis()
    {
      return nSynopsis;
    }
    
    public int getNUserCode()
    {
      return nUserCode;
    }
    
    public String getNUserToken()
    {
      return nUserToken;
    }
    
    public String getNUsername()
    {
      return nUsername;
    }
    
    public String getTaobaoMemberName()
    {
      return taobaoMemberName;
    }
    
    public String getZhimaCredit()
    {
      return zhimaCredit;
    }
    
    public void setAlipayUserId(String alipayUserId)
    {
      this.alipayUserId = alipayUserId;
    }
    
    public void setDrawNum(int drawNum)
    {
      this.drawNum = drawNum;
    }
    
    public void setInvestMoney(double investMoney)
    {
      this.investMoney = investMoney;
    }
    
    /**
     * Takes an int that widens into the double field; for example 85 is stored as 85.0, and a
     * value such as 85.5 can't be passed through this setter.
     */
    public void setNCreditCount(int nCreditCount)
    {
      this.nCreditCount = nCreditCount;
    }
    
    public void setNHistoryMoney(double nHistoryMoney)
    {
      this.nHistoryMoney = nHistoryMoney;
    }
    
    public void setNId(int nId)
    {
      this.nId = nId;
    }
    
    public void setNIsClosure(int nIsClosure)
    {
      this.nIsClosure = nIsClosure;
    }
    
    public void setNIsRealName(int nIsRealName)
    {
      this.nIsRealName = nIsRealName;
    }
    
    public void setNLogo(String nLogo)
    {
      this.nLogo = nLogo;
    }
    
    public void setNName(String nName)
    {
      this.nName = nName;
    }
    
    public void setNNum(int nNum)
    {
      this.nNum = nNum;
    }
    
    public void setNSex(int nSex)
    {
      this.nSex = nSex;
    }
    
    public void setNSynopsis(String nSynopsis)
    {
      this.nSynopsis = nSynopsis;
    }
    
    public void setNUserCode(int nUserCode)
    {
      this.nUserCode = nUserCode;
    }
    
    public void setNUserToken(String nUserToken)
    {
      this.nUserToken = nUserToken;
    }
    
    public void setNUsername(String nUsername)
    {
      this.nUsername = nUsername;
    }
    
    public void setTaobaoMemberName(String taobaoMemberName)
    {
      this.taobaoMemberName = taobaoMemberName;
    }
    
    public void setZhimaCredit(String zhimaCredit)
    {
      this.zhimaCredit = zhimaCredit;
    }
  }
}
