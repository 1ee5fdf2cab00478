package com.priralia.onlink.bean;

/**
 * One banner of the home page.
 */
public class HomeBannerBean {

    /**
     * No setters: pic and link hold only what the parsed response supplies.
     */
    private String pic;
    private String link;

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }
}
