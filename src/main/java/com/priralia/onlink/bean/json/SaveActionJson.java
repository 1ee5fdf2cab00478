/*
 * Holds color, content, a list of Boolean flags, minute, second and Progress. The constructor
 * fills the last four and leaves color and content null until their setters run.
 */
package com.priralia.onlink.bean.json;

import java.util.List;

public class SaveActionJson {

    public String color;
    public String content;
    /**
     * Nothing here fixes the list length or gives each position a meaning; the list is stored and
     * returned by reference.
     */
    public List<Boolean> flagList;

    public Integer minute;
    public Integer second;

    public Integer Progress;

    /**
     * Arguments come in the order second, minute, not the field order: new SaveActionJson(30, 2,
     * flags, 50) sets second to 30 and minute to 2.
     */
    public SaveActionJson(Integer second, Integer minute, List<Boolean> flagList,Integer progress) {
        this.second = second;
        this.minute = minute;
        this.flagList= flagList;
        this.Progress=progress;
    }


    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public List<Boolean> getFlagList() {
        return flagList;
    }

    public Integer getMinute() {
        return minute;
    }

    public Integer getProgress() {
        return Progress;
    }

    public Integer getSecond() {
        return second;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFlagList(List<Boolean> flagList) {
        this.flagList = flagList;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public void setProgress(Integer progress) {
        // The field is spelled Progress and the parameter progress, so the names differ in case
        // and the assignment needs no this.
        Progress = progress;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }
}
