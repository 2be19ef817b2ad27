// Stand-in for mobile_scanner's start parameters (outside code): the preview size and its texture.
package dev.steenbakker.mobile_scanner.objects;

public class MobileScannerStartParameters {
    public final int width;
    public final int height;
    public final long textureId;

    public MobileScannerStartParameters(int width, int height, long textureId) {
        this.width = width;
        this.height = height;
        this.textureId = textureId;
    }
}
