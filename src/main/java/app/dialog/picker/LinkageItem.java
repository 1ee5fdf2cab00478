/*
 * A node of the picker tree, holding an id, a display name and its child nodes for the next level.
 */
package app.dialog.picker;

import java.util.List;

public interface LinkageItem {

    /**
     * 获取唯一id
     */
    String getLinkageId();
    /**
     * 获取标签内容
     */
    String getLinkageName();

    /**
     * 获取下一级
     */
    List<LinkageItem> getChild();
}
