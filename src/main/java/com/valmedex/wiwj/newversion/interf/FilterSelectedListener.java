package com.valmedex.wiwj.newversion.interf;

import com.valmedex.wiwj.newversion.bean.FilterModel;

/**
 * 筛选相关的监听器
 */

public interface FilterSelectedListener {
    /**
     * 筛选项被选中后的回调处理
     * @param filterModel   筛选后的值
     * @param position      正在操作的筛选项下标
     */
    void filterSelected(FilterModel filterModel, int position);
}
