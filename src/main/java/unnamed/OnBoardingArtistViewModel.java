/*
 * Immutable value for one onboarding artist: a required id and rank plus an optional name,
 * subtitle, image URL and link. Equality and hashing cover all six fields and accept any
 * OnboardingArtist through its getters. The nested builder checks the required values before
 * creating an ArtistItem.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class OnBoardingArtistViewModel extends OnboardingArtist {
  final String id;
  final String name;
  final String subtitle;
  final String imageUrl;
  final String link;
  final int rank;

  OnBoardingArtistViewModel(String id, @Nullable String name, @Nullable String subtitle,
      @Nullable String imageUrl, @Nullable String link, int rank) {
    // A null id is rejected at construction, which lets equals and hashCode call methods on id
    // without null checks.
    if (id == null) {
      throw new NullPointerException("Null artistId");
    }
    this.id = id;
    this.name = name;
    this.subtitle = subtitle;
    this.imageUrl = imageUrl;
    this.link = link;
    this.rank = rank;
  }

  @Override
  @NonNull
  public final String getId() {
    return id;
  }

  @Override
  @Nullable
  public final String getName() {
    return name;
  }

  @Override
  @Nullable
  public final String getSubtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public final String getImageUrl() {
    return imageUrl;
  }

  @Override
  @Nullable
  public final String getLink() {
    return link;
  }

  @Override
  public final int getRank() {
    return rank;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OnboardingArtist)) {
      return false;
    }
    OnboardingArtist that = (OnboardingArtist) o;
    // id is compared directly because it cannot be null, each nullable string matches only null to
    // null, and rank is compared by value.
    return id.equals(that.getId())
        && (name == null ? that.getName() == null : name.equals(that.getName()))
        && (subtitle == null ? that.getSubtitle() == null : subtitle.equals(that.getSubtitle()))
        && (imageUrl == null ? that.getImageUrl() == null : imageUrl.equals(that.getImageUrl()))
        && (link == null ? that.getLink() == null : link.equals(that.getLink()))
        && rank == that.getRank();
  }

  @Override
  public int hashCode() {
    // XORs in each field's hash and multiplies by 1000003 between fields. rank is XORed in as an
    // int, so rank 5 flips the low three bits by 101.
    int h = 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (subtitle == null) ? 0 : subtitle.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= (link == null) ? 0 : link.hashCode();
    h *= 1000003;
    h ^= rank;
    return h;
  }

  @Override
  public String toString() {
    // Labels differ from the field names: subtitle prints as artistCoverMd5, imageUrl as payload,
    // link as previewMd5 and rank as index.
    return "OnBoardingArtistViewModel{artistId=" + id + ", artistName=" + name
        + ", artistCoverMd5=" + subtitle + ", payload=" + imageUrl + ", previewMd5=" + link
        + ", index=" + rank + "}";
  }

  static final class Builder extends OnboardingArtist.Builder {
    private String id;
    private String name;
    private String subtitle;
    private String imageUrl;
    private String link;
    /**
     * rank is a boxed Integer so that an unset rank stays null and build can tell it apart from a
     * rank of 0.
     */
    private Integer rank;

    @Override
    public final OnboardingArtist.Builder setId(String s) {
      // Rejects a null id at once. An id that is never set is caught later, by build.
      if (s == null) {
        throw new NullPointerException("Null artistId");
      }
      id = s;
      return this;
    }

    @Override
    public final OnboardingArtist.Builder setName(@Nullable String s) {
      name = s;
      return this;
    }

    @Override
    public final OnboardingArtist.Builder setSubtitle(@Nullable String s) {
      subtitle = s;
      return this;
    }

    @Override
    public final OnboardingArtist.Builder setImageUrl(@Nullable String s) {
      imageUrl = s;
      return this;
    }

    @Override
    public final OnboardingArtist.Builder setLink(@Nullable String s) {
      link = s;
      return this;
    }

    @Override
    public final OnboardingArtist.Builder setRank(int i) {
      rank = i;
      return this;
    }

    @Override
    public final OnboardingArtist build() {
      // Collects every missing required name before throwing. With neither id nor rank set, the
      // message ends with " artistId index".
      String missing = "";
      if (id == null) {
        missing += " artistId";
      }
      if (rank == null) {
        missing += " index";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing rank cannot throw here, because the check above ensured it is set.
      return new ArtistItem(id, name, subtitle, imageUrl, link, rank);
    }
  }
}
