/*
 * Checks that ViewTint.withAlpha sets alpha to the given fraction of full opacity, whatever alpha
 * the colour had, and keeps red, green and blue.
 */
package app.photoedit.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewTintTest {

    @Test
    public void withAlphaScalesFullAlphaAndKeepsTheColour() {
        int tinted = ViewTint.withAlpha(Color.argb(10, 200, 100, 50), 0.5);

        // 0.5 * 255 = 127.5, and 127 is expected, while the input alpha of 10 plays no part.
        assertEquals(127, Color.alpha(tinted));
        // ORing in 0xff000000 forces full alpha, so only the colour channels are compared.
        assertEquals(Color.rgb(200, 100, 50), tinted | 0xff000000);
    }
}
