/*
 * Gson reads the genres array into genres, and a response without that key leaves it null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The movie database's genre list.
 */
public class GenresResponse {
    @SerializedName("genres")
    public List<IdName> genres;

    public List<IdName> getGenres() {
        return genres;
    }
}
