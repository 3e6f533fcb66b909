/*
 * Maps a three-level dictionary of client sources. Each DataBean has an id, a display name and a
 * list of GetTenantSourceBeanX children, and each child lists GetTenantSourceBean leaves with the
 * same id and name. The child key getTenantSource has the same name at both depths; the X suffix
 * only keeps the two Java classes apart. Every level is Serializable, so the whole tree can go
 * into an Intent extra or a Bundle as one object.
 */
package com.valmedex.wiwj.newversion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户来源字典 (three levels).
 */
public class ClientSourceBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is the first level; getTenantSource holds its second-level entries and stays null when
     * the data leaves that key out.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String dictTypeName;
        private List<GetTenantSourceBeanX> getTenantSource;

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

        /**
         * The doubled "get" comes from the field name getTenantSource, and bean-based mappers pair
         * this getter with that field.
         */
        public List<GetTenantSourceBeanX> getGetTenantSource() {
            return getTenantSource;
        }

        public void setGetTenantSource(List<GetTenantSourceBeanX> getTenantSource) {
            this.getTenantSource = getTenantSource;
        }

        /**
         * This is the second level, with the same shape as its parent; its children are the
         * leaves.
         */
        public static class GetTenantSourceBeanX implements Serializable {
            private String id;
            private String dictTypeName;
            private List<GetTenantSourceBean> getTenantSource;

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

            public List<GetTenantSourceBean> getGetTenantSource() {
                return getTenantSource;
            }

            public void setGetTenantSource(List<GetTenantSourceBean> getTenantSource) {
                this.getTenantSource = getTenantSource;
            }

            /**
             * This is the third and last level, so it has no child list.
             */
            public static class GetTenantSourceBean implements Serializable {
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
    }
}
