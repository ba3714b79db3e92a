package cn.pelvimex.eshop.beans;

/**
 * The rooms of a special-offer hotel.
 */
public class SpecialHotelAllroom {

    public static class RoomsBean {
        /** 0 for a room on offer, whose name is shown. */
        private int type;
        private String name;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }
}
