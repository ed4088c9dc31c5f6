/*
 * Immutable value holding an optional title and artist list for an ArtistSelection, with
 * value-based equality, hashing and a builder. equals accepts any ArtistSelection and compares
 * through its getters, so an instance of another subclass with the same title and list counts as
 * equal.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.util.List;

abstract class OnBoardingArtistStack extends ArtistSelection {
  final String title;
  final List<OnboardingArtist> artists;

  OnBoardingArtistStack(@Nullable String title, @Nullable List<OnboardingArtist> artists) {
    this.title = title;
    this.artists = artists;
  }

  @Override
  @Nullable
  public final String getTitle() {
    return title;
  }

  @Override
  @Nullable
  public final List<OnboardingArtist> getArtists() {
    return artists;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ArtistSelection) {
      ArtistSelection that = (ArtistSelection) o;
      return (title == null ? that.getTitle() == null : title.equals(that.getTitle()))
          && (artists == null ? that.getArtists() == null : artists.equals(that.getArtists()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1000003, XORs in each field's hash (0 for null) and multiplies by 1000003
    // between the two fields. With both fields null, the result is 1000003 squared wrapped to int,
    // which is -721379959.
    int h = 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (artists == null) ? 0 : artists.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "OnBoardingArtistStack{stackFirstId=" + title + ", stack=" + artists + "}";
  }

  /**
   * No field is required, and build passes the current title and list to a new ArtistStack.
   */
  static final class Builder extends ArtistSelection.Builder {
    private String title;
    private List<OnboardingArtist> artists;

    @Override
    public final ArtistSelection.Builder setTitle(@Nullable String s) {
      title = s;
      return this;
    }

    @Override
    public final ArtistSelection.Builder setArtists(@Nullable List<OnboardingArtist> artists) {
      this.artists = artists;
      return this;
    }

    @Override
    public final ArtistSelection build() {
      return new ArtistStack(title, artists);
    }
  }
}
