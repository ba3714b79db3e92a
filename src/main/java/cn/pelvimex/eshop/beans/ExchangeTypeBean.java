package cn.pelvimex.eshop.beans;

/**
 * A points-record filter: the record type (null for all) and its name.
 */
public class ExchangeTypeBean {
    private final Integer type;
    private final String name;

    public ExchangeTypeBean(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
