package org.app.contactresult.vo;

import java.io.Serializable;

/**
 * 公单转私单响应的数据部分 (no field of it is read).
 */
public class GetCustomerUserNameVO implements Serializable {
}
