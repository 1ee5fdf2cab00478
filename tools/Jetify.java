/*
 * Finds every .class file under each directory argument and rewrites old support-library class
 * names to new ones, counting the files it changes. Each file is first screened by a raw byte
 * search. Only files that pass are run through ASM, with a remapper that reads the static prefix
 * table. The rewritten bytes replace the original file.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build step (what Gradle's Jetifier does): rewrites the support-library names that a published
 * library's classes still use to their androidx names, in place, for every class under the folders
 * given.  Usage: java -cp asm.jar:asm-commons.jar tools/Jetify.java DIR...
 */
public class Jetify {
    /**
     * Iteration follows insertion order, so the first key that matches wins; keys are
     * slash-separated internal names, and those without a trailing slash also catch suffixed names
     * such as NestedScrollingChild.
     */
    static final Map<String, String> PREFIXES = new LinkedHashMap<>();

    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        PREFIXES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PREFIXES.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        PREFIXES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        PREFIXES.put("android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling");
        PREFIXES.put("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView");
        PREFIXES.put("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat");
        PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIXES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // For example, "android/support/v7/widget/RecyclerView$Adapter" matches the
                // RecyclerView key, and its "$Adapter" tail is appended to become
                // "androidx/recyclerview/widget/RecyclerView$Adapter".
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        int n = 0;
        for (String dir : args) {
            List<Path> classes;
            // The list is collected while the walk stream is open, and the stream is closed before
            // any file is rewritten.
            try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path p : classes) {
                byte[] in = Files.readAllBytes(p);
                // ISO_8859_1 maps each byte to exactly one char, so this substring test matches
                // the ASCII bytes of constant-pool names.
                if (!new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    continue;
                }
                // Flag 0 keeps the frames and max stack values as read, without recomputing them.
                ClassWriter w = new ClassWriter(0);
                new ClassReader(in).accept(new ClassRemapper(w, remapper), 0);
                Files.write(p, w.toByteArray());
                // Counts every file that passed the byte test, whether or not any name in it
                // matched a key.
                n++;
            }
        }
        System.out.println("jetified " + n + " classes");
    }
}
