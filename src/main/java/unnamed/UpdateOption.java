package unnamed;

/**
 * Which fields of a record an entity takes: the primary ones (its title), the secondary ones (who
 * made it, how many follow it).
 */
public enum UpdateOption {
    PRIMARY,
    SECONDARY
}
