package com.priralia.onlink.bean;

/**
 * House returned after a house is created or changed; callers only check the envelope.
 */
public class ChangeHouseInfoBean {
}
