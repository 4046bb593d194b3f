/*
 * Turns one byte array into another; any implementation may fail with GeneralSecurityException.
 */
package ads.internal.loader;

import java.security.GeneralSecurityException;

public interface ByteTransform {
    byte[] transform(byte[] input) throws GeneralSecurityException;
}
