package unnamed;

/**
 * Same shape as AiringTodayResponse: a page of TV shows.
 */
public class TopRatedTvResponse extends AiringTodayResponse {
}
