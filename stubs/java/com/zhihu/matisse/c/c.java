// Stand-in for Matisse's selection listener (c.c): told the selected pictures.
package com.zhihu.matisse.c;

import android.net.Uri;

import java.util.List;

public interface c {

    /** The selection is uris, whose file paths are paths. */
    void a(List<Uri> uris, List<String> paths);
}
