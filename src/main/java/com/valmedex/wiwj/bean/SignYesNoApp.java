package com.valmedex.wiwj.bean;

public class SignYesNoApp {
	public String deviceType ;//设备类型 1:安卓 2:ios 是 string 
	public String version ;//版本 目前为1.0 是 string 
	public String deviceID ;//设备id (deviceID) 是 string 
	public String token ;//token 是 string 
	
	public String houseId ;//房源id(短租时传入id) 如：521006 是 string 
	public String contractId ;//合同id(中长租时传入 id) string 否 
	/**
	 * Decides which id is read: houseId for 1, contractId for 2.
	 */
	public String signType ;//签约类型 1:短租 2:中长租 是 string 
	public String hasApp ;//是否有房屋管家APP 0:无，1:有(无的时会对该房屋下的所有入 住卡进行恢复)string是
}
