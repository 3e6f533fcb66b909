/*
 * Holds one certificate's type, number and alternate name; SfSignNoAppBean keeps a list of these.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

public class SFHouseCertificate implements Serializable {
	private static final long serialVersionUID = 1L;
	public String houseCertificateType;
	public String houseCertificateNO;
	public String otherCertificateName;
	

}
