package com.priralia.onlink.bean.json;

/**
 * Request body for verifying the captcha before a phone change.
 */
public class VerifyPhoneJson {
}
