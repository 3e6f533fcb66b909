/*
 * Extends OwnerInfo with signing, certificate, usage, bank account and co-owner fields. All fields
 * are public, and some also have getters and setters; direct access and the accessors read and
 * write the same field, and the setters do no checking.
 */
package com.valmedex.wiwj.bean;

import java.util.ArrayList;

public class SfSignNoAppBean extends OwnerInfo {
	
	public String signStatus;
	
	/**
	 * Kept beside listSFHouseCertificate; nothing here keeps this single type and number in step
	 * with the entries in that list.
	 */
	public String houseCertificateType;
	
	public String houseCertificateNo;
	
	public ArrayList<SFHouseCertificate> listSFHouseCertificate;
	
	public String rentUse;
	
	/**
	 * The count of people is held as a string, so it is not checked or parsed as a number here.
	 */
	public String countPeople;
	
	public String openType;
	
	public String bankName;
	
	public String branchName;
	
	public String bankAccount;
	
	public String openPeople;
	
	public String openIdentify;
	
	/**状态：0=共同所有；1=个人所有;2=共同共有*/
	public String ownershipType;
	/**有共有人时,其他共有人类型:[0=配偶1=其他亲人2=其他非亲人]*/
	public String otherOwnershipType;
	
	/**
	 * Holds GongyourenInfo entries; nothing here ties the content of this list to ownershipType or
	 * otherOwnershipType.
	 */
	public ArrayList<GongyourenInfo> otherOwner;
	
	public String inProvince;//省
	
	public String inCity;//市
	
	public String accountType;//帐户类型 1、对公账户 2、对私账户
	
	/**
	 * Sits beside the same-named field in SFHouseCertificate; the two are set separately and are
	 * not kept in step.
	 */
	public String otherCertificateName;

	public String propertyAddress;//房产地址
	public String getPropertyAddress() {
		return propertyAddress;
	}

	public void setPropertyAddress(String propertyAddress) {
		this.propertyAddress = propertyAddress;
	}

	
	public String getHouseCertificateType() {
		return houseCertificateType;
	}

	public void setHouseCertificateType(String houseCertificateType) {
		this.houseCertificateType = houseCertificateType;
	}
	
	public String getHouseCertificateNo() {
		return houseCertificateNo;
	}

	public void setHouseCertificateNo(String houseCertificateNo) {
		this.houseCertificateNo = houseCertificateNo;
	}
	
	public String getRentUse() {
		return rentUse;
	}

	public void setRentUse(String rentUse) {
		this.rentUse = rentUse;
	}
	
	public String getCountPeople() {
		return countPeople;
	}

	public void setCountPeople(String countPeople) {
		this.countPeople = countPeople;
	}
	
	public String getOpenPeople() {
		return openPeople;
	}

	public void setOpenPeople(String openPeople) {
		this.openPeople = openPeople;
	}
	
	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	
	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	
	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
}
