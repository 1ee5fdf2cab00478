package com.priralia.onlink.bean;

/**
 * Account returned after the account info is saved; callers only check the envelope.
 */
public class AccountInfoBean {
}
