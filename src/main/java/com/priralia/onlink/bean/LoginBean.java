package com.priralia.onlink.bean;

/**
 * Tokens returned by a login.
 */
public class LoginBean {

    /**
     * The snake-case name matches the response key; renaming the field loses the token.
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
