/*
 * Parcelable holder for four strings: phone, name, ID card and pay password. writeToParcel and the
 * Parcel constructor must keep the same field order, because Parcel values are read back by
 * position.
 */
package cn.pelvimex.eshop.ui.jiafenhotel.hotel;

import android.os.Parcel;
import android.os.Parcelable;

public class UpDateMerchantPayParams implements Parcelable {


    public String phone;
    public String name;
    public String IDcard;
    public String payPassWord;



    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.name);
        dest.writeString(this.IDcard);
        dest.writeString(this.payPassWord);
    }


    /**
     * The Parcelable contract requires this; Android uses it to rebuild single instances and
     * arrays when unparcelling.
     */
    public static final Parcelable.Creator<UpDateMerchantPayParams> CREATOR = new Parcelable.Creator<UpDateMerchantPayParams>() {
        @Override
        public UpDateMerchantPayParams createFromParcel(Parcel source) {
            return new UpDateMerchantPayParams(source);
        }

        @Override
        public UpDateMerchantPayParams[] newArray(int size) {
            return new UpDateMerchantPayParams[size];
        }
    };

    /**
     * The constructor is protected, so code outside the package and subclasses gets instances only
     * through CREATOR.
     */
    protected UpDateMerchantPayParams(Parcel in) {
        this.phone = in.readString();
        this.name = in.readString();
        this.IDcard = in.readString();
        this.payPassWord = in.readString();
    }
}
