/*
 * Carries the status and message of the sign-up reply as Gson parses them; a key missing from the
 * JSON leaves its field null.
 */
package zenbero.com.zenbero.mvp.register.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response of the sign-up call.
 */
public class SignUpModel {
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
