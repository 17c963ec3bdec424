/*
 * Maps a medicine list response for Gson: a status code, a message and a list of Datum items, with
 * @SerializedName tying each JSON key to a field. Datum adds two local fields, qty and isChecked,
 * that carry no Gson annotations. Both classes implement Serializable, so a whole response can be
 * written out with Java serialization.
 */
package zenbero.com.zenbero.mvp.medicine_list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MedicineListModel implements Serializable{

    /**
     * Boxed, so a missing "status" key leaves null, and unboxing it, as in a comparison with an
     * int, throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<Datum> getData() {
        return data;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each Datum holds a reference to its enclosing
     * MedicineListModel, and Java-serializing a Datum also serializes that enclosing object.
     */
    public class Datum implements Serializable{

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("medicine_title")
        @Expose
        private String medicineTitle;
        @SerializedName("unique_code")
        @Expose
        private String uniqueCode;
        /**
         * Boxed Double, so a missing or null price stays null rather than 0.0.
         */
        @SerializedName("medicine_price")
        @Expose
        private Double medicinePrice;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("medicine_image")
        @Expose
        private String medicineImage;
        @SerializedName("medicine_thumb_image")
        @Expose
        private String medicineThumbImage;

        private String qty = "0";
        /**
         * Public with no accessors; it defaults to false for every parsed item.
         */
        public boolean isChecked;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getMedicineTitle() {
            return medicineTitle;
        }

        public void setMedicineTitle(String medicineTitle) {
            this.medicineTitle = medicineTitle;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public Double getMedicinePrice() {
            return medicinePrice;
        }

        public void setMedicinePrice(Double medicinePrice) {
            this.medicinePrice = medicinePrice;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMedicineImage() {
            return medicineImage;
        }

        public void setMedicineImage(String medicineImage) {
            this.medicineImage = medicineImage;
        }

        public String getMedicineThumbImage() {
            return medicineThumbImage;
        }

        public void setMedicineThumbImage(String medicineThumbImage) {
            this.medicineThumbImage = medicineThumbImage;
        }

        /**
         * Quantity is kept as a String and setQTY accepts any text, including null or non-numeric
         * values, so numeric use needs parsing.
         */
        public String getQTY() {
            return qty;
        }

        public void setQTY(String qty) {
            this.qty = qty;
        }
    }
}
