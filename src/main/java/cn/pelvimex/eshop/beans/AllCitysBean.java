/*
 * Holds a departure place as an id and a name, both read-only and null unless filled.
 */
package cn.pelvimex.eshop.beans;

public class AllCitysBean {
    private String departPlaceId;
    private String departPlaceName;

    public String getDepartPlaceId() {
        return departPlaceId;
    }

    public String getDepartPlaceName() {
        return departPlaceName;
    }
}
