/*
 * Immutable value base for CacheMedia. It rejects a null id or type at construction and defines
 * equality over the id, the type and the cached flag.
 */
package unnamed;

abstract class CacheMediaValue extends CacheMedia {
    final String id;
    final String type;
    final boolean cached;

    CacheMediaValue(final String id, final String type, final boolean cached) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.cached = cached;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getType() {
        return type;
    }

    @Override
    public final boolean isCached() {
        return cached;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any CacheMedia, not only this class, and compares it through its
        // getters.
        if (o instanceof CacheMedia) {
            CacheMedia that = (CacheMedia) o;
            return id.equals(that.getId())
                    && type.equals(that.getType())
                    && cached == that.isCached();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields by multiplying by 1000003 and XOR-ing in each hash in turn. The values
        // 1231 and 1237 match Boolean.hashCode for true and false.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= cached ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "CacheMedia{id=" + id + ", type=" + type + ", cached=" + cached + "}";
    }
}
