/*
 * Lists the binary names of the classes directly inside one package by walking every class path
 * root that holds the package's folder. A root may be a plain directory or a jar, and each kind is
 * read in its own way.
 */
package com.renrilin.stepward;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its generated route classes by scanning the APK's dex files; Robolectric has none.
 * List the classes of the requested package from the JVM class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {
    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        // Resource paths use slashes, so com.a.routes becomes com/a/routes.
        String dir = packageName.replace('.', '/');
        Set<String> names = new HashSet<>();
        // getResources returns each root holding that folder, so classes split between build
        // output and jars are all gathered, and the set drops any name found twice.
        for (URL url : Collections.list(ShadowClassUtils.class.getClassLoader().getResources(dir))) {
            if ("file".equals(url.getProtocol())) {
                for (File f : new File(url.toURI()).listFiles()) {
                    // Only the folder's own files are read, not its subfolders, and nested classes
                    // keep their dollar names, so Foo$1.class gives packageName.Foo$1.
                    if (f.getName().endsWith(".class")) names.add(packageName + "." + f.getName().replace(".class", ""));
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                // The filter keeps only entries directly under dir: with dir a/b, a/b/C.class
                // passes, while a/b/c/D.class has a slash after a/b/ and is dropped.
                jar.stream().map(e -> e.getName())
                        .filter(n -> n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0)
                        .forEach(n -> names.add(n.replace(".class", "").replace('/', '.')));
            }
        }
        return names;
    }
}
