/*
 * Maps fixed document-type codes to display names, in two groups: housing-proof documents and ID
 * types, plus not_found as a fallback. The static block fills codeMap from values() once the
 * constants exist. fromCode then looks a code up in the map, and fromCodeName scans the map's
 * values. Both return not_found instead of null.
 */
package com.valmedex.wiwj.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public enum TypeDictionary {

	/** 房源证明文件 */
	Ownership_Certificate("1000300150001", "房屋所有权证"), Housing_Sale_Contract("1000300150002", "房屋买卖合同"), Other_Certificate(
			"1000300150004", "其他房屋来源证明文件"),
	/** 证件类型 */
	Id_Card("1000300180001", "身份证"), Officer_Certificate("1000300180002", "军官证"), Passport("1000300180003", "护照"), GAT_Passport(
			"1000300180004", "港澳台居民往来内地通行证"),
	not_found("", "");

	private String code;
	private String codeName;
	private static Map<String, TypeDictionary> codeMap = new HashMap<String, TypeDictionary>();
	static{
		for(TypeDictionary t : TypeDictionary.values()){
			// If two constants shared a code, the later one would replace the earlier one.
			codeMap.put(t.code, t);
		}
	}
	
	public String getCode() {
		return code;
	}

	/**
	 * codeMap is not re-keyed, so fromCode still finds this constant only by its original code.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getCodeName() {
		return codeName;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}

	TypeDictionary(String code, String codeName) {
		this.code = code;
		this.codeName = codeName;
	}

	public static TypeDictionary fromCode(String code) {
		TypeDictionary d = codeMap.get(code);
		return d == null ? TypeDictionary.not_found : d;
	}
	
	public static TypeDictionary fromCodeName(String codeName) {
		Iterator<Map.Entry<String, TypeDictionary>> i = codeMap.entrySet().iterator();
		while(i.hasNext()) {
			TypeDictionary d = i.next().getValue();
			// Matching is exact and case-sensitive. A null argument never matches and falls
			// through to not_found.
			if(d.codeName.equals(codeName)) {
				return d;
			}
		}
		return TypeDictionary.not_found;
	}

}
