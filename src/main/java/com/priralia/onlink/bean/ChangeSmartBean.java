package com.priralia.onlink.bean;

/**
 * Smart rule returned after a rule is saved; callers only check the envelope.
 */
public class ChangeSmartBean {
}
