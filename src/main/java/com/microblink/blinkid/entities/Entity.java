/*
 * Wraps a native handle together with a ResultContext that holds a handle of its own, and bind
 * links the context back to its entity. The entity's finalizer releases the entity handle, while a
 * context releases its handle only when no entity is bound to it. A parcel carries the entity's
 * saved native state followed by an optional copy of the context's state, and readFromParcel
 * consumes them in the order writeToParcel writes them.
 */
package com.microblink.blinkid.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Class designed for creating various entities.
 * @param <T> - The type of the ResultContext
 */
public abstract class Entity<T extends Entity.ResultContext> implements Parcelable {
    private long nativeHandle = 0;

    private T resultContext = null;

    public int describeContents() {
        return 0;
    }

    protected Entity(long nativeHandle, @NonNull T newResultContext) {
        bind(nativeHandle, newResultContext);
    }

    /**
     * restoreState and the context's readFromParcel run inside this constructor, before any
     * subclass field initializers, so subclass overrides must not depend on those fields.
     */
    protected Entity(long nativeHandle, @NonNull T newResultContext, @NonNull Parcel p) {
        bind(nativeHandle, newResultContext);
        readFromParcel(p);
    }

    private void bind(long nativeHandle, @NonNull T newResultContext) {
        this.nativeHandle = nativeHandle;
        this.resultContext = newResultContext;
        // The back reference marks the context as owned, which stops ResultContext.finalize from
        // releasing the context's handle.
        this.resultContext.entity = this;
    }

    public final long getNativeHandle() {
        return nativeHandle;
    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
        releaseNative(nativeHandle);
    }

    public final T getResultContext() {
        return resultContext;
    }

    protected void readFromParcel(final Parcel parcel) {
        // Layout: an int length, then that many bytes only when the length is positive, then a
        // one-byte flag. For example, 12 saved bytes give the int 12 followed by 12 bytes, and a
        // length of 0 skips restoreState entirely.
        int stateLength = parcel.readInt();
        if (stateLength > 0) {
            byte[] rawState = new byte[stateLength];
            parcel.readByteArray(rawState);
            restoreState(rawState);
        }

        // A nonzero flag means the context's own state follows in ResultContext's
        // length-then-bytes form.
        boolean resultContextReadFromParcel = (parcel.readByte() != 0);
        if (resultContextReadFromParcel) {
            resultContext.readFromParcel(parcel);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        byte[] rawState = saveState();
        if (rawState != null && rawState.length > 0) {
            parcel.writeInt(rawState.length);
            parcel.writeByteArray(rawState);
        } else {
            parcel.writeInt(0);
        }

        // An empty context is written as flag 0, so the reader leaves the context passed to its
        // constructor untouched.
        boolean resultContextWriteToParcel = !resultContext.isEmpty();
        parcel.writeByte((byte) (resultContextWriteToParcel ? 1 : 0));
        if (resultContextWriteToParcel) {
            resultContext.writeToParcel(parcel, flags);
        }
    }

    public abstract Entity clone();

    public abstract void copyFrom(Entity other);

    protected abstract void releaseNative(long nativeHandle);

    protected abstract void restoreState(final byte[] rawState);

    protected abstract byte[] saveState();

    protected static native long nativeGetNativeResultContext(long nativeHandle);

    /**
     * Class designed for storing result context of corresponding entities
     */
    public static abstract class ResultContext implements Parcelable {
        protected Entity entity = null;

        private long nativeHandle;

        protected ResultContext(long nativeHandle) {
            this.nativeHandle = nativeHandle;
        }

        public final long getNativeHandle() {
            return nativeHandle;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        protected void readFromParcel(final Parcel parcel) {
            int stateLength = parcel.readInt();
            if (stateLength > 0) {
                byte[] rawState = new byte[stateLength];
                parcel.readByteArray(rawState);
                restoreState(rawState);
            }
        }

        // The native handle is released here only when no entity owns this context.
        @Override
        protected final void finalize() throws Throwable {
            super.finalize();
            if (entity == null) {
                releaseNative(nativeHandle);
            }
        }


        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // A null or empty saved state is written as length 0, which readFromParcel treats as
            // nothing to restore.
            byte[] rawState = saveState();
            if (rawState != null && rawState.length > 0) {
                parcel.writeInt(rawState.length);
                parcel.writeByteArray(rawState);
            } else {
                parcel.writeInt(0);
            }
        }

        protected abstract void releaseNative(long nativeHandle);
        protected abstract void restoreState(final byte[] rawState);
        protected abstract byte[] saveState();
        protected abstract boolean isEmpty();
    }

}
