// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served by Maven Central:
// one picked file. path is what the picker returned (a content:// Uri or a file path); for a
// content Uri, androidQToPath is a copy of the file in the app's cache (readable as a File).
// This picker neither compresses nor crops, so those paths stay null.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;
    private String cutPath;
    private String originalPath;
    private String androidQToPath;
    private boolean compressed;
    private boolean isCut;
    private boolean isOriginal;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return isCut;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }
}
