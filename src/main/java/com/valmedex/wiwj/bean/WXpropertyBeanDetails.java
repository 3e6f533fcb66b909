/*
 * A serializable aggregate of card, fitment, goods, key, remote, cost and facility records held in
 * public fields, some singly and some as lists. None is initialised, so each starts null.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class WXpropertyBeanDetails implements Serializable {
	public Card electricCard;
	public Card waterCard;
	public Card doorCard;
	public Fitment fitment;
	public List<HouseGoods> bedroom;
	public List<HouseGoods> parlour;
	public List<KeyCount> keyCount;
	public List<Other> otherList;
	public RemoteControl remoteControl;
	public Cost limitedCost;
	public Cost netCost;
	public List<GasCost> gasList;
	public List<HealthCost> healthList;
	public List<OthersFacility> otherFacility;
}
