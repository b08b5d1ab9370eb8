// Stand-in for Matisse's Filter: a rule that refuses picked pictures, e.g. by size.
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

import com.zhihu.matisse.MimeType;

import java.util.Set;

/**
 * The library's filter gets a media item and returns a cause shown in its grid. Here it returns a
 * string and runs only on the returned answer, and a picture of unknown type passes every filter.
 */
public abstract class Filter {

    /** The types this filter checks; pictures of other types always pass. */
    protected abstract Set<MimeType> constraintTypes();

    /**
     * Checks one picked picture of a type in constraintTypes(). sizeBytes, width and height are -1 when not known.
     * Returns why it is refused (a message for the user), or null when it passes.
     */
    public abstract String filter(Context context, Uri uri, long sizeBytes, int width, int height);

    /** Whether this filter checks pictures of type. */
    public boolean checks(MimeType type) {
        Set<MimeType> types = constraintTypes();
        return type != null && types != null && types.contains(type);
    }
}
