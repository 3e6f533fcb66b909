/*
 * Serializable wrapper returning subway lines as one list, which starts empty rather than null but
 * can be replaced, even with null, through the setter.
 */
package org.app.subway.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：地铁信息 返回
 */

public class SubWayDto implements Serializable {

	private static final long serialVersionUID = 5573902100806106656L;

	private List<LineDto> lineList = new ArrayList<LineDto>();

	public List<LineDto> getLineList() {
		return lineList;
	}

	public void setLineList(List<LineDto> lineList) {
		this.lineList = lineList;
	}
}
