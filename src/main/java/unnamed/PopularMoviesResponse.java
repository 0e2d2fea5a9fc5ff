package unnamed;

/**
 * Same shape as NowShowingMoviesResponse: a page of movies.
 */
public class PopularMoviesResponse extends NowShowingMoviesResponse {
}
