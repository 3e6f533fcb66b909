// Stand-in for the yuyh ImageSelector library (not served by any registry): options for the
// image picker (ISListActivity), built with ISListConfig.Builder.
package com.yuyh.library.imgsel.config;

import android.graphics.Color;

import java.io.Serializable;

public class ISListConfig implements Serializable {

    public final boolean multiSelect;
    public final int maxNum;
    public final String title;
    public final int titleColor;
    public final int titleBgColor;
    public final int statusBarColor;
    public final int btnTextColor;
    public final int backResId;

    private ISListConfig(Builder builder) {
        multiSelect = builder.multiSelect;
        maxNum = builder.maxNum;
        title = builder.title;
        titleColor = builder.titleColor;
        titleBgColor = builder.titleBgColor;
        statusBarColor = builder.statusBarColor;
        btnTextColor = builder.btnTextColor;
        backResId = builder.backResId;
    }

    public static class Builder {

        private boolean multiSelect = true;
        private int maxNum = 9;
        private String title = "图片";
        private int titleColor = Color.WHITE;
        private int titleBgColor = 0xFF333333;
        private int statusBarColor;
        private int btnTextColor = Color.WHITE;
        private int backResId;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /** The picker never pre-selects earlier picks, so this has no effect. */
        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        /** 0 leaves the status bar as it is. */
        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        /** The picker has no camera entry (every caller passes false), so this has no effect. */
        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
