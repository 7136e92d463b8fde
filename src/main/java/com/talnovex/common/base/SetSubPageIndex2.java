package com.talnovex.common.base;

/**
 * 设置tab 子页面接口
 *
 */

public interface SetSubPageIndex2 {
    /**
     *
     * @param subPageIndex 类似KEY_CHILD_PAGE_INDEX
     */
    void setSubPageIndex(int subPageIndex,int mainTabIndex);
}
