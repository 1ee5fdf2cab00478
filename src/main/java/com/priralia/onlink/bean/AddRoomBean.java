package com.priralia.onlink.bean;

/**
 * Room returned after a room is added or changed; callers only check the envelope.
 */
public class AddRoomBean {
}
