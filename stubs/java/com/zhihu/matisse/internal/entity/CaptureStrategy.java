// Stand-in for Matisse's CaptureStrategy: where a camera capture would be stored (FileProvider authority and folder).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    /** Whether the capture goes to public storage. */
    public final boolean isPublic;
    /** The FileProvider authority that shares the capture. */
    public final String authority;
    /** The folder of the capture, below the storage root. */
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
