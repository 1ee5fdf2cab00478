package com.priralia.onlink.bean;

/**
 * Result of a registration request; callers only check the envelope.
 */
public class RegisterBean {
}
