/*
 * Response wrapper holding id/name area entries; its error fields start null.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaBean implements Serializable {

	public boolean success;

	public String errorType;

	public String errorMsg;

	public List<AreaData> data;

	public class AreaData implements Serializable {
		public String id;
		public String name;
	}

	/**
	 * Makes one entry per integer from through to, with name set to its decimal text and id left
	 * null; 1..3 gives "1","2","3", and from above to gives an empty list.
	 */
	public List<AreaData> getDataForFew(int from, int to) {
		List<AreaData> areaList = new ArrayList<AreaData>();
		for (int i = from; i <= to; i++) {
			AreaData areaBean = new AreaData();
			areaBean.name = i + "";
			areaList.add(areaBean);
		}

		return areaList;
	}

}
