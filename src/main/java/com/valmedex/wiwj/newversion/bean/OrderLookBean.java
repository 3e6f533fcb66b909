/*
 * Maps a response envelope made of a success flag, errorMsg and one DataBean order. The order
 * holds the tenant's name and mobile and a list of visit plans. Each plan has an id, an address
 * and a list of ViewListBean rows. A plan's details therefore arrive as generic title/text pairs,
 * not fixed fields, so adding a detail needs no change here. Everything is Serializable, so a
 * whole order, plans included, can be handed on as one Intent extra.
 */
package com.valmedex.wiwj.newversion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 需求单 (tenant order) with its visit plans.
 */
public class OrderLookBean implements Serializable {
    private boolean success;
    private String errorMsg;
    /**
     * Stays null unless the data carries it, whatever the value of success.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String tenantName;
        private String tenantMobile;
        /**
         * Stays null when the key is absent; an empty list means the order has no plans.
         */
        private List<VisitPlanListBean> visitPlanList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTenantName() {
            return tenantName;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public String getTenantMobile() {
            return tenantMobile;
        }

        public void setTenantMobile(String tenantMobile) {
            this.tenantMobile = tenantMobile;
        }

        public List<VisitPlanListBean> getVisitPlanList() {
            return visitPlanList;
        }

        public void setVisitPlanList(List<VisitPlanListBean> visitPlanList) {
            this.visitPlanList = visitPlanList;
        }

        public static class VisitPlanListBean implements Serializable {
            private String id;
            private String adminAddress;
            /**
             * Rows keep the order in which they were received, because a List preserves insertion
             * order.
             */
            private List<ViewListBean> viewList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAdminAddress() {
                return adminAddress;
            }

            public void setAdminAddress(String adminAddress) {
                this.adminAddress = adminAddress;
            }

            public List<ViewListBean> getViewList() {
                return viewList;
            }

            public void setViewList(List<ViewListBean> viewList) {
                this.viewList = viewList;
            }

            /**
             * One title/text row; the text of the 房源图片 row is a comma-separated list of image URLs.
             */
            public static class ViewListBean implements Serializable {
                private String title;
                /**
                 * Stored as received. Splitting the image row's URLs falls to the caller, and in
                 * Java "".split(",") gives one empty element, not an empty array.
                 */
                private String text;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
