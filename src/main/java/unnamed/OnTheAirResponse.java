package unnamed;

/**
 * Same shape as AiringTodayResponse: a page of TV shows.
 */
public class OnTheAirResponse extends AiringTodayResponse {
}
