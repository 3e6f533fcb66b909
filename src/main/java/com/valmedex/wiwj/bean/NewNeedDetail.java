/*
 * Wraps one NeedDataDetail record with a success flag and error strings. The record holds area,
 * layout counts, a price range, contact details and contact status flags. Unlike most sibling
 * wrappers, neither class is Serializable.
 */
package com.valmedex.wiwj.bean;

public class NewNeedDetail {

	public boolean success;
	public String errorType;
	public String errorMsg;
	public NeedDataDetail data;
	
	public class NeedDataDetail{
		public String id;
		public String area;
		public String rentType;
		public String fewRoom;
		public String fewHall;
		public String fewKitchen;
		public String fewToilet;
		/**
		 * Both bounds are strings, so checking that a price falls in range needs both parsed
		 * first. Nothing here enforces startPrice <= endPrice.
		 */
		public String startPrice;
		public String endPrice;
		public String circle;
		public String startTime;
		public String otherRequirement;
		public String tenantName;
		public String mobile;
		public String createTime;
		public String address;
		public String taskStatus;
		public String isContacted;
		public String haveContactResult;
		public String customerId;
		/**
		 * Private with accessors, while the other record fields are public.
		 */
		private String recommendHouseId;
		public String getRecommendHouseId() {
			return recommendHouseId;
		}
		public void setRecommendHouseId(String recommendHouseId) {
			this.recommendHouseId = recommendHouseId;
		}
		
		
		
		
	}
}
