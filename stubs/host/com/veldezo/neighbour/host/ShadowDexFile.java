// Stands in for a device's dex listing on the Robolectric host: DexFile lists the ARouter route classes on the class path.
package com.veldezo.neighbour.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * On a device, ARouter's start-up scan reads class names out of the app's dex files. Here the
 * native listing returns null, so this shadow answers with the classes found directly under
 * com/alibaba/android/arouter/routes on the class path (folders and jars), whatever file is opened.
 */
@Implements(dalvik.system.DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * Unlike the real DexFile, whose native call lists every class in the dex file behind the
     * cookie, this shadow never reads the cookie and lists only route classes, sorted and each
     * named once; a class path that cannot be read throws IllegalStateException.
     */
    @Implementation
    protected static String[] getClassNameList(Object cookie) {
        Set<String> names = new TreeSet<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ShadowDexFile.class.getClassLoader();
        }
        try {
            Enumeration<URL> urls = loader.getResources(ROUTES);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(url.toURI()).list();
                    for (String file : files == null ? new String[0] : files) {
                        addClass(names, ROUTES + "/" + file);
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    URL jarUrl = ((JarURLConnection) url.openConnection()).getJarFileURL();
                    try (JarFile jar = new JarFile(new File(jarUrl.toURI()))) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            addClass(names, e.nextElement().getName());
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot list " + ROUTES, e);
        }
        return names.toArray(new String[0]);
    }

    /** Adds a .class file that sits directly in the routes folder, as a class name. */
    private static void addClass(Set<String> names, String path) {
        String rest = path.startsWith(ROUTES + "/") ? path.substring(ROUTES.length() + 1) : null;
        if (rest != null && rest.endsWith(".class") && rest.indexOf('/') < 0) {
            names.add((ROUTES + "/" + rest.substring(0, rest.length() - ".class".length())).replace('/', '.'));
        }
    }
}
