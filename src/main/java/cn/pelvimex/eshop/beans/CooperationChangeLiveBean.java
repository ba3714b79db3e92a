/*
 * Holds only the list of cooperation places, each with a name, a picture, a url and a contact. No
 * status code is kept.
 */
package cn.pelvimex.eshop.beans;

import java.util.List;

/**
 * Answer of the cooperation places list: api_data holds the places.
 */
public class CooperationChangeLiveBean {

    private List<CooperationChangeLivePlaces> api_data;

    /**
     * Returns the api_data field under a getter named after the element type rather than after the
     * field.
     */
    public List<CooperationChangeLivePlaces> getCooperationChangeLivePlaces() {
        return api_data;
    }

    public static class CooperationChangeLivePlaces {

        private String name;
        private String picture;
        private String url;
        private String contact;

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getUrl() {
            return url;
        }

        public String getContact() {
            return contact;
        }
    }
}
