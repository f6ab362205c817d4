package ch.epfl.cockpit.communication;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * This class is used to compress and decompress complete byte arrays (zlib format).
 * 
 * 
 */
public class Compression {

    /**
     * Compresses a complete byte array.
     * 
     * @param data The bytes to compress (null gives null)
     * @param level The compression level (0 to 9)
     * @return the compressed bytes
     */
    public static byte[] compressFullArray(byte[] data, int level) {
    	if (data == null)
    		return null;
    	// The level must be 0 to 9 or -1 for the default; Deflater rejects any other value with
    	// IllegalArgumentException.
    	Deflater deflater = new Deflater(level);
    	deflater.setInput(data);
    	// finish() marks the end of input. Without it, deflater.finished() never becomes true and
    	// the loop does not end.
    	deflater.finish();
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	byte[] buffer = new byte[4096];
    	while (!deflater.finished())
    		out.write(buffer, 0, deflater.deflate(buffer));
    	// Releases the native zlib memory at once instead of waiting for garbage collection.
    	deflater.end();
    	return out.toByteArray();
    }

    /**
     * Decompresses a complete byte array made by compressFullArray.
     * 
     * @param compressed The compressed bytes (null gives null)
     * @return the original bytes
     */
    public static byte[] decompressFullArray(byte[] compressed) {
    	if (compressed == null)
    		return null;
    	Inflater inflater = new Inflater();
    	inflater.setInput(compressed);
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	byte[] buffer = new byte[4096];
    	try {
    		while (!inflater.finished()) {
    			int count = inflater.inflate(buffer);
    			// Zero output while the inflater still wants input or a dictionary means the data
    			// ended before the stream did. Throwing here keeps the loop from spinning forever.
    			if (count == 0 && !inflater.finished() && (inflater.needsInput() || inflater.needsDictionary()))
    				throw new IllegalArgumentException("Truncated compressed data");
    			out.write(buffer, 0, count);
    		}
    	} catch (DataFormatException e) {
    		throw new IllegalArgumentException("Corrupt compressed data", e);
    	} finally {
    		// Runs on success and on both exceptions, so the native memory is always released.
    		inflater.end();
    	}
    	return out.toByteArray();
    }
}
