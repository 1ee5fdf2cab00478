package com.priralia.onlink.bean.json;

/**
 * Request body for changing or first setting the password.
 */
public class ChangePwdJson {
    /**
     * null (left out) when the password is set for the first time.
     */
    public String oldPassword;
    /**
     * Sent as given; nothing here hashes or checks the password.
     */
    public String password;

    public ChangePwdJson(String oldPassword, String password) {
        this.oldPassword = oldPassword;
        this.password = password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getPassword() {
        return password;
    }
}
