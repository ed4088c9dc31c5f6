package unnamed;

/**
 * Build a user entity from a user record entry
 *
 */
public final class UserMapper extends EntityMapper<UserRecord, User, PagedList<UserRecord>>
{
    /**
     * Build a user from internal record entity
     *
     * @param record the user record, may be null
     * @return the built user, or null without a record
     */
    public static User createUser(UserRecord record)
    {
        // A missing record gives null, while a record without an id throws.
        if (record == null)
        {
            return null;
        }

        if (record.id == null)
        {
            throw new IllegalArgumentException("User with null ID");
        }

        // The user is created from its id and then filled from the record.
        User user = UserFactory.create(record.id);
        user.update(record);

        return user;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object transform(final Object input)
    {
        return createUser((UserRecord) input);
    }
}
