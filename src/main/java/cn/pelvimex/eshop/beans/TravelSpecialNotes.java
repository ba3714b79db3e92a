/*
 * Holds the selected travel notes as a result code and a flat list, each note with a name, content
 * text and a picture; TravelSpecialNotesWithMonth carries similar notes grouped by month.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the selected travel notes.
 */
public class TravelSpecialNotes {

    private String api_code;
    private List<ApiDataBean> api_data;

    public String getApi_code() {
        return api_code;
    }

    public List<ApiDataBean> getApi_data() {
        return api_data;
    }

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
