/*
 * Carries the status and message that Gson reads from the OTP check reply; both are boxed, so a
 * field missing from the JSON reads as null.
 */
package zenbero.com.zenbero.mvp.forgot_password.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response of the OTP check.
 */
public class OtpVerifyModel {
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
