/*
 * Wraps device, version and token fields around one CFTenantBean, which holds a list of
 * StationInfo entries. Both nested classes are non-static, so a CFTenantBean needs an enclosing
 * SaveCFTenantInfo and a StationInfo needs an enclosing CFTenantBean.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SaveCFTenantInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String version;
	public String deviceType;
	public String deviceID;
	public String token;
	public CFTenantBean data;
	
	public class CFTenantBean implements Serializable{
		private static final long serialVersionUID = 1L;
		public String houseId;
		public String contractId;
		public String tenantInfoId;
		public String backupPhone;
		public String tenantName;//name
		public String sex;
		public String mobile;
		public String documentType;
		public String documentNo;
		public String goAddress;
		public String agentCredentailNo;
		public String agentName;
		public String agentCredentialType;
		

		/**
		 * Declared as ArrayList rather than List, so only ArrayList instances can be assigned.
		 */
		public ArrayList<StationInfo> stationInfo;
		
		public class StationInfo {
			public String id;
			public String stationName;//name
		}	
		
	}
}
