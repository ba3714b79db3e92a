package cn.pelvimex.eshop.beans;

/**
 * Answer of the selected travel notes.
 */
public class TravelSpecialNotes {

    public static class ApiDataBean {

        private String name;
        private String content;
        private String picture;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getPicture() {
            return picture;
        }
    }
}
