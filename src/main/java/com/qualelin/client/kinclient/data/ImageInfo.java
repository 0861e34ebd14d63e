/*
 * Holds one image URL; with no setter, only Gson fills it.
 */
package com.qualelin.client.kinclient.data;

// 图片
public class ImageInfo {

    private String url;

    public String getUrl() {
        return url;
    }
}
