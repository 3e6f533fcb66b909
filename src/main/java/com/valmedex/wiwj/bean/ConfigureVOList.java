/*
 * Groups ConfigureVO options under one id; not Serializable, unlike ConfigureVO.
 */
package com.valmedex.wiwj.bean;

import java.util.List;

public class ConfigureVOList {
	public String id;
	public List<ConfigureVO> configureList;
}
