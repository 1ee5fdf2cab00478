package com.priralia.onlink.bean.json;

/**
 * Request body for saving the account info; unset fields are left out.
 */
public class AccountInfoJson {

    /**
     * There are no getters, so only field-based serialization can read these; the names are the
     * request keys.
     */
    private String avatar;
    private String username;
    private String email;
    private String gender;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
