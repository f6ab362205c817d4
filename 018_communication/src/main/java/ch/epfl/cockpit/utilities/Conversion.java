package ch.epfl.cockpit.utilities;

import java.nio.ByteBuffer;

/**
 * This class is used to convert arrays of ints to arrays of bytes and back
 * (4 bytes per int, most significant byte first).
 * 
 * 
 */
public class Conversion {

    public static byte[] intToBytes(int[] values) {
    	// ByteBuffer is big-endian by default, so the int 1 becomes the bytes 00 00 00 01.
    	ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
    	buffer.asIntBuffer().put(values);
    	return buffer.array();
    }

    public static int[] bytesToInt(byte[] bytes) {
    	// Trailing bytes beyond a multiple of four are dropped. Seven bytes give one int.
    	int[] values = new int[bytes.length / 4];
    	ByteBuffer.wrap(bytes).asIntBuffer().get(values);
    	return values;
    }
}
