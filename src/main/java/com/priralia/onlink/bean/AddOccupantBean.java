package com.priralia.onlink.bean;

/**
 * Occupant returned after an occupant is created; callers only check the envelope.
 */
public class AddOccupantBean {
}
