package unnamed;

import java.util.List;

/**
 * One choice of the onboarding choice page as the API lists it: its id and title, how many
 * users like it, the names of its artists and the payload that the choice hands on.
 */
public final class ArtistChoiceData {
    public String id;
    public String title;
    public int likes;
    public List<String> artists;
    public Object payload;
}
