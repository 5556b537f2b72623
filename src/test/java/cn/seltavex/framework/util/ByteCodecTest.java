package cn.seltavex.framework.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The one codec is plain Base64: every byte survives the round trip, and non-Base64 gives null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ByteCodecTest {

    @Test
    public void roundTripKeepsEveryByte() {
        byte[] data = new byte[256];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        assertArrayEquals(data, ByteCodec.decode(ByteCodec.encode(data)));
        assertEquals("PHhtbC8+", new String(ByteCodec.encode("<xml/>".getBytes())));
        assertNull(ByteCodec.decode("not base64!".getBytes()));
    }
}
