/*
 * Status code and message that Gson reads from the place-order reply. Only getters expose them, so
 * nothing in the app sets them afterwards.
 */
package zenbero.com.zenbero.mvp.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response of the place-order call.
 */
public class PlaceOrderModel {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
