package com.priralia.onlink.bean.json;

/**
 * Request body for adding or renaming a floor.
 */
public class AddFloorJson {
}
