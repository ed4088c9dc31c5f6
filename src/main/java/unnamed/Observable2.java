package unnamed;

/** A value that a placeholder row shows. */
public final class Observable2<T> {
    public final T value;

    private Observable2(T value) {
        this.value = value;
    }

    public static <T> Observable2<T> just(T value) {
        return of(value);
    }

    public static <T> Observable2<T> of(T value) {
        return new Observable2<T>(value);
    }
}
