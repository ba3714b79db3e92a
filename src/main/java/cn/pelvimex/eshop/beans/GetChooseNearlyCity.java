package cn.pelvimex.eshop.beans;

/**
 * RxBusNew event: a city was picked for the nearby activities; its name and id.
 */
public class GetChooseNearlyCity {
    private final String cityNama;
    private final String departId;

    public GetChooseNearlyCity(String cityNama, String departId) {
        this.cityNama = cityNama;
        this.departId = departId;
    }

    public String getCityNama() {
        return cityNama;
    }

    public String getDepartId() {
        return departId;
    }
}
