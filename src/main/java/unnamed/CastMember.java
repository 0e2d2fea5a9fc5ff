/*
 * Gson fills these fields from the credits JSON keys named in each annotation.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One cast entry of a movie's credits.
 */
public class CastMember {
    @SerializedName("name")
    public String name;
    @SerializedName("character")
    public String character;
    @SerializedName("profile_path")
    public String profilePath;

    public String getName() {
        return name;
    }

    public String getCharacter() {
        return character;
    }
}
