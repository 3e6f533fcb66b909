/*
 * Contract for creating a view and binding a model onto it.
 */
package com.valmedex.wiwj.newversion.interf;

import android.view.View;

/**
 * View的创建和数据加载接口
 */

public interface PublicViewImp<T> {
    View onCreateView();
    void setData(T model);
}
