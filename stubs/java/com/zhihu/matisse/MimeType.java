// Stand-in for Matisse's MimeType: the picture types a selection may ask for.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Only the five picture types exist here; the library's enum also lists video types.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp");

    /** The MIME type string, e.g. "image/png". */
    final String mime;

    MimeType(String mime) {
        this.mime = mime;
    }

    /** All picture types. */
    public static Set<MimeType> a() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The type whose MIME string is mime (case-insensitive; "image/jpg" counts as JPEG), or null. */
    static MimeType of(String mime) {
        if (mime == null) {
            return null;
        }
        String wanted = mime.toLowerCase(java.util.Locale.ROOT);
        if (wanted.equals("image/jpg")) {
            return JPEG;
        }
        for (MimeType type : values()) {
            if (type.mime.equals(wanted)) {
                return type;
            }
        }
        return null;
    }

    /** The MIME type string. */
    @Override
    public String toString() {
        return mime;
    }
}
