/*
 * Base of every feed item: dateType selects the row kind and list holds the ads a banner row
 * shows; Gson sets both from JSON.
 */
package com.qualelin.client.kinclient.index.data;

import com.qualelin.client.kinclient.family.data.FamilyAdInfo;

import java.util.List;

// 服务列表项：dateType决定其在列表中的展示类型
public class ServiceItemBean {

    private int dateType;
    // 广告列表
    private List<FamilyAdInfo> list;

    public ServiceItemBean(int dateType) {
        this.dateType = dateType;
    }

    public int getDateType() {
        return dateType;
    }

    public List<FamilyAdInfo> getList() {
        return list;
    }
}
