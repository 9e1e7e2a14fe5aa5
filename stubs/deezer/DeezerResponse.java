/*
 * Stand-in for the Deezer artist search answer: the artists found, each with its picture URLs from
 * small to extra large.
 */
package deezer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DeezerResponse {
    public List<Data> data;
    public int total;

    public static final class Data {
        public String name;
        public String picture;
        @SerializedName("picture_small")
        public String pictureSmall;
        @SerializedName("picture_medium")
        public String pictureMedium;
        @SerializedName("picture_big")
        public String pictureBig;
        @SerializedName("picture_xl")
        public String pictureXl;
    }
}
