package ch.epfl.cockpit.communication;

import ch.epfl.cockpit.utilities.Conversion;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

/**
 * This class is used to save Images to send through the network.
 * You can send any type of image with this format.
 * 
 * 
 */
public class GraphicsFile extends SaveableMessage {
	/**
	 * At most one of pixels and compressedPixels holds data; the compressed flag tells which.
	 */
	private int[] pixels;
	private byte[] compressedPixels;
	boolean compressed = false;
	private Dimension imageDim;
	
    public GraphicsFile () {
    	super();
    }
    
    public GraphicsFile (String session, String filename, String annotation, Image screenImage) {
    	super();
    	this.setSessionID(session);
    	this.setFileName(filename);
		this.setAnnotation(annotation);
    	this.setImage(screenImage);
    }
    
    public GraphicsFile (String session, String filename, Image screenImage) {
    	super();
    	this.setSessionID(session);
    	this.setFileName(filename);
    	this.setImage(screenImage);
    }
    
    public GraphicsFile (Image image2Transport, boolean compressImage) {
    	super();
    	this.setImage(image2Transport, compressImage);
    }
    
    /**
     * Saves the image to save.
     * @param screenImage
     */
    public void setImage(Image screenImage) {
	    // The image must be fully loaded: AWT returns -1 for an unknown width or height, and the
	    // array allocation below then throws.
	    int width = screenImage.getWidth(null);
	    int height = screenImage.getHeight(null);
	    this.imageDim = new Dimension(width, height);
	    // Row-major: PixelGrabber with scansize width puts pixel (x, y) at y*width+x.
	    pixels = new int[width * height];
	    // Clears any earlier compressed state so getImage will not decompress data from a previous
	    // image.
	    compressedPixels = null;
	    compressed = false;
	    PixelGrabber grabber = new PixelGrabber(
	    screenImage, 0, 0, width, height, pixels, 0, width
	    );
	    try {
	    	grabber.grabPixels();
	    } catch (InterruptedException ex) {
	    	System.out.println("Problem while grabbing pixels.");
	    }
    }
    
    public void setImage(Image screenImage, boolean compression) {
		this.setImage(screenImage);
	    if (compression)
			this.compressPixels();
    }
    
    /**
     * Gets the saved image.
     * @return the image
     */
    public Image getImage() {
    	// Decompressing here leaves the message uncompressed afterwards; call compressPixels again
    	// before sending if needed.
    	if (compressed)
    		this.decompressPixels();
			    	    
		return 
		(new Frame()).createImage(new MemoryImageSource(imageDim.width, imageDim.height, 
		 pixels, 0, imageDim.width));
    }
    
    /**
     * Gets an array giving the pixels of the image.
     * @return the pixels indexed by [x][y], or null if there are none
     */
    public int[][] getPixels2D() {
    	// Returns null only when no image was ever set. Like getImage, it leaves the pixels
    	// decompressed.
    	this.decompressPixels();
    	if (pixels != null) {
    		int[][] pixels2D = new int[imageDim.width][imageDim.height];
	    	for (int x = imageDim.width; x-- > 0;) {
				for (int y = imageDim.height; y-- > 0;) {
					// Example: with width 4, pixel x=1, y=2 comes from index 2*4+1 = 9.
					pixels2D[x][y] = pixels[y*imageDim.width+x];
				}
			}
	    	return pixels2D;
    	} else
    		return null;
    }
    
    /**
     * Gets the image dimension.
     * @return Image dimension
     */
    public Dimension getDimension() {
    	return this.imageDim;
    }
    
    /**
     * Compress the pixels array and store the compressed pixels
     */
    public void compressPixels() {
    	// Does nothing if already compressed or empty. Freeing pixels means only the compressed
    	// bytes get serialized.
    	if ((!compressed) && (pixels != null)) {
    		byte[] pixelsByte = Conversion.intToBytes(pixels);
	    	compressedPixels = Compression.compressFullArray(pixelsByte, 9);
	    	pixels = null;
	    	compressed = true;
    	}
    }
   
    /**
     * Decompress the compressed pixels and store the pixels array
     */
    private void decompressPixels() {
    	if (compressed) {
	    	byte[] pixelbyte = Compression.decompressFullArray(compressedPixels);
	    	pixels = Conversion.bytesToInt(pixelbyte);
	    	compressedPixels = null;
	    	compressed = false;
    	}
    }
}
