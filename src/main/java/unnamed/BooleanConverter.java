/*
 * Maps any input to a Boolean: a Boolean passes through, null gives FALSE, and any other object
 * goes to closeQuietly and gives TRUE.
 */
package unnamed;

/**
 * Convert an object to a boolean
 *
 */
public final class BooleanConverter<T> implements Transformer
{
    @Override
    public Object transform(final Object input)
    {
        Boolean result = Boolean.FALSE;
        if (input instanceof Boolean)
        {
            result = (Boolean) input;
        }
        else if (input != null)
        {
            DeviceUtils2.closeQuietly(input);
            result = Boolean.TRUE;
        }
        return result;
    }
}
