/*
 * Maps a community search response: a success flag, errorMsg and a list of matches, each with a
 * project id, a project name and a district name.
 */
package com.valmedex.wiwj.newversion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 小区搜索结果.
 */
public class PlotBean implements Serializable {
    private boolean success;
    private String errorMsg;
    /**
     * Stays null, not empty, when the response omits it, so callers check for null before
     * iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * This field alone is public and has no accessors, so it is read and written directly as
         * inDistrictNm.
         */
        public String inDistrictNm;
        private String projectInfoId;
        private String projectName;

        public String getProjectInfoId() {
            return projectInfoId;
        }

        public void setProjectInfoId(String projectInfoId) {
            this.projectInfoId = projectInfoId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }
}
