package com.priralia.onlink.bean;

/**
 * Scene returned after a scene is saved; callers only check the envelope.
 */
public class ChangeSceneBean {
}
