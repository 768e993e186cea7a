/*
 * Holds one image URL, built by the wrappers from their single image URL or from a JSON array of
 * URLs.
 */
package app.ad.mediation;

public class ImageInfo {
    public String url;

    public ImageInfo(String url, int imageWidth, int imageHeight) {
    	this.url = url;
	}

    public ImageInfo(String url) {
        this.url = url;
    }
}
