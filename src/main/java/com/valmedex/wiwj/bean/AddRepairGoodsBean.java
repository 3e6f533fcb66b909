package com.valmedex.wiwj.bean;

public class AddRepairGoodsBean
{
    public String goodsTypeName; //商品类别
    public String code; //商品编号
    public String goodName; // 商品名称
    public String description; // 商品描述
    public String isRtnRepair; //返修货品
    /**
     * Starts at -1, which is outside any list index, until a position is assigned.
     */
    public int position4Update = -1; //列表更新标志
}
