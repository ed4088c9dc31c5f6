/*
 * Value key that pairs a long number with an optional label, with its own equality, hashing and
 * Java serialization.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Key of number and its optional label.
 */
public final class NumberLabelKey implements Serializable
{
    public long number = 0;

    public String label;

    public NumberLabelKey(long number)
    {
        this(number, null);
    }

    public NumberLabelKey(long number, String label)
    {
        this.number = number;
        this.label = label;
    }

    public NumberLabelKey(String label)
    {
        this(0, label);
    }

    /**
     * Fields are read in the order writeObject writes them, number first and then label, so the
     * two methods must change together.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        number = in.readLong();
        label = (String) in.readObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.writeLong(number);
        out.writeObject(label);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == null || !(obj instanceof NumberLabelKey))
        {
            return false;
        }
        NumberLabelKey other = (NumberLabelKey) obj;
        // TextUtils.equals makes two null labels equal and otherwise compares label contents.
        return TextUtils.equals(label, other.label) && number == other.number;
    }

    @Override
    public final int hashCode()
    {
        // For number 0, keyHash is 224 and the result is the label hash plus 7168; the int cast
        // keeps only the low 32 bits of the sum.
        int keyHash = (int) (7L + (217L + number));
        return (label != null ? label.hashCode() : 0) + keyHash * 31 + keyHash;
    }
}
