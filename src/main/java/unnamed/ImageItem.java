/*
 * Static helpers that make ImageItem values from an image type, id and size, map between type
 * numbers and folder names, and snap the size to one of three levels. The class also holds
 * process-wide state that init sets once: a wrapper bitmap and a 200-byte array that callers
 * receive only as copies.
 */
package unnamed;

import android.text.TextUtils;

public final class ImageItem extends MediaItem {
    public static final byte[] keyBytes;
    public static boolean debugMode;
    public static boolean initialized;
    private static final int[] sizeLevels;
    public static BitmapHolder wrapperBitmap;

    static {
        // Ascending, so createImage can stop at the first level that fits.
        sizeLevels = new int[] { 60, 340, 720 };
        keyBytes = new byte[200];
        ImageItem.wrapperBitmap = null;
        ImageItem.debugMode = false;
        ImageItem.initialized = false;
    }

    private ImageItem(final String id, final String cacheKey, final String url,
                      final int dimension) {
        super(id, cacheKey, url, dimension);
    }

    public static int typeFromName(final String name) {
        // Null, empty and unrecognised names all give 5, the "misc" type.
        int type = 5;
        if (!TextUtils.isEmpty((CharSequence) name)) {
            switch (name) {
                case "cover":
                    type = 0;
                    break;
                case "user":
                    type = 2;
                    break;
                case "artist":
                    type = 1;
                    break;
                case "talk":
                    type = 3;
                    break;
                case "playlist":
                    type = 4;
                    break;
                case "misc":
                default:
                    type = 5;
                    break;
            }
        }
        return type;
    }

    public static ImageItem createImage(final int type, final String identifier, final int width,
                                        final int height) {
        // typeName runs first, so an unsupported type such as 8 throws IllegalArgumentException
        // before any URL is built.
        final String name = typeName(type);
        final int max = Math.max(width, height);
        int dimension;
        int[] array;
        int i;
        int level;
        if (width == Integer.MIN_VALUE) {
            array = ImageItem.sizeLevels;
            dimension = array[-1 + array.length];
        }
        else {
            array = ImageItem.sizeLevels;
            // Stops at the first level that is at least max(width, height), or at the last one:
            // 200x100 gives 340, and 1000x1000 gives 720.
            for (i = 0; ; ++i) {
                level = array[i];
                if (level >= max) {
                    break;
                }
                if (i == array.length - 1) {
                    level = array[i];
                    break;
                }
            }
            dimension = level;
        }
        // The type name fills the constructor's cacheKey slot. The URL comes from
        // CoverUrlResolver, whose size steps differ from sizeLevels, so 200x100 gives dimension
        // 340 but a 200x200 size in the URL.
        return new ImageItem(identifier, name, CoverUrlResolver.getInstance().getUrl(
                identifier, type, width, height), dimension);
    }

    public static String typeName(final int type) {
        switch (type) {
            case 0:
                return "cover";
            case 2:
                return "user";
            case 1:
                return "artist";
            case 5:
                return "misc";
            case 3:
                return "talk";
            case 4:
                return "playlist";
            case 6:
                return "inapp";
            default:
                throw new IllegalArgumentException("Unknown type " + type);
        }
    }

    public static final void init(final BitmapHolder wrapperBitmap, final byte[] array) {
        // Only the first call has any effect. It copies the first 200 bytes of the array, so a
        // shorter array throws ArrayIndexOutOfBoundsException and leaves initialized false, though
        // wrapperBitmap is already set.
        if (!ImageItem.initialized) {
            ImageItem.wrapperBitmap = wrapperBitmap;
            final byte[] keyBytes = ImageItem.keyBytes;
            System.arraycopy(array, 0, keyBytes, 0, keyBytes.length);
            ImageItem.initialized = true;
        }
    }

    public static final byte[] getKeyCopy() {
        // A new array on each call, so changes a caller makes never reach the shared keyBytes.
        final byte[] array = new byte[ImageItem.keyBytes.length];
        final byte[] keyBytes = ImageItem.keyBytes;
        System.arraycopy(keyBytes, 0, array, 0, keyBytes.length);
        return array;
    }
}
