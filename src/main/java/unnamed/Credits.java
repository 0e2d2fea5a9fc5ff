/*
 * Gson-mapped credits payload whose cast, crew and id fields bind to JSON keys of the same names;
 * only cast has a getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Credits {
    @SerializedName("cast")
    public List<CastMember> cast;
    @SerializedName("crew")
    public List<Object> crew;
    @SerializedName("id")
    public Integer id;

    /**
     * Returns null when the JSON had no cast key, since Gson leaves absent fields unset.
     */
    public List<CastMember> getCast() {
        return this.cast;
    }
}
