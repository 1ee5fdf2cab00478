package app.model;

import app.model.base.Counter;

/**
 * 带标签的计数器模型
 * 同时保存计数和描述性文本
 */
public class LabeledCounter extends Counter {
    /** 计数描述文本 */
    public String text;

    /**
     * 构造函数
     *
     * @param count 计数值
     */
    public LabeledCounter(int count) {
        // The label starts as null until setText is called.
        super(count);
    }

    /**
     * 获取描述文本
     *
     * @return 描述文本
     */
    public String getText() {
        return text;
    }

    /**
     * 设置描述文本
     *
     * @param text 描述文本
     */
    public void setText(String text) {
        this.text = text;
    }
}
