/*
 * Adds a parentDictId, held in a private field with a getter and setter, to the common request
 * fields inherited from PostBaseBean.
 */
package com.valmedex.wiwj.bean;

public class PostGetDictData extends PostBaseBean
{
	private String parentDictId;

	public String getParentDictId()
	{
		return parentDictId;
	}

	public void setParentDictId(String parentDictId)
	{
		this.parentDictId = parentDictId;
	}
}
