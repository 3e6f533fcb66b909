package com.valmedex.wiwj.widget.wheelview;

/**
 * Wheel 点击监听器接口，在单击某一项时触发。
 */
public interface OnWheelClickedListener {
    /**
     * 当用户单击一个项目。
     *
     * @param wheel     被点击的 Wheel
     * @param itemIndex 项目索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
