/*
 * Holds a list of staff entries in data plus a success flag and error fields. Data is an inner
 * class, so each entry needs an outer instance.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class HumanResourceResult implements Serializable {
  public boolean success;
  public List<Data> data;
  public String errorType;
  public String errorMsg;

  public class Data implements Serializable {
    public String username;
    public String position;
    public String id;
    public String mobile;
    public String headPic;
    public String tel;
    public String userId;
    public String store;
  }
}
