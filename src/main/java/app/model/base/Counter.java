package app.model.base;

/**
 * 计数器基础模型
 * 表示一个简单的计数值
 */
public class Counter {
    /** 计数值 */
    public int count;

    /**
     * 构造函数
     *
     * @param count 初始计数值
     */
    public Counter(int count) {
        // No range check: any int, including negative values, is stored as given.
        this.count = count;
    }

    /**
     * 获取计数值
     *
     * @return 计数值
     */
    public int getCount() {
        return count;
    }
}
