/*
 * Describes the parsed order list: a status, a message and a list of entries. Each entry gives an
 * order's id, total quantity, grand total, display strings for the creation and due dates, and a
 * numeric status code. All fields are boxed types or strings, so any value absent from the reply
 * reads as null.
 */
package zenbero.com.zenbero.mvp.order_history.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson response of the order list: one page of the user's orders.
 */
public class OrderHistoryModel {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Datum> getData() {
        return data;
    }

    public static class Datum {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("total_quantity")
        @Expose
        private Integer totalQuantity;
        @SerializedName("grand_total")
        @Expose
        private Double grandTotal;
        /**
         * The dates arrive as preformatted display strings; no date parsing happens in this model.
         */
        @SerializedName("created_display")
        @Expose
        private String createdDisplay;
        @SerializedName("due_date_display")
        @Expose
        private String dueDateDisplay;
        /**
         * Kept as the raw integer the server sends; this class gives the number no meaning.
         */
        @SerializedName("order_enum_status")
        @Expose
        private Integer orderEnumStatus;

        public Integer getId() {
            return id;
        }

        public Integer getTotalQuantity() {
            return totalQuantity;
        }

        public Double getGrandTotal() {
            return grandTotal;
        }

        public String getCreatedDisplay() {
            return createdDisplay;
        }

        public String getDueDateDisplay() {
            return dueDateDisplay;
        }

        public Integer getOrderEnumStatus() {
            return orderEnumStatus;
        }
    }
}
