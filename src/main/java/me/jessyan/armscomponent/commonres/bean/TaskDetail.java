/*
 * Plain data holder for a task response: a code, a message and a DataBean carrying the task's
 * prices, counts, status, user, category, images and table entries. Every class here has only the
 * implicit no-argument constructor and unchecked getters and setters. A new object therefore
 * starts with null references, zero numbers and false, and is filled in one field at a time. The
 * nested classes are static, so each can be created without an enclosing instance.
 */
package me.jessyan.armscomponent.commonres.bean;

import java.util.List;

public class TaskDetail
{
  private int code;
  /**
   * Null until setData is called, so callers must check it before reading any task field.
   */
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
   * Holds the task itself; its list fields are stored and returned as the very objects passed in,
   * with no copy, so editing a returned list changes this bean.
   */
  public static class DataBean
  {
    private List<CloudImageDOSBean> cloudImageDOS;
    private CloudTaskClassifyDOBean cloudTaskClassifyDO;
    private CloudUserDTOBean cloudUserDTO;
    private String context;
    /**
     * Prices are doubles, so arithmetic on them is binary floating point; for example 0.1 + 0.2
     * gives 0.30000000000000004, not 0.3, which matters when totals are compared or shown without
     * rounding.
     */
    private double costPrice;
    /**
     * Times are kept as long values, with no unit or conversion applied here.
     */
    private long createTime;
    private double discountUnitPrice;
    private String downloadUrl;
    /**
     * The getter for this boolean is isDraw rather than getDraw, following the JavaBeans naming
     * rule for boolean properties.
     */
    private boolean draw;
    private int finishNum;
    private String logo;
    private int nUserId;
    /**
     * Counts are plain ints; nothing here keeps receiveNum, finishNum and total consistent with
     * one another.
     */
    private int receiveNum;
    private int status;
    private int sureNumType;
    private int systemClassify;
    private List<TableDTOSBean> tableDTOS;
    /**
     * Stored separately from the taskClassifyId inside cloudTaskClassifyDO; setting one doesn't
     * update the other.
     */
    private int taskClassifyId;
    private int taskId;
    /**
     * Elements are boxed Integers that may be null, and unboxing a null element into an int throws
     * NullPointerException.
     */
    private List<Integer> taskTable;
    private String title;
    private int total;
    private double totalPrice;
    private double unitPrice;
    private long updateTime;
    
    public List<CloudImageDOSBean> getCloudImageDOS()
    {
      return cloudImageDOS;
    }
    
    public CloudTaskClassifyDOBean getCloudTaskClassifyDO()
    {
      return cloudTaskClassifyDO;
    }
    
    public CloudUserDTOBean getCloudUserDTO()
    {
      return cloudUserDTO;
    }
    
    public String getContext()
    {
      return context;
    }
    
    public double getCostPrice()
    {
      return costPrice;
    }
    
    public long getCreateTime()
    {
      return createTime;
    }
    
    public double getDiscountUnitPrice()
    {
      return discountUnitPrice;
    }
    
    public String getDownloadUrl()
    {
      return downloadUrl;
    }
    
    public int getFinishNum()
    {
      return finishNum;
    }
    
    public String getLogo()
    {
      return logo;
    }
    
    /**
     * With two leading capitals, bean introspection keeps the name as is, so getNUserId/setNUserId
     * form a property called NUserId, not nUserId.
     */
    public int getNUserId()
    {
      return nUserId;
    }
    
    public int getReceiveNum()
    {
      return receiveNum;
    }
    
    public int getStatus()
    {
      return status;
    }
    
    public int getSureNumType()
    {
      return sureNumType;
    }
    
    public int getSystemClassify()
    {
      return systemClassify;
    }
    
    public List<TableDTOSBean> getTableDTOS()
    {
      return tableDTOS;
    }
    
    public int getTaskClassifyId()
    {
      return taskClassifyId;
    }
    
    public int getTaskId()
    {
      return taskId;
    }
    
    public List<Integer> getTaskTable()
    {
      return taskTable;
    }
    
    public String getTitle()
    {
      return title;
    }
    
    public int getTotal()
    {
      return total;
    }
    
    public double getTotalPrice()
    {
      return totalPrice;
    }
    
    public double getUnitPrice()
    {
      return unitPrice;
    }
    
    public long getUpdateTime()
    {
      return updateTime;
    }
    
    public boolean isDraw()
    {
      return draw;
    }
    
    public void setCloudImageDOS(List<CloudImageDOSBean> cloudImageDOS)
    {
      this.cloudImageDOS = cloudImageDOS;
    }
    
    public void setCloudTaskClassifyDO(CloudTaskClassifyDOBean cloudTaskClassifyDO)
    {
      this.cloudTaskClassifyDO = cloudTaskClassifyDO;
    }
    
    public void setCloudUserDTO(CloudUserDTOBean cloudUserDTO)
    {
      this.cloudUserDTO = cloudUserDTO;
    }
    
    public void setContext(String context)
    {
      this.context = context;
    }
    
    public void setCostPrice(double costPrice)
    {
      this.costPrice = costPrice;
    }
    
    public void setCreateTime(long createTime)
    {
      this.createTime = createTime;
    }
    
    public void setDiscountUnitPrice(double discountUnitPrice)
    {
      this.discountUnitPrice = discountUnitPrice;
    }
    
    public void setDraw(boolean draw)
    {
      this.draw = draw;
    }
    
