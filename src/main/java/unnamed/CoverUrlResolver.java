/*
 * Builds image URLs from a base URL, an image id, a numeric type that picks the path folder, and a
 * requested size snapped to fixed steps. getItemUrl picks one of three size rules from sizeMode.
 * getUrl picks a file suffix from the type and always uses the square-size rule. One shared
 * instance comes from getInstance, and the public enabled flag is also read by BaseStreamFetcher
 * to allow its fallback.
 */
package unnamed;

import android.support.annotation.Dimension;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public final class CoverUrlResolver {
    /**
     * Square sizes in ascending order; pickStandardSize relies on that order to return the
     * smallest fit.
     */
    private static final int[] standardSizes = { 60, 120, 200, 340, 400, 500, 720 };
    /**
     * Width and height pairs, ascending in both, used only for type 6 in getItemUrl's default
     * mode.
     */
    private static final int[][] sizeBuckets = {
            { 84, 56 },
            { 126, 84 },
            { 168, 112 },
            { 224, 150 },
            { 336, 225 },
            { 448, 300 } };
    public static boolean enabled = true;
    private static CoverUrlResolver instance = null;
    public String baseUrl;

    public CoverUrlResolver(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Returns the smallest standard size that is at least max(size, fallback), else the largest;
     * Integer.MIN_VALUE also means the largest. Example: 250 and 100 give 340, and 800 gives 720.
     */
    private static int pickStandardSize(final int size, final int fallback) {
        int result;
        if (size == Integer.MIN_VALUE) {
            result = standardSizes[-1 + standardSizes.length];
        }
        else {
            final int max = Math.max(size, fallback);
            for (int length = standardSizes.length, i = 0; i < length; ++i) {
                result = standardSizes[i];
                if (result >= max) {
                    return result;
                }
            }
            result = standardSizes[-1 + standardSizes.length];
        }
        return result;
    }

    public static CoverUrlResolver getInstance() {
        if (CoverUrlResolver.instance == null) {
            // Created on first use from AppConfig's base URL and kept after that, so a later
            // change to that URL isn't seen unless baseUrl is reassigned.
            CoverUrlResolver.instance = new CoverUrlResolver(AppConfig.getImageBaseUrl());
        }
        return CoverUrlResolver.instance;
    }

    @Nullable
    private String buildUrl(
            @Nullable final String id, final int type, final int width, final int height,
            @NonNull final String extension) {
        String s;
        if (TextUtils.isEmpty((CharSequence) id)) {
            s = null;
        }
        else {
            // Type 8 maps to an empty folder, so its path has a slash and the id straight after
            // baseUrl. Type 6 and unknown types use "misc".
            switch (type) {
                case 0:
                    s = "cover";
                    break;
                case 1:
                    s = "artist";
                    break;
                case 2:
                    s = "user";
                    break;
                case 3:
                    s = "talk";
                    break;
                case 4:
                    s = "playlist";
                    break;
                case 8:
                    s = "";
                    break;
                case 6:
                default:
                    s = "misc";
                    break;
            }
            final int pickStandardSize = pickStandardSize(width, height);
            // Both dimensions go through pickStandardSize, so the size is square: type 0, id "abc"
            // and 250x100 give baseUrl + "cover/abc/340x340" + extension.
            s = this.baseUrl + s + "/" + id + "/" + pickStandardSize + "x" + pickStandardSize
                    + extension;
        }
        return s;
    }

    @Nullable
    private String buildUrlForType(
            @Nullable final String id, final int type, @NonNull final String suffix,
            final int width, final int height) {
        if (TextUtils.isEmpty((CharSequence) id)) {
            return null;
        }
        String str;
        // Unlike buildUrl, type 8 falls into "misc" here.
        switch (type) {
            case 0:
                str = "cover";
                break;
            case 2:
                str = "user";
                break;
            case 3:
                str = "talk";
                break;
            case 4:
                str = "playlist";
                break;
            case 1:
                str = "artist";
                break;
            case 6:
            case 8:
            default:
                str = "misc";
                break;
        }
        // Height comes before width in the size part, so height 226 and width 340 give "226x340".
        return this.baseUrl + str + "/" + id + "/" + height + "x" + width + suffix;
    }

    @Nullable
    public final String getItemUrl(final String suffix, final int sizeMode,
                                   final ImageSource source, @Dimension final int width,
                                   @Dimension final int height) {
        switch (sizeMode) {
            case 1:
                // Width is fixed at 0 and the height is snapped, so height 150 gives "200x0".
                return this.buildUrlForType(source.getImageId(), source.getImageType(), suffix, 0,
                        pickStandardSize(height, height));
            case 2:
                final String imageId = source.getImageId();
                final int type = source.getImageType();
                final int pickStandardSize = pickStandardSize(width, width);
                // Integer division truncates, e.g. 300x200 becomes width 340 and height
                // 200*340/300 = 226. A width of 0 falls back to the mode 1 URL.
                if (width == 0) {
                    return this.buildUrlForType(imageId, type, suffix, 0,
                            pickStandardSize(height, height));
                }
                // The multiplication happens before the division, so when the snapped width is 720
                // a height above about 2.98 million overflows int.
                return this.buildUrlForType(imageId, type, suffix, pickStandardSize,
                        height * pickStandardSize / width);
            default:
                switch (source.getImageType()) {
                    case 6:
                        final String id = source.getImageId();
                        if (TextUtils.isEmpty((CharSequence) id)) {
                            return null;
                        }
                        int[] array;
                        // Bucket index 0 is compared with width and index 1 with height, and the
                        // URL writes index 1 first. Width 200 and height 100 select {224, 150} and
                        // give "150x224".
                        if (width == Integer.MIN_VALUE) {
                            array = CoverUrlResolver.sizeBuckets[-1 + CoverUrlResolver.sizeBuckets.length];
                        }
                        else {
                            // Smallest bucket covering both dimensions, else the largest one.
                            array = CoverUrlResolver.sizeBuckets[-1 + CoverUrlResolver.sizeBuckets.length];
                            for (final int[] bucket : CoverUrlResolver.sizeBuckets) {
                                if (bucket[0] >= width
                                        && bucket[1] >= height) {
                                    array = bucket;
                                    break;
                                }
                            }
                        }
                        return this.baseUrl + "misc" + "/" + id + "/" + array[1] + "x"
                                + array[0] + "-none-100-0-0.png";
                    default:
                        // Every other type gets a square size through buildUrl, with the caller's
                        // suffix as the extension.
                        return this.buildUrl(source.getImageId(), source.getImageType(), width, height,
                                suffix);
                }
        }
    }

    @Nullable
    public final String getUrl(@Nullable final String id, final int type, final int width, final int height) {
        String suffix;
        // Type 6 gets a PNG suffix and every other type a JPG one. Unlike getItemUrl's default
        // mode, type 6 still takes the square-size path here, in the "misc" folder.
        switch (type) {
            case 6:
                suffix = "-none-100-0-0.png";
                break;
            default:
                suffix = "-000000-80-0-0.jpg";
                break;
        }
        return this.buildUrl(id, type, width, height, suffix);
    }
}
