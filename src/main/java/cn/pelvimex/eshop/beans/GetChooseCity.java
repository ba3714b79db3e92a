package cn.pelvimex.eshop.beans;

/**
 * RxBusNew event: a departure city was picked; its name and id.
 */
public class GetChooseCity {
    private final String cityNama;
    private final String departId;

    public GetChooseCity(String cityNama, String departId) {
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
