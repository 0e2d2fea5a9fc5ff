/*
 * Holds one TV show entry as Gson fills it from a list answer. Each field is matched to the JSON
 * key in its SerializedName, so a Java field can be renamed but changing an annotation string
 * breaks parsing. The fields are public and mutable, and the constructor only assigns, so any
 * value may be null. The adapter and screens here read an entry through getId, getName and
 * getPosterPath.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A TV show as the movie database's lists give it. Boxed types keep missing JSON values null.
 */
public class TvShow {
    @SerializedName("original_name")
    public String originalName;
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("vote_count")
    public Integer voteCount;
    @SerializedName("vote_average")
    public Double voteAverage;
    @SerializedName("poster_path")
    public String posterPath;
    @SerializedName("first_air_date")
    public String firstAirDate;
    @SerializedName("popularity")
    public Double popularity;
    @SerializedName("genre_ids")
    public List<Integer> genreIds;
    @SerializedName("original_language")
    public String originalLanguage;
    @SerializedName("backdrop_path")
    public String backdropPath;
    @SerializedName("overview")
    public String overview;
    @SerializedName("origin_country")
    public List<String> originCountry;

    public TvShow(String originalName, Integer id, String name, Integer voteCount, Double voteAverage, String posterPath,
                  String firstAirDate, Double popularity, List<Integer> genreIds, String originalLanguage,
                  String backdropPath, String overview, List<String> originCountry) {
        this.originalName = originalName;
        this.id = id;
        this.name = name;
        this.voteCount = voteCount;
        this.voteAverage = voteAverage;
        this.posterPath = posterPath;
        this.firstAirDate = firstAirDate;
        this.popularity = popularity;
        this.genreIds = genreIds;
        this.originalLanguage = originalLanguage;
        this.backdropPath = backdropPath;
        this.overview = overview;
        this.originCountry = originCountry;
    }

    /**
     * Boxed, so it is null when the JSON had no id, and unboxing it then throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A path, not a full URL: TvShowAdapter appends it to a fixed image base to build the poster
     * address.
     */
    public String getPosterPath() {
        return posterPath;
    }
}
