/*
 * A Gson model of one page of a movie list. SerializedName maps snake_case JSON keys such as
 * total_pages onto fields, and the boxed Integers stay null when a key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NowShowingMoviesResponse {
    @SerializedName("page")
    public Integer page;
    @SerializedName("total_results")
    public Integer totalResults;
    @SerializedName("total_pages")
    public Integer totalPages;
    @SerializedName("results")
    public List<Movie> results;

    public List<Movie> getResults() {
        return results;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getPage() {
        return page;
    }
}
