/*
 * Holds a login reply: a token, a success flag, error fields and the user's role, id, contact and
 * type in data.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class LoginResult implements Serializable {
  /**
   * Kept at the top level, outside data, so it is present even when data is null.
   */
  public String token;
  public boolean success;
  public String errorType;
  public String errorMsg;
  public Data data;

  public class Data implements Serializable {
    public String userRole;
    public String userId;
    public String mobile;
    public String headPic;
    public String userType;
  }
}
