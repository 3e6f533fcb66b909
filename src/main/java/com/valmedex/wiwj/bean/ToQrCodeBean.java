/*
 * Carries a result with a success string, an error type and two error-message fields, plus
 * customer, contract and house identifiers. It nests a Data record of house and owner details.
 * Each field is public and also has a getter and setter, so direct access and the accessors read
 * and write the same storage with no checks. Every value is a String, including success, so
 * callers compare text rather than a boolean.
 */
package com.valmedex.wiwj.bean;

/**
 * There is no constructor and no defaults, so every field, data included, is null until assigned.
 */
public class ToQrCodeBean {
	public String customername;
	public String customerid;
	public String errortype;
	public Data data;
	public String errormsg;
	public String contractid;
	public String customerphone;
	/**
	 * This field differs from errormsg only in case and is stored separately. Only errormsg has
	 * accessors, so errorMsg is reached solely by direct field access.
	 */
	public String errorMsg;
	public String type;
	/**
	 * Text rather than boolean, so a check needs something like "true".equals(success). An unset
	 * value is null, and calling a method on it would throw.
	 */
	public String success;
	public String houseid;

	public void setCustomername(String customername) {
		this.customername = customername;
	}
	public String getCustomername() {
		return customername;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public String getCustomerid() {
		return customerid;
	}

	public void setErrortype(String errortype) {
		this.errortype = errortype;
	}
	public String getErrortype() {
		return errortype;
	}

	/**
	 * Takes a Data instance, which as an inner class can only be created through some
	 * ToQrCodeBean, e.g. bean.new Data(). That creating instance need not be the one the Data is
	 * attached to here.
	 */
	public void setData(Data data) {
		this.data = data;
	}
	public Data getData() {
		return data;
	}

	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}
	public String getErrormsg() {
		return errormsg;
	}

	public void setContractid(String contractid) {
		this.contractid = contractid;
	}
	public String getContractid() {
		return contractid;
	}

	public void setCustomerphone(String customerphone) {
		this.customerphone = customerphone;
	}
	public String getCustomerphone() {
		return customerphone;
	}

	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}

	public void setSuccess(String success) {
		this.success = success;
	}
	public String getSuccess() {
		return success;
	}

	public void setHouseid(String houseid) {
		this.houseid = houseid;
	}
	public String getHouseid() {
		return houseid;
	}
	/**
	 * A non-static inner class, so each Data holds a hidden reference to the ToQrCodeBean that
	 * created it and cannot be built without one. Its ids, age, price and times are all unparsed
	 * Strings.
	 */
	public class Data {
		public String createtime;
		/**
		 * The price is text, so any comparison or arithmetic needs parsing first; for example,
		 * "3500" must become the number 3500 before a range check.
		 */
		public String hopeprice;
		public String address;
		public String houseorientation;
		public String projectid;
		public String housekeepername;
		public String id;
		public String ownername;
		public String contact;
		public String projectname;
		public String layout;
		public String entrusttime;
		public String orderstime;
		public String age;
		public String states;
		public String photourl;
		public String ownerid;
		public String housekeeperid;

		public void setId(String id) {
			this.id = id;
		}
		public String getId() {
			return id;
		}

		public void setOwnerid(String ownerid) {
			this.ownerid = ownerid;
		}
		public String getOwnerid() {
			return ownerid;
		}

		public void setOwnername(String ownername) {
			this.ownername = ownername;
		}
		public String getOwnername() {
			return ownername;
		}

		public void setProjectid(String projectid) {
			this.projectid = projectid;
		}
		public String getProjectid() {
			return projectid;
		}

		public void setProjectname(String projectname) {
			this.projectname = projectname;
		}
		public String getProjectname() {
			return projectname;
		}

		public void setContact(String contact) {
			this.contact = contact;
		}
		public String getContact() {
			return contact;
		}

		public void setLayout(String layout) {
			this.layout = layout;
		}
		public String getLayout() {
			return layout;
		}

		public void setAddress(String address) {
			this.address = address;
		}
		public String getAddress() {
			return address;
		}

		public void setHouseorientation(String houseorientation) {
			this.houseorientation = houseorientation;
		}
		public String getHouseorientation() {
			return houseorientation;
		}

		public void setAge(String age) {
			this.age = age;
		}
		public String getAge() {
			return age;
		}

		public void setHopeprice(String hopeprice) {
			this.hopeprice = hopeprice;
		}
		public String getHopeprice() {
			return hopeprice;
		}

		public void setHousekeeperid(String housekeeperid) {
			this.housekeeperid = housekeeperid;
		}
		public String getHousekeeperid() {
			return housekeeperid;
		}

		public void setHousekeepername(String housekeepername) {
			this.housekeepername = housekeepername;
		}
		public String getHousekeepername() {
			return housekeepername;
		}

		public void setEntrusttime(String entrusttime) {
			this.entrusttime = entrusttime;
		}
		public String getEntrusttime() {
			return entrusttime;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}
		public String getCreatetime() {
			return createtime;
		}

		public void setOrderstime(String orderstime) {
			this.orderstime = orderstime;
		}
		public String getOrderstime() {
			return orderstime;
		}

		public void setStates(String states) {
			this.states = states;
		}
		public String getStates() {
			return states;
		}

		public void setPhotourl(String photourl) {
			this.photourl = photourl;
		}
		public String getPhotourl() {
			return photourl;
		}

	}
}
