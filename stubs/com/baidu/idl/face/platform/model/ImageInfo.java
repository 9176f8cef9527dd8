// Stand-in for Baidu face liveness `com.baidu.idl.face.platform.model.ImageInfo` (not served, not
// rebuilt): one captured frame as Base64 JPEG text.
package com.baidu.idl.face.platform.model;

public class ImageInfo {
    private String base64;

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