    public void setFinishNum(int finishNum)
    {
      this.finishNum = finishNum;
    }
    
    public void setLogo(String logo)
    {
      this.logo = logo;
    }
    
    public void setNUserId(int nUserId)
    {
      this.nUserId = nUserId;
    }
    
    public void setReceiveNum(int receiveNum)
    {
      this.receiveNum = receiveNum;
    }
    
    public void setStatus(int status)
    {
      this.status = status;
    }
    
    public void setSureNumType(int sureNumType)
    {
      this.sureNumType = sureNumType;
    }
    
    public void setSystemClassify(int systemClassify)
    {
      this.systemClassify = systemClassify;
    }
    
    public void setTableDTOS(List<TableDTOSBean> tableDTOS)
    {
      this.tableDTOS = tableDTOS;
    }
    
    public void setTaskClassifyId(int taskClassifyId)
    {
      this.taskClassifyId = taskClassifyId;
    }
    
    public void setTaskId(int taskId)
    {
      this.taskId = taskId;
    }
    
    public void setTaskTable(List<Integer> taskTable)
    {
      this.taskTable = taskTable;
    }
    
    public void setTitle(String title)
    {
      this.title = title;
    }
    
    public void setTotal(int total)
    {
      this.total = total;
    }
    
    public void setTotalPrice(double totalPrice)
    {
      this.totalPrice = totalPrice;
    }
    
    public void setUnitPrice(double unitPrice)
    {
      this.unitPrice = unitPrice;
    }
    
    public void setUpdateTime(long updateTime)
    {
      this.updateTime = updateTime;
    }
    
    /**
     * One entry of tableDTOS; isSystem is an int read through getIsSystem, while select is a
     * boolean read through isSelect, so the two flags use different accessor styles.
     */
    public static class TableDTOSBean
    {
      private String detail;
      private int isSystem;
      /**
       * The list holds references, so calling setSelect on an element changes it inside tableDTOS
       * directly.
       */
      private boolean select;
      private int sysTableId;
      
      public String getDetail()
      {
        return detail;
      }
      
      public int getIsSystem()
      {
        return isSystem;
      }
      
      public int getSysTableId()
      {
        return sysTableId;
      }
      
      public boolean isSelect()
      {
        return select;
      }
      
      public void setDetail(String detail)
      {
        this.detail = detail;
      }
      
      public void setIsSystem(int isSystem)
      {
        this.isSystem = isSystem;
      }
      
      public void setSelect(boolean select)
      {
        this.select = select;
      }
      
      public void setSysTableId(int sysTableId)
      {
        this.sysTableId = sysTableId;
      }
    }
    
    /**
     * One element of cloudImageDOS: an image string and its numeric id, and an id that was never
     * set reads as 0.
     */
    public static class CloudImageDOSBean
    {
      private String image;
      private int imageId;
      
      public String getImage()
      {
        return image;
      }
      
      public int getImageId()
      {
        return imageId;
      }
      
      public void setImage(String image)
      {
        this.image = image;
      }
      
      public void setImageId(int imageId)
      {
        this.imageId = imageId;
      }
    }
    
    /**
     * Nested user record that shares several field names with User.DataBean but is a separate
     * type, so values must be copied field by field between the two.
     */
    public static class CloudUserDTOBean
    {
      /**
       * Like nUserId, these n-prefixed fields have accessors such as getNId, so bean introspection
       * names the property NId.
       */
      private int nId;
      private int nIsRealName;
      private String nLogo;
      private String nName;
      private String nUsername;
      private String taobaoMemberName;
      private String zhimaCredit;
      
      public int getNId()
      {
        return nId;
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
      
      public void setNId(int nId)
      {
        this.nId = nId;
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
    
    /**
     * Category record with its own taskClassifyId, title and image, plus minMoney, minNum and
     * discount values stored without range checks.
     */
    public static class CloudTaskClassifyDOBean
    {
      private int classify;
      private String detail;
      private double discount;
      private String image;
      private double minMoney;
      private int minNum;
      private int taskClassifyId;
      private String title;
      private int type;
      
      public int getClassify()
      {
        return classify;
      }
      
      public String getDetail()
      {
        return detail;
      }
      
      public double getDiscount()
      {
        return discount;
      }
      
      public String getImage()
      {
        return image;
      }
      
      public double getMinMoney()
      {
        return minMoney;
      }
      
      public int getMinNum()
      {
        return minNum;
      }
      
      public int getTaskClassifyId()
      {
        return taskClassifyId;
      }
      
      public String getTitle()
      {
        return title;
      }
      
      public int getType()
      {
        return type;
      }
      
      public void setClassify(int classify)
      {
        this.classify = classify;
      }
      
      public void setDetail(String detail)
      {
        this.detail = detail;
      }
      
      public void setDiscount(double discount)
      {
        this.discount = discount;
      }
      
      public void setImage(String image)
      {
        this.image = image;
      }
      
      public void setMinMoney(double minMoney)
      {
        this.minMoney = minMoney;
      }
      
      public void setMinNum(int minNum)
      {
        this.minNum = minNum;
      }
      
      public void setTaskClassifyId(int taskClassifyId)
      {
        this.taskClassifyId = taskClassifyId;
      }
      
      public void setTitle(String title)
      {
        this.title = title;
      }
      
      public void setType(int type)
      {
        this.type = type;
      }
    }
  }
}
