/*
 * Holds one goods row with an id, a name, a price, stock, sales, a top flag, a detail url and a
 * picture list. Most fields have setters, so a row can be built or changed by hand, while
 * topStatus and detailUrl are read-only. Serialization writes every field: Strings and primitives
 * serialize directly, but picture needs a list object that is itself serializable.
 */
package cn.pelvimex.eshop.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A goods row of the points market. Passed to the detail screen as an Intent extra.
 */
public class GoodsItemListBean implements Serializable {
    private String id;
    private String name;
    private double price;
    private int stock;
    private int sales;
    /**
     * False by default, and there is no setter, so only a row that was filled can be marked top.
     */
    private boolean topStatus;
    private String detailUrl;
    private List<String> picture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public boolean isTopStatus() {
        return topStatus;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<String> getPicture() {
        return picture;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show up here.
     */
    public void setPicture(List<String> picture) {
        this.picture = picture;
    }
}
