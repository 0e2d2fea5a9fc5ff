package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A genre of the movie database: its id and name.
 */
public class IdName {
    /**
     * The boxed id stays null when the JSON lacks it.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
