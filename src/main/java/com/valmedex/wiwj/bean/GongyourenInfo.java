/*
 * Holds one co-owner's name, certificate type and code, plus separate id and idIndex strings.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

/**
 * 申请按揭的 共有人的信息
 */
public class GongyourenInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String certificatesCode;

	public String certificatesType;

	public String id;

	public String idIndex;

	public String ownerName;
}
