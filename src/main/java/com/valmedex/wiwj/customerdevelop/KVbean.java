/*
 * Response holder: success flag, error type and message, and id/name entries.
 */
package com.valmedex.wiwj.customerdevelop;

import java.util.List;

public class KVbean {
	public boolean success;
	public String errorType="";
	public String errorMsg="";
	public List<KeyValueBean> data;
	public class KeyValueBean{
		public String id;
		public String dictTypeName;
	}
}
