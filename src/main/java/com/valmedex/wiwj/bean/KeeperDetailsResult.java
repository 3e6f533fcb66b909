/*
 * Carries one staff member's profile in data plus a success flag and error fields.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class KeeperDetailsResult implements Serializable {
  public String errorType;
  public String errorMsg;
  public boolean success;
  public Data data;

  /**
   * An inner class, so a Data object needs an outer KeeperDetailsResult to be created.
   */
  public class Data implements Serializable {
    public String userId;
    public String deptName;
    public String store;
    public String userName;
    public String headPic;
    public String area;
    public String phone;
    public String email;
    public String mobile;
    public String position;
    public String qq;
  }
}
