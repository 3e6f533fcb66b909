/*
 * Wraps the same MyOwnerInfoData payload type as MyOwnerInfo, with a success flag and error
 * strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class MyRnterInfo  implements Serializable{

	public boolean success;
	public String errorType;
	public String errorMsg;
	public MyOwnerInfoData data;
}
