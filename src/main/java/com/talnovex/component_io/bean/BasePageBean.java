/*
 * One page of list items, flagged when further pages remain.
 */
package com.talnovex.component_io.bean;

import java.util.List;

public class BasePageBean<T> {
    public boolean hasNextPage;//是否有更多数据
    public List<T> list;
}
