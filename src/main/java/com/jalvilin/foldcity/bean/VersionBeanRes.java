/*
 * Holds the reply of the version check: a code, a message, and a data object with an int
 * version_code, a version name, content text and a download_url string. Getters and setters only;
 * an unset data stays null.
 */
package com.jalvilin.foldcity.bean;

/**
 * Reply of the version check.
 */
public class VersionBeanRes {
    private String code;
    private String message;
    /**
     * Null until setData is called, so check it before reading any version field.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so comparisons are numeric: 10 > 9 holds, whereas as strings "10" would sort
         * before "9".
         */
        private int version_code;
        private String version_name;
        private String content;
        /**
         * Kept as a string; nothing here checks or opens it.
         */
        private String download_url;

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }
    }
}
