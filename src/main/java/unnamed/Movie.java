/*
 * Gson fills the fields by their annotated JSON keys, and the constructor also lets code build a
 * movie directly from all fourteen values in field order. Only eight fields have getters, and
 * getRating returns vote_average under another name. Boxed types let callers tell a missing value
 * from zero or false.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A movie as the movie database's lists give it. Boxed types keep missing JSON values null.
 */
public class Movie {
    @SerializedName("vote_count")
    public Integer voteCount;
    @SerializedName("id")
    public Integer id;
    @SerializedName("video")
    public Boolean video;
    /**
     * Read through getRating; null when the key is missing, which the detail screen checks before
     * formatting.
     */
    @SerializedName("vote_average")
    public Double voteAverage;
    @SerializedName("title")
    public String title;
    @SerializedName("popularity")
    public Double popularity;
    @SerializedName("poster_path")
    public String posterPath;
    @SerializedName("original_language")
    public String originalLanguage;
    @SerializedName("original_title")
    public String originalTitle;
    /**
     * Matched to genre names through the genre list; the main screen drops movies whose list is
     * null.
     */
    @SerializedName("genre_ids")
    public List<Integer> genreIds;
    @SerializedName("backdrop_path")
    public String backdropPath;
    @SerializedName("adult")
    public Boolean adult;
    @SerializedName("overview")
    public String overview;
    /**
     * Kept as the raw string the server sends, and shown unparsed on the detail screen.
     */
    @SerializedName("release_date")
    public String releaseDate;

    /**
     * Arguments follow the field order exactly; swapping two of the same type, such as title and
     * originalTitle, still compiles but fills the wrong fields.
     */
    public Movie(Integer voteCount, Integer id, Boolean video, Double voteAverage, String title, Double popularity,
                 String posterPath, String originalLanguage, String originalTitle, List<Integer> genreIds,
                 String backdropPath, Boolean adult, String overview, String releaseDate) {
        this.voteCount = voteCount;
        this.id = id;
        this.video = video;
        this.voteAverage = voteAverage;
        this.title = title;
        this.popularity = popularity;
        this.posterPath = posterPath;
        this.originalLanguage = originalLanguage;
        this.originalTitle = originalTitle;
        this.genreIds = genreIds;
        this.backdropPath = backdropPath;
        this.adult = adult;
        this.overview = overview;
        this.releaseDate = releaseDate;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public Double getRating() {
        return voteAverage;
    }

    public List<Integer> getGenreIds() {
        return genreIds;
    }

    public String getOverview() {
        return overview;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
