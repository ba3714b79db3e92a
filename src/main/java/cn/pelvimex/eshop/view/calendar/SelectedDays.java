package cn.pelvimex.eshop.view.calendar;

import java.io.Serializable;

/**
 * A chosen range of days: the first (check-in) and the last (check-out); either may be null
 * while the range is being picked.
 */
public class SelectedDays<K> implements Serializable {
    private static final long serialVersionUID = 1L;

    private K first;
    private K last;

    public K getFirst() {
        return first;
    }

    public void setFirst(K first) {
        this.first = first;
    }

    public K getLast() {
        return last;
    }

    public void setLast(K last) {
        this.last = last;
    }
}
