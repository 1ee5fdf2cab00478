/*
 * Holds four Strings, local, packageName, token and versionCode, with no constructor, so each
 * starts null until its setter runs. versionCode is a String, so no numeric ordering of versions
 * is applied here.
 */
package com.priralia.onlink.bean.json;

public class UploadH5Json {

    public String local;
    public String packageName;
    public String token;
    public String versionCode;

    public String getLocal() {
        return local;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getToken() {
        return token;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
