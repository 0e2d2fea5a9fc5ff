package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of TV shows; the other TV list responses share this shape.
 */
public class AiringTodayResponse {
    /**
     * Boxed types, so each field is null when the JSON lacks it.
     */
    @SerializedName("page")
    public Integer page;
    @SerializedName("total_results")
    public Integer totalResults;
    @SerializedName("total_pages")
    public Integer totalPages;
    @SerializedName("results")
    public List<TvShow> results;

    public List<TvShow> getResults() {
        return results;
    }

    /**
     * Together with getPage, tells whether more pages remain. Either value may be null.
     */
    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getPage() {
        return page;
    }
}
