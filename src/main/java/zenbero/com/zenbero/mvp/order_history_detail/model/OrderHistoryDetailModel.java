/*
 * Describes one order in detail. The outer status and message come first, then Data with the
 * order's id, display dates, grand total and its list of lines. Each OrderDetail holds the price
 * and quantity of one line and nests the medicine itself as a MedicineListModel.Datum, so a line's
 * medicine is parsed with the same shape the medicine list uses.
 */
package zenbero.com.zenbero.mvp.order_history_detail.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import zenbero.com.zenbero.mvp.medicine_list.model.MedicineListModel;

/**
 * Gson response of one order with its lines; each line names its medicine.
 */
public class OrderHistoryDetailModel {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("created_display")
        @Expose
        private String createdDisplay;
        @SerializedName("due_date_display")
        @Expose
        private String dueDateDisplay;
        @SerializedName("grand_total")
        @Expose
        private Double grandTotal;
        @SerializedName("order_details")
        @Expose
        private ArrayList<OrderDetail> orderDetails;

        public Integer getId() {
            return id;
        }

        public String getCreatedDisplay() {
            return createdDisplay;
        }

        public String getDueDateDisplay() {
            return dueDateDisplay;
        }

        public Double getGrandTotal() {
            return grandTotal;
        }

        public ArrayList<OrderDetail> getOrderDetails() {
            return orderDetails;
        }

        public static class OrderDetail {
            /**
             * Price and quantity are stored side by side and nothing here multiplies them, so the
             * caller must compute a line total; for example, price 12.5 with quantity 4 gives
             * 50.0.
             */
            @SerializedName("medicine_price")
            @Expose
            private Double medicinePrice;
            @SerializedName("medicine_quantity")
            @Expose
            private Integer medicineQuantity;
            /**
             * Reusing MedicineListModel.Datum means any field added there is also parsed from each
             * line's medicine object.
             */
            @SerializedName("medicine")
            @Expose
            private MedicineListModel.Datum medicine;

            public Double getMedicinePrice() {
                return medicinePrice;
            }

            public Integer getMedicineQuantity() {
                return medicineQuantity;
            }

            public MedicineListModel.Datum getMedicine() {
                return medicine;
            }
        }
    }
}
