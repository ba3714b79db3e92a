package cn.pelvimex.eshop.beans;

/**
 * One price row of an activity order: the kind of traveller ("成人" or "儿童"), the pay way, how
 * many and the price of one.
 */
public class PersonMsg {
    private final String name;
    private final int payWay;
    private final int num;
    private final double price;

    public PersonMsg(String name, int payWay, int num, double price) {
        this.name = name;
        this.payWay = payWay;
        this.num = num;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public int getPayWay() {
        return payWay;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }
}
