/*
 * One checkable station cell: its id, display name and selection flag.
 */
package com.valmedex.wiwj.customerdevelop;

public class DiTieXianLuCellVm {
	public boolean isChecked; // 是否已被选
	public String ditieautoID; // 地铁编号
	public String ditieName; // 地铁名字
}
