package unnamed;

import java.util.List;

/**
 * Fields use boxed types, so any value missing from the JSON stays null rather than zero.
 */
public class NowShowingMoviesResponse {
    @JsonName("page")
    public Integer page;
    @JsonName("total_results")
    public Integer totalResults;
    @JsonName("total_pages")
    public Integer totalPages;
    @JsonName("results")
    public List<Movie> results;

    /**
     * Returns the parsed list directly; it may be null.
     */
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
