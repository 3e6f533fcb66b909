/*
 * Groups a list of GoodsDetails entries under an id and a name.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;
import java.util.List;

public class HouseGoods implements Serializable {
    public String id;
    public String name;
    public List<GoodsDetails> goods;
}
