package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

import org.app.houseKeeper.vo.ContactResultListVO;

/**
 * 跟进信息列表结果 
 * 由于定义了一个 对象作为跟进列表显示的元素 ，所以此处 直接复用 service 中 对象 ContactResultListVO 作为 data
 */
public class CommunicationListResultBean extends BaseResultBean implements Serializable {
	
	/**
	 * The error fields come from BaseResultBean and default to empty strings. data stays null
	 * until set.
	 */
	public List<ContactResultListVO> data;

}
