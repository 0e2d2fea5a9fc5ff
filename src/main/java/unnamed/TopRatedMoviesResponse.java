package unnamed;

/**
 * Same shape as NowShowingMoviesResponse: a page of movies.
 */
public class TopRatedMoviesResponse extends NowShowingMoviesResponse {
}
