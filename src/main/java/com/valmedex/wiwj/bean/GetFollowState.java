/*
 * Wraps a dictionary reply whose data list holds DictType entries, each with an id and a
 * dictTypeName. FollowResultAdapter shows each entry's name in a pick dialog.
 */
package com.valmedex.wiwj.bean;

import java.io.Serializable;

import java.util.List;

/**
 * 跟进方式/原因字典响应.
 */
public class GetFollowState extends BaseResultBean {
    public List<DictType> data;

    public static class DictType implements Serializable {
        private String id;
        private String dictTypeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDictTypeName() {
            return dictTypeName;
        }

        public void setDictTypeName(String dictTypeName) {
            this.dictTypeName = dictTypeName;
        }
    }
}
