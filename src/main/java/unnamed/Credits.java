package unnamed;

import java.util.List;

public class Credits {
    /**
     * Crew entries are kept untyped; only cast has an accessor.
     */
    @JsonName("cast")
    public List<CastMember> cast;
    @JsonName("crew")
    public List<Object> crew;
    @JsonName("id")
    public Integer id;

    public List<CastMember> getCast() {
        return this.cast;
    }
}
