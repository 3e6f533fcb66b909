/*
 * Pairs two DictTypeVO lists, listJD and listJJ; both start null, the setters keep the given list
 * by reference, and the class is not Serializable.
 */
package org.app.houseKeeper.vo;

import java.util.List;

import org.app.followup.vo.DictTypeVO;

public class IndoorsInfoVO
{
	private List<DictTypeVO> listJD;
	private List<DictTypeVO> listJJ;
	
	public List<DictTypeVO> getListJD() {
		return listJD;
	}
	public void setListJD(List<DictTypeVO> listJD) {
		this.listJD = listJD;
	}
	public List<DictTypeVO> getListJJ() {
		return listJJ;
	}
	public void setListJJ(List<DictTypeVO> listJJ) {
		this.listJJ = listJJ;
	}
	
	
}
