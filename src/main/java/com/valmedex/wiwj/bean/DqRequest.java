/*
 * Adds a list of RegionVO entries to the fields inherited from BaseResultBean.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

import org.app.common.vo.RegionVO;

public class DqRequest  extends BaseResultBean implements Serializable{
	public List<RegionVO> data;
}
