/*
 * Maps the login reply onto objects. The top-level status and message describe the outcome, and
 * the nested Data holds the user's id, name, contacts, address, city, pin code and two image
 * strings. Gson matches each field by its serialized name, so renaming a Java field leaves parsing
 * unchanged, while editing a name string breaks the match.
 */
package zenbero.com.zenbero.mvp.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response of the login and profile calls; LoginManager stores its Data as the session.
 */
public class LoginModel {
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * LoginPresenterImpl compares this to 1 after unboxing, so a null status makes it throw
     * NullPointerException, which it reports as a server error.
     */
    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Data stays null whenever the reply carries no data object; Gson does not create an empty
     * one.
     */
    public static class Data {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobile_number")
        @Expose
        private String mobileNumber;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("certificate_image")
        @Expose
        private String certificateImage;
        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("pin_code")
        @Expose
        private String pinCode;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getCertificateImage() {
            return certificateImage;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public String getCity() {
            return city;
        }

        public String getPinCode() {
            return pinCode;
        }
    }
}
