/*
 * Declares Retrofit GET requests relative to the client's base URL, and each method returns a Call
 * that the caller must enqueue. Every request sends the api key as a query parameter. List
 * requests also send a page, and movie lists a region as well.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The movie database's v3 calls: the lists, the movie genres, and a movie with its credits.
 */
public interface MovieApi {
    /**
     * Each movie list has its own response type, though the three besides this one extend
     * NowShowingMoviesResponse.
     */
    @GET("movie/now_playing")
    Call<NowShowingMoviesResponse> getNowShowingMovies(@Query("api_key") String apiKey, @Query("page") int page, @Query("region") String region);

    @GET("movie/popular")
    Call<PopularMoviesResponse> getPopularMovies(@Query("api_key") String apiKey, @Query("page") int page, @Query("region") String region);

    @GET("movie/upcoming")
    Call<UpcomingMoviesResponse> getUpcomingMovies(@Query("api_key") String apiKey, @Query("page") int page, @Query("region") String region);

    @GET("movie/top_rated")
    Call<TopRatedMoviesResponse> getTopRatedMovies(@Query("api_key") String apiKey, @Query("page") int page, @Query("region") String region);

    /**
     * TV lists take no region parameter, unlike the movie lists.
     */
    @GET("tv/airing_today")
    Call<AiringTodayResponse> getAiringTodayTvShows(@Query("api_key") String apiKey, @Query("page") int page);

    @GET("tv/on_the_air")
    Call<OnTheAirResponse> getOnTheAirTvShows(@Query("api_key") String apiKey, @Query("page") int page);

    @GET("tv/popular")
    Call<PopularTvResponse> getPopularTvShows(@Query("api_key") String apiKey, @Query("page") int page);

    @GET("tv/top_rated")
    Call<TopRatedTvResponse> getTopRatedTvShows(@Query("api_key") String apiKey, @Query("page") int page);

    @GET("genre/movie/list")
    Call<GenresResponse> getMovieGenres(@Query("api_key") String apiKey);

    /**
     * The id fills the movie_id path segment, so 550 requests movie/550.
     */
    @GET("movie/{movie_id}")
    Call<Movie> getMovie(@Path("movie_id") int movieId, @Query("api_key") String apiKey);

    @GET("movie/{movie_id}/credits")
    Call<Credits> getMovieCredits(@Path("movie_id") int movieId, @Query("api_key") String apiKey);
}
