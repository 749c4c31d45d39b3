/*
 * Models a version-update response whose data part holds both server fields and client-side
 * download settings. The server fields updateContent and isForce drive the checks: an update
 * counts only when updateContent is non-empty, and isForce then decides between a plain update and
 * a forced one. Version and URL fields are read through getters that map them to clearer names.
 * Download settings such as the HTTP manager, target path, size and flags are filled in by callers
 * through setters, some of which return the bean for chaining.
 */
package com.talsavan.didi.model;

import android.text.TextUtils;

import com.talsavan.didi.weight.version.HttpManager;

import java.io.Serializable;

public class GetVersionUpdateBean2 implements Serializable {
    private static final long serialVersionUID = 1L;

    public int errCode;
    public DataBean data;
    public String msg;

    public static class DataBean implements Serializable {

        private HttpManager httpManager;
        private String newKey;
        private String new_md5;
        private String target_size;
        public String updateContent;
        public String version;
        public String urlLink;
        public int isForce;
        private String targetPath;
        /**
         * The boolean flags default to false until a caller sets them; none of the update checks
         * below read them.
         */
        private boolean mHideDialog;
        private boolean mShowIgnoreVersion;
        private boolean mDismissNotificationProgress;
        private boolean mOnlyWifi;
        private boolean constraint;
        public boolean isHideDialog() {
            return mHideDialog;
        }
        public void setHideDialog(boolean hideDialog) {
            mHideDialog = hideDialog;
        }


        /**
         * Example: updateContent "fix" with isForce 0, 1 or 2 gives true; isForce 3, or a null or
         * empty updateContent, gives false.
         */
        public boolean isUpdate() {
            //判断是否需要更新
            return !TextUtils.isEmpty(updateContent) && isForce < 3;
        }

        /**
         * True only for non-empty updateContent with isForce exactly 2, so a forced update always
         * also passes isUpdate.
         */
        public boolean isForceUpdate() {
            return !TextUtils.isEmpty(updateContent) && isForce == 2;
        }

        /**
         * Uses the same test as isForceUpdate, so the two always agree.
         */
        public boolean isConstraint() {
            return !TextUtils.isEmpty(updateContent) && isForce == 2;
        }


        /**
         * 获取更新日志
         */
        public String getUpdateLog() {
            // Returns updateContent as stored, which is null when nothing was set.
            return updateContent;
        }
        public HttpManager getHttpManager() {
            return httpManager;
        }

        /**
         * 设置下载管理
         */
        public void setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
        }
        public String getTargetPath() {
            return targetPath;
        }


        /**
         * 设置下载路径
         */
        public void setTargetPath(String targetPath) {
            this.targetPath = targetPath;
        }

        /**
         * 获取最新版本号，用于对比
         */
        public String getNewVersion() {
            return version;
        }
        /**
         * Writes the version field, so getNewVersion returns the new value afterwards; returns
         * this for chaining.
         */
        public DataBean setNewVersion(String newVersion) {
            this.version = newVersion;
            return this;
        }
        /**
         * 获取新版apk文件路径
         */
        public String getApkFileUrl() {
            return urlLink;
        }
        /**
         * Overwrites urlLink, the same field getApkFileUrl reads; returns this for chaining.
         */
        public DataBean setApkFileUrl(String apkFileUrl) {
            this.urlLink = apkFileUrl;
            return this;
        }
        /**
         * 获取最新的md5值
         */
        public String getNewMd5() {
            return new_md5;
        }
        /**
         * 设置新版本key
         */
        public void setNewKey(String key) {
            this.newKey = key;
        }
        /**
         * Returns this so it can be chained with the size, version and URL setters.
         */
        public DataBean setNewMd5(String newMd5) {
            new_md5 = newMd5;
            return this;
        }

        /**
         * 获取最新的apk文件的大小
         */
        public String getTargetSize() {
            return target_size;
        }
        /**
         * 设置apk文件的大小
         */
        public DataBean setTargetSize(String size) {
            // The size is kept as a string exactly as given; no parsing or unit conversion happens
            // here.
            target_size = size;
            return this;
        }


        /**
         * 是否显示忽略此版本
         */
        public boolean isShowIgnoreVersion() {
            return mShowIgnoreVersion;
        }
        /**
         * 是否显示忽略此版本
         */
        public void showIgnoreVersion(boolean showIgnoreVersion) {
            mShowIgnoreVersion = showIgnoreVersion;
        }
        public void dismissNotificationProgress(boolean isDismiss) {
            mDismissNotificationProgress = isDismiss;
        }
        public boolean isDismissNotificationProgress() {
            return mDismissNotificationProgress;
        }
        public boolean isOnlyWifi() {
            return mOnlyWifi;
        }
        public void setOnlyWifi(boolean onlyWifi) {
            mOnlyWifi = onlyWifi;
        }
    }
}
