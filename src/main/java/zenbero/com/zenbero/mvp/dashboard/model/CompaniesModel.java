/*
 * Holds the parsed companies listing. Gson fills status, message and a list of entries, each entry
 * with an id, a name and an image string, by their serialized names. Callers only read the values
 * back through the getters, since the class has no setters.
 */
package zenbero.com.zenbero.mvp.dashboard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson response of the companies listing: one page of vendors.
 */
public class CompaniesModel {
    /**
     * Boxed Integer rather than int, so a status missing from the reply reads as null instead of
     * zero.
     */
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
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("image")
        @Expose
        private String image;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
