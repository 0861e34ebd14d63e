/*
 * Immutable goods line of name, price and count. It is Serializable so an ArrayList of them can
 * travel in an intent extra into and out of the confirm screen.
 */
package com.qualelin.client.kinclient.shop.data;

import java.io.Serializable;

// 订单中的商品
public class OrderGoodsInfo implements Serializable {

    private String name;
    private double price;
    private int count;

    public OrderGoodsInfo(String name, double price, int count) {
        this.name = name;
        this.price = price;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }
}
