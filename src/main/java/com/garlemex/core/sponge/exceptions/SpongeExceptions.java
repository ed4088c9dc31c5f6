package com.garlemex.core.sponge.exceptions;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.io.PrintWriter;
import java.util.LinkedList;
import java.util.List;

/**
 * Provide a way to send multiple Sponge exceptions at the same time, to not lose track of any of them.
 */
public class SpongeExceptions extends Exception {

    /**
     * List of exceptions
     */
    @NonNull
    private final LinkedList<SpongeException> mExceptions;

    /**
     * Default constructor
     */
    public SpongeExceptions() {
        // Insertion order is kept, so separators number exceptions in the order they were added.
        mExceptions = new LinkedList<>();
    }

    /**
     * Concat all the stack traces of the exceptions and return it as a new StackTraceElement list
     *
     * @return Array of StackTraceElement
     */
    private StackTraceElement[] concatExceptions() {
        // Builds one array: for each exception a separator element followed by its own frames.
        final int exceptionCount = mExceptions.size();
        int totalElementsCount = 0;
        final StackTraceElement[][] elements = new StackTraceElement[exceptionCount][];
        int p = 0;

        for (SpongeException exception : mExceptions) {
            final StackTraceElement[] exceptionElements = exception.getStackTrace();
            totalElementsCount += exceptionElements.length;
            elements[p++] = exceptionElements;
        }

        // One extra slot per exception for its separator, e.g. two traces of 3 and 4 frames give 3
        // + 4 + 2 = 9.
        final StackTraceElement[] outputElements = new StackTraceElement[totalElementsCount + exceptionCount];
        p = 0;
        int i = 0;

        for (StackTraceElement[] element : elements) {
            final int length = element.length;
            // Separators are numbered from 0.
            outputElements[p++] = generateSeparatorStackTraceElement(i++);
            System.arraycopy(element, 0, outputElements, p, length);
            p += length;
        }

        return outputElements;
    }

    /**
     * Generic constructor static call
     *
     * @param exceptions exceptions to add at the creation
     * @return resulting instance of SpongeExceptions with added exceptions
     */
    public static SpongeExceptions fromExceptions(@NonNull final SpongeException... exceptions) {
        final SpongeExceptions spongeExceptions = new SpongeExceptions();

        for (SpongeException exception : exceptions) {
            spongeExceptions.addException(exception);
        }

        return spongeExceptions;
    }

    /**
     * Generic Throwable static constructor
     *
     * @param throwable Throwable to use
     * @return resulting instance
     */
    public static SpongeExceptions fromThrowable(@NonNull final Throwable throwable) {
        // An existing aggregate is returned as is, not wrapped again.
        if (throwable instanceof SpongeExceptions) {
            return (SpongeExceptions) throwable;
        }

        if (throwable instanceof SpongeException) {
            return fromExceptions((SpongeException) throwable);
        }

        // Other throwables keep only their message; type, cause and stack trace are lost.
        return singleException(throwable.getMessage());
    }

    /**
     * Create a simple special exception
     *
     * @param exceptionNumber number of the exception
     * @return fake StackTraceElement and not corresponding to an actual line of code, but only used as a separator
     */
    @VisibleForTesting
    static StackTraceElement generateSeparatorStackTraceElement(final int exceptionNumber) {
        // Never a real frame; only marks where each exception's trace begins when printed.
        final String methodName = "******** Exception #" + exceptionNumber + " ********";
        return new StackTraceElement("SpongeExceptions", methodName, null, 0);
    }

    /**
     * Check if the exceptions has one of exceptionClass, or one if its subclasses, in it.
     * Check also throwable causes.
     *
     * @param exceptionClass  exception class to check
     * @param throwable       throwable to check
     * @param <T>             parametrized exception to check
     * @return true if exceptionClass is in throwable
     */
    private <T extends Exception> boolean hasException(@NonNull final Class<T> exceptionClass, @Nullable Throwable throwable) {
        // Walks the cause chain; a cycle in causes would loop here.
        while (throwable != null) {
            // Subclasses of exceptionClass also match.
            if (exceptionClass.isAssignableFrom(throwable.getClass())) {
                return true;
            }
            throwable = throwable.getCause();
        }
        return false;
    }

    /**
     * Generic constructor when we know we only have one exception
     *
     * @param message error message
     * @return SpongeExceptions instance with this exception in it
     */
    public static SpongeExceptions singleException(@NonNull final String message) {
        final SpongeExceptions spongeExceptions = new SpongeExceptions();
        spongeExceptions.addException(new SpongeException(message));
        return spongeExceptions;
    }

    /**
     * Add a SpongeException to the stack.
     *
     * @param exception SpongeException to add
     */
    public void addException(@NonNull final SpongeException exception) {
        mExceptions.add(exception);
    }

    /**
     * Return the exception list
     *
     * @return exception list
     */
    @NonNull
    public List<SpongeException> getExceptions() {
        // The live list is returned, so callers' changes alter this aggregate.
        return mExceptions;
    }

    @Override
    public String getMessage() {
        // The message is the full summary of all contained messages.
        return toString();
    }

    /**
     * Retrieve all exceptions stack traces and return them in a single array
     *
     * @return array of stack trace elements, separated by special elements to avoid confusion
     */
    @Override
    public StackTraceElement[] getStackTrace() {
        // Recomputed on each call from the current list, so it reflects exceptions added later.
        return concatExceptions();
    }

    /**
     * Check if the exception stack is empty or not
     *
     * @return true if there is no exception in the stack
     */
    public boolean isEmpty() {
        return mExceptions.isEmpty();
    }

    @Override
    public void printStackTrace(PrintWriter writer) {
        // Writes only the summary, not the combined stack trace.
        writer.append(toString());
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("SpongeExceptions caused by ");
        builder.append(mExceptions.size()).append(" exceptions:").append('\n');

        for (SpongeException exception : mExceptions) {
            builder.append(" =>  ").append(exception.getMessage()).append('\n');
        }

        return builder.toString();
    }

    /**
     * Check if there was a parametrized exception in the caused exception
     *
     * @param exceptionClass exception to check
     * @param <T>            parametrized exception to check
     * @return true if there was the wanted exception amongst the causes
     */
    public <T extends Exception> boolean wereCausedBy(@NonNull final Class<T> exceptionClass) {
        // With no exceptions the result is always false.
        if (!isEmpty()) {
            for (SpongeException exception : mExceptions) {
                if (hasException(exceptionClass, exception)) {
                    return true;
                }
            }
        }
        return false;
    }

}
