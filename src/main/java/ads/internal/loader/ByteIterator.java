/*
 * Adapts a byte iterator to the Object-returning next() and refuses removal by always throwing
 * UnsupportedOperationException.
 */
package ads.internal.loader;

public abstract class ByteIterator implements NextByteIterator {
    @Override
    public Object next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
