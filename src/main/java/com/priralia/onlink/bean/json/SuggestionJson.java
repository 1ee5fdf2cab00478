/*
 * Carries a feedback message with a phone number, a contact and a list of picture URLs; callers
 * fill it through the setters, and each AttachmentsBean wraps one URL given when it is built.
 */
package com.priralia.onlink.bean.json;

import java.util.List;

/**
 * Request body for sending feedback with its attached pictures.
 */
public class SuggestionJson {

    private String phone;
    private String contact;
    private String content;
    /**
     * Each entry holds one URL; the list is stored as passed in.
     */
    private List<AttachmentsBean> attachments;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * One uploaded attachment.
     */
    public static class AttachmentsBean {

        private String url;

        /**
         * The url cannot be changed after construction.
         */
        public AttachmentsBean(String url) {
            this.url = url;
        }
    }
}
