/*
 * One banner ad as parsed by Gson; the feed banner leaves out ads with no usable image URL.
 */
package com.qualelin.client.kinclient.family.data;

import com.qualelin.client.kinclient.data.ImageInfo;

import java.util.List;

// 广告
public class FamilyAdInfo {

    private List<ImageInfo> advertisingImgUrl;

    public List<ImageInfo> getAdvertisingImgUrl() {
        return advertisingImgUrl;
    }
}
