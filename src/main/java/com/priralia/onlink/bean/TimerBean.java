package com.priralia.onlink.bean;

/**
 * One timer of the timer list; select is the check state of the sort screen.
 */
public class TimerBean {

    private String id;
    private String name;
    /**
     * Boxed Long: null when absent, and unboxing null to long throws.
     */
    private Long sortNo;
    /**
     * select starts false and is screen state, not data sent with the timer.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getSortNo() {
        return sortNo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
