/*
 * Holds one submitted suggestion with its content, contact details and processing result. It also
 * holds one nested attachment with an image string and the id of the suggestion it belongs to.
 * Both classes are plain objects with public fields, getters and setters and no Parcel support.
 */
package com.priralia.onlink.bean;

public class SuggestionBean {

    public String id;
    public String accountId;
    public String tenantId;
    public String createdAt;
    public String lastModifiedAt;
    /**
     * version is an int here, unlike the String version in the scene beans, so an unset value
     * reads as 0.
     */
    public int version;
    public String content;
    public String contact;
    public String phone;
    public String processContent;
    public String processAt;
    /**
     * A primitive int, so an unset processing state reads as 0. This class defines no meaning for
     * its values.
     */
    public int processState;
    public String ext;
    /**
     * A single object, not a list, and null when not set. getAttachment returns it as is, so
     * callers must check for null before reading its fields.
     */
    public AttachmentBean attachment;

    public String getAccountId() {
        return accountId;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getExt() {
        return ext;
    }

    public String getId() {
        return id;
    }

    public String getLastModifiedAt() {
        return lastModifiedAt;
    }

    public String getPhone() {
        return phone;
    }

    public String getProcessAt() {
        return processAt;
    }

    public String getProcessContent() {
        return processContent;
    }

    public int getProcessState() {
        return processState;
    }

    public String getTenantId() {
        return tenantId;
    }

    public int getVersion() {
        return version;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedAt(String lastModifiedAt) {
        this.lastModifiedAt = lastModifiedAt;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProcessAt(String processAt) {
        this.processAt = processAt;
    }

    public void setProcessContent(String processContent) {
        this.processContent = processContent;
    }

    public void setProcessState(int processState) {
        this.processState = processState;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * suggestionId is an int while the outer id is a String, so matching an attachment to its
     * suggestion needs a conversion on one side.
     */
    public static class AttachmentBean {

        public int id;
        public String image;
        public int suggestionId;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getSuggestionId() {
            return suggestionId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSuggestionId(int suggestionId) {
            this.suggestionId = suggestionId;
        }
    }
}
