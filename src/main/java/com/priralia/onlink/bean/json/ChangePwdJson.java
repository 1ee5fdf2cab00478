package com.priralia.onlink.bean.json;

/**
 * Request body for changing or first setting the password.
 */
public class ChangePwdJson {
}
