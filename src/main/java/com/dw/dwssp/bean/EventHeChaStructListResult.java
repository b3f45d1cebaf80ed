/*
 * Extends BaseResult with a list of NewNode objects that stays null until setDataList runs; the
 * getter returns that same list.
 */
package com.dw.dwssp.bean;

import com.dw.dwssp.view.newtreelist.NewNode;

import java.util.List;

public class EventHeChaStructListResult extends BaseResult {

    private List<NewNode> dataList;

    public List<NewNode> getDataList() {
        return dataList;
    }

    public void setDataList(List<NewNode> dataList) {
        this.dataList = dataList;
    }

}
