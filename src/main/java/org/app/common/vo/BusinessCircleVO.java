/*
 * Plain holder for one business circle: an id, a code and a name, the code table it belongs to,
 * its province, city and district, and subway and walking details. Every field is a String with a
 * getter and a setter. The setters store values as given, so any field may be null or empty.
 */
package org.app.common.vo;

public class BusinessCircleVO{
	// 主键ID
	protected String id;
	// 商圈编号
  private String buscirCode;
	// 商圈名称
  private String buscirName;
	// 所属码表编号
  private String systemCode;
	// 所在省
  private String inProvince;
	// 所在市
  private String inCity;
	// 所在县区
  private String inDistrict;
	// 是否临近地铁站
  private String yerOrNoSubway;
	// 最近地铁站
  private String recentlySubway;
	// 地址
  private String theSite;
	// 步行多少分钟到达商圈
  private String walkTime;


	/**
	 * id is protected, not private, so subclasses and classes in this package can reach it without
	 * these accessors.
	 */
	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBuscirCode() {
		return buscirCode;
	}

	public void setBuscirCode(String buscirCode) {
		this.buscirCode = buscirCode;
	}

	public String getBuscirName() {
		return buscirName;
	}

	public void setBuscirName(String buscirName) {
		this.buscirName = buscirName;
	}

	public String getSystemCode() {
		return systemCode;
	}

	public void setSystemCode(String systemCode) {
		this.systemCode = systemCode;
	}

	public String getInProvince() {
		return inProvince;
	}

	public void setInProvince(String inProvince) {
		this.inProvince = inProvince;
	}

	public String getInCity() {
		return inCity;
	}

	public void setInCity(String inCity) {
		this.inCity = inCity;
	}

	public String getInDistrict() {
		return inDistrict;
	}

	public void setInDistrict(String inDistrict) {
		this.inDistrict = inDistrict;
	}

	public String getYerOrNoSubway() {
		return yerOrNoSubway;
	}

	/**
	 * The subway flag is free text and nothing here checks it, so callers must agree on which
	 * value means yes.
	 */
	public void setYerOrNoSubway(String yerOrNoSubway) {
		this.yerOrNoSubway = yerOrNoSubway;
	}

	public String getRecentlySubway() {
		return recentlySubway;
	}

	public void setRecentlySubway(String recentlySubway) {
		this.recentlySubway = recentlySubway;
	}

	public String getTheSite() {
		return theSite;
	}

	public void setTheSite(String theSite) {
		this.theSite = theSite;
	}

	public String getWalkTime() {
		return walkTime;
	}

	/**
	 * The walking time is a String, so no unit or number range is enforced.
	 */
	public void setWalkTime(String walkTime) {
		this.walkTime = walkTime;
	}

}
