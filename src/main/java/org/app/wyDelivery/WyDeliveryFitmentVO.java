/*
 * Result object that splits room goods entries into two lists of the same type; unlike the request
 * classes here, it has no base class.
 */
package org.app.wyDelivery;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业交割费用集合返回结果
 */
public class WyDeliveryFitmentVO {
	
	/**
	 * 除装修费外的其他费用集合
	 */
	private List<WYRoomGoodsVO> list= new ArrayList<WYRoomGoodsVO>();
	
	/**
	 * 装修费用集合
	 */
	private List<WYRoomGoodsVO> listFitment=new ArrayList<WYRoomGoodsVO>();

	/**
	 * Both lists start empty, so a caller that fills only one still finds the other empty rather
	 * than null.
	 */
	public List<WYRoomGoodsVO> getList() {
		return list;
	}

	public void setList(List<WYRoomGoodsVO> list) {
		this.list = list;
	}

	public List<WYRoomGoodsVO> getListFitment() {
		return listFitment;
	}

	public void setListFitment(List<WYRoomGoodsVO> listFitment) {
		this.listFitment = listFitment;
	}

}
