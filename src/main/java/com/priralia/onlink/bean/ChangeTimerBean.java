package com.priralia.onlink.bean;

/**
 * Timer returned after a timer is saved; callers only check the envelope.
 */
public class ChangeTimerBean {
}
