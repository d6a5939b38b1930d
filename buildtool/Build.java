/*
 * Prepares an Android project for a plain JVM build in three steps. First it mirrors the sources
 * into an output tree, then it extracts the class jars from AAR archives, then it packs the
 * resources with the aapt command into an apk and generates R classes. main assigns the three
 * static paths that every later method resolves against, so it must run first. Each step keeps a
 * stamp file in the work dir and returns early while its inputs are unchanged. Resource packing
 * runs aapt twice: the first pass only lists the merged table, and the second builds the real apk
 * with ids pinned from the committed R.java and checked against aapt's output.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Android steps of the Maven build (run by exec-maven-plugin at generate-sources, see pom.xml):
 * 1. copies src/main/java less the pom's exclude list, plus stubs/, to the source root kotlinc and javac compile;
 * 2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs: target/test-classes);
 * 3. compiles src/main/res with the AARs' res through Debian's aapt (aapt 1) into a resource apk that
 *    Robolectric loads, keeping the ids of the committed R.java (generated public.xml), and writes each
 *    library's R class from its R.txt.
 * Args: project dir, generated source dir, exclude list (whitespace separated globs relative to src/main/java).
 */
public class Build {
    /**
     * Passed to aapt with -I on every packaging run, and dumped to learn which framework names
     * exist, so this file must be present.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * In writeRes a dir such as values-v31 is dropped while drawable-v21 is kept. The value is
     * also part of the resource fingerprint, so changing it forces a repack.
     */
    static final int MAX_API = 29; // framework-res.apk's API level: res dirs for newer levels are left out
    /**
     * Assigned once by main: base is the absolute project dir, target is base/target, and work is
     * target/android, which holds the list files, stamps and intermediate trees.
     */
    static Path base, target, work;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        work = target.resolve("android");
        // Without a third argument nothing is excluded. A blank third argument trims and splits to
        // a single empty string, which adds no matcher.
        syncSources(Paths.get(args[1]), args.length > 2 ? args[2].trim().split("\\s+") : new String[0]);
        // Both list files must already exist in the work dir, because Files.readString throws if
        // one is missing.
        List<Path> mainAars = readList("aars-main.txt"), testAars = readList("aars-test.txt");
        unpackClasses(mainAars, target.resolve("classes"), "classes-main");
        unpackClasses(testAars, target.resolve("test-classes"), "classes-test");
        // Only the main AARs feed the resource step; the test AARs contribute classes alone.
        resources(mainAars);
    }

    // ---- 1. sources ----

    static void syncSources(Path out, String[] excludes) throws IOException {
        Path src = base.resolve("src/main/java"), stubs = base.resolve("stubs");
        List<PathMatcher> matchers = new ArrayList<>();
        // used[i] counts the hits of matcher i. After the whitespace split an exclude is empty
        // only when the whole argument was blank, so matcher and exclude indexes line up.
        int[] used = new int[excludes.length];
        for (String e : excludes) if (!e.isEmpty()) matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + e));
        Map<Path, Path> wanted = new HashMap<>();
        for (Path f : files(src)) {
            Path rel = src.relativize(f);
            boolean skip = false;
            // A file counts against every glob that matches it, not just the first, so overlapping
            // excludes each avoid the no-match warning.
            for (int i = 0; i < matchers.size(); i++) if (matchers.get(i).matches(rel)) { used[i]++; skip = true; }
            // Keys are relative paths, so src/main/java and stubs share one namespace in the
            // output tree.
            if (!skip) wanted.put(rel, f);
        }
        for (Path f : files(stubs)) {
            String n = f.getFileName().toString();
            // Only .java and .kt files are taken from stubs, whereas every file under
            // src/main/java is copied whatever its extension.
            if (!n.endsWith(".java") && !n.endsWith(".kt")) continue;
            Path rel = stubs.relativize(f);
            // Excluded source files never enter wanted. To replace a source file with a stub,
            // exclude it and put the stub at the same relative path.
            if (wanted.containsKey(rel)) throw new IllegalStateException("stubs/" + rel + " is also in src/main/java");
            wanted.put(rel, f);
        }
        for (int i = 0; i < matchers.size(); i++)
            if (used[i] == 0) System.out.println("[buildtool] WARNING: exclude matches no file: " + excludes[i]);
        // Output files that are no longer wanted, such as newly excluded sources, are deleted.
        // Directories left empty remain.
        for (Path f : files(out)) if (!wanted.containsKey(out.relativize(f))) Files.delete(f);
        for (Map.Entry<Path, Path> e : wanted.entrySet()) {
            Path to = out.resolve(e.getKey()), from = e.getValue();
            // Equal size plus equal modification time counts as unchanged. COPY_ATTRIBUTES below
            // carries the source mtime over, so the next run matches and skips the copy.
            if (Files.exists(to) && Files.size(to) == Files.size(from)
                    && Files.getLastModifiedTime(to).equals(Files.getLastModifiedTime(from))) continue;
            Files.createDirectories(to.getParent());
            Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
        System.out.println("[buildtool] sources: " + wanted.size() + " files, " + matchers.size() + " excludes");
    }

    /**
     * A missing directory yields an empty list instead of an error. Sorting makes the order, and
     * so every fingerprint built from it, the same on every run.
     */
    static List<Path> files(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Entries are separated by File.pathSeparator (':' on Unix); blank entries are skipped and
     * each path is trimmed.
     */
    static List<Path> readList(String name) throws IOException {
        String s = Files.readString(work.resolve(name)).trim();
        List<Path> l = new ArrayList<>();
        for (String p : s.split(File.pathSeparator)) if (!p.isBlank()) l.add(Paths.get(p.trim()));
        return l;
    }

    // ---- 2. AAR classes ----

    static void unpackClasses(List<Path> aars, Path out, String stampName) throws IOException {
        // The stamp is the list's toString, for example "[/x/a.aar, /x/b.aar]". It records paths
        // only, so the step reruns when the list changes or the output dir is missing.
        String stamp = aars.toString();
        Path stampFile = work.resolve(stampName + ".stamp");
        if (Files.isDirectory(out) && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) return;
        for (Path aar : aars) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // Takes the top-level classes.jar and any jar under libs/. A class name shared
                    // by two AARs is overwritten, so the later AAR in the list wins.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                        unzipJar(z.getInputStream(e), out);
                }
            }
        }
        Files.writeString(stampFile, stamp);
        System.out.println("[buildtool] unpacked " + aars.size() + " AARs into " + base.relativize(out));
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        // The ZipInputStream is not closed here. The entry stream under it is released when the
        // caller's ZipFile closes.
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Jar signature files and manifests are dropped, since signatures from one jar would
            // not match a directory merged from many. module-info is dropped for the same
            // merged-tree reason.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
            // An entry such as "../a.class" normalizes to a path outside out and is skipped by the
            // next check.
            Path to = out.resolve(n).normalize();
            if (!to.startsWith(out)) continue;
            Files.createDirectories(to.getParent());
            // Copying from the ZipInputStream reads only the current entry's bytes.
            Files.copy(z, to, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- 3. resources ----

    static final class Aar {
        /**
         * name is the file name without .aar; pkg comes from the AAR's manifest and stays null
         * when it has none. rtxt defaults to "" so libraryRClasses can test isBlank. res is this
         * AAR's rewritten tree under aar-res.
         */
        String name, pkg, rtxt = "";
        Path res;
    }

    static void resources(List<Path> aarFiles) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets"), apk = work.resolve("resources.apk");
        // attr returns the first package attribute in the manifest text.
        String appPkg = attr(Files.readString(manifest), "package");
        // The committed R.java sits at the package's path under src/main/java, and it must exist
        // because it is read later.
        Path rJava = base.resolve("src/main/java/" + appPkg.replace('.', '/') + "/R.java");
        // The fingerprint combines the AAR paths, MAX_API, and the path, size and mtime of the
        // manifest, R.java, this tool's own source, and each res and asset file. Any change reruns
        // the whole resource step.
        StringBuilder fp = new StringBuilder(aarFiles + "\n" + MAX_API);
        for (Path p : List.of(manifest, rJava, base.resolve("buildtool/Build.java"))) fp.append(stampOf(p));
        for (Path p : files(appRes)) fp.append(stampOf(p));
        for (Path p : files(assets)) fp.append(stampOf(p));
        Path stampFile = work.resolve("res.stamp"), config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Path libR = work.resolve("library-r");
        // Each generated library R source must also have its class in target/classes, for example
        // library-r/a/b/R.java needs classes/a/b/R.class. An empty library-r passes.
        boolean rClasses = files(libR).stream().allMatch(f -> Files.exists(
                target.resolve("classes").resolve(libR.relativize(f).toString().replaceFirst("\\.java$", ".class"))));
        if (Files.exists(apk) && Files.exists(config) && rClasses && Files.exists(stampFile)
                && Files.readString(stampFile).equals(fp.toString())) return;
        // The stamp is removed before any work, so a failure partway through leaves no stamp and
        // the next run starts over.
        Files.deleteIfExists(stampFile);

        // AAR res, rewritten for aapt 1
        List<Aar> aars = new ArrayList<>();
        Path aarRoot = work.resolve("aar-res");
        deleteTree(aarRoot);
        for (Path f : aarFiles) {
            Aar a = new Aar();
            a.name = f.getFileName().toString().replaceFirst("\\.aar$", "");
            a.res = aarRoot.resolve(a.name);
            // Keys are paths below res/, such as "values/values.xml". The TreeMap gives writeRes a
            // sorted order.
            Map<String, byte[]> res = new TreeMap<>();
            try (ZipFile z = new ZipFile(f.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (e.isDirectory()) continue;
                    byte[] b = z.getInputStream(e).readAllBytes();
                    // Only the manifest, R.txt and res/ entries are kept; every other entry is
                    // ignored.
                    if (e.getName().equals("AndroidManifest.xml")) a.pkg = attr(new String(b, StandardCharsets.UTF_8), "package");
                    else if (e.getName().equals("R.txt")) a.rtxt = new String(b, StandardCharsets.UTF_8);
                    else if (e.getName().startsWith("res/")) res.put(e.getName().substring(4), b);
                }
            }
            writeRes(res, a.res);
            aars.add(a);
        }
        Path resApp = work.resolve("res-app");
        deleteTree(resApp);
        Map<String, byte[]> app = new TreeMap<>();
        // Backslashes become '/', because writeRes splits keys on '/' to find the resource dir.
        for (Path p : files(appRes)) app.put(appRes.relativize(p).toString().replace('\\', '/'), Files.readAllBytes(p));
        writeRes(app, resApp);

        // The app's res dir goes first, ahead of every AAR dir, so the app's value wins a clash.
        // aapt prefers the leftmost -S directory.
        List<Path> resDirs = new ArrayList<>(List.of(resApp));
        // An AAR without res entries produces no directory and is left off the -S list.
        for (Aar a : aars) if (Files.isDirectory(a.res)) resDirs.add(a.res);
        List<String> includes = new ArrayList<>(List.of(FRAMEWORK));
        // The extra package is added only when the XML names framework resources that FRAMEWORK
        // lacks.
        Path extra = extraAndroidPackage(resDirs);
        if (extra != null) includes.add(extra.toString());

        // pass 1: what the merged table holds; then pin R.java's ids (public.xml) and pass 2
        Path pass1 = work.resolve("pass1.apk");
        // Pass 1 gets no gen dir and no assets; its apk is only dumped to read the table.
        aapt(manifest, resDirs, includes, pass1, null, null);
        Map<String, List<String>> table = new TreeMap<>();
        for (String line : run(List.of("aapt", "dump", "resources", pass1.toString())).split("\n")) {
            // This matches dump lines such as "spec resource 0x7f040001 pkg:layout/main: ..." and
            // yields type "layout" and name "main". table maps each type to its names in dump
            // order.
            Matcher m = Pattern.compile("spec resource 0x7f\\w+ [^:]+:(\\w+)/(\\S+):").matcher(line);
            if (m.find()) table.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(m.group(2));
        }
        String rSrc = Files.readString(rJava);
        Set<String> defined = definedResources(appRes);
        // public.xml is written into res-app/values, which is the first -S dir pass 2 reads.
        Map<String, Long> pinned = writePublicXml(parseRJava(rSrc), defined, table, resApp.resolve("values/public.xml"));

        Path gen = work.resolve("gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        // Pass 2 writes R.java and R.txt into gen and builds the real apk, with assets added when
        // that dir exists.
        aapt(manifest, resDirs, includes, apk, gen, Files.isDirectory(assets) ? assets : null);
        Map<String, String> symbols = new HashMap<>();
        for (String line : Files.readAllLines(gen.resolve("R.txt"))) {
            // An R.txt line "int layout main 0x7f040000" becomes key "layout/main" with value
            // "0x7f040000". With the limit of 4, an int[] line keeps its whole braced list in
            // t[3].
            String[] t = line.split(" ", 4);
            if (t.length == 4) symbols.put(t[1] + "/" + t[2], t[3]);
        }
        for (Map.Entry<String, Long> e : pinned.entrySet()) {
            // R.txt uses underscores, so a pinned "style/Theme.App" is looked up as
            // "style/Theme_App". Long.decode accepts the 0x prefix.
            String got = symbols.get(e.getKey().replace('.', '_'));
            if (got == null || Long.decode(got).longValue() != e.getValue())
                throw new IllegalStateException("R." + e.getKey() + " is " + e.getValue() + " in R.java but aapt gave " + got);
        }
        // Each int[] in R.java is compared element by element, in order, with aapt's array.
        // Styleables the app does not define, such as library ones, are skipped.
        Matcher sm = Pattern.compile("int\\[\\] (\\w+) = new int\\[\\] \\{([^}]*)\\}").matcher(rSrc);
        while (sm.find()) {
            String name = sm.group(1), got = symbols.get("styleable/" + name);
            if (!defined.contains("styleable/" + name)) continue;
            if (got == null || !longs(sm.group(2)).equals(longs(got.replaceAll("[{}]", ""))))
                throw new IllegalStateException("R.styleable." + name + " differs from aapt's: " + got);
            // The index fields named Array_attr must equal aapt's values exactly as decimal
            // strings.
            Matcher km = Pattern.compile("int (" + name + "_\\w+) = (\\d+);").matcher(rSrc);
            while (km.find())
                if (!km.group(2).equals(symbols.get("styleable/" + km.group(1))))
                    throw new IllegalStateException("R.styleable." + km.group(1) + " differs from aapt's index");
        }
        // Library R classes take their ids from this build's symbols, not from the ids in their
        // own R.txt.
        libraryRClasses(aars, appPkg, symbols);

        Properties p = new Properties();
        // These three keys point at the manifest, the packed apk and the app package. They are
        // written to com/android/tools/test_config.properties under test-classes, where the test
        // classpath can read them.
        p.setProperty("android_merged_manifest", manifest.toString());
        p.setProperty("android_resource_apk", apk.toString());
        p.setProperty("android_custom_package", appPkg);
        Files.createDirectories(config.getParent());
        try (Writer w = Files.newBufferedWriter(config)) { p.store(w, "written by buildtool/Build.java"); }
        // The stamp is written last, only after every step above has succeeded.
        Files.writeString(stampFile, fp.toString());
        System.out.println("[buildtool] resources: " + apk + " (" + pinned.size() + " ids pinned from R.java)");
    }

    static String stampOf(Path p) throws IOException {
        // A missing file contributes only its path, so its later appearance changes the
        // fingerprint.
        return Files.exists(p) ? "\n" + p + " " + Files.size(p) + " " + Files.getLastModifiedTime(p).toMillis() : "\n" + p;
    }

    static String attr(String xml, String name) {
        // The leading \s stops a longer name such as "xpackage" from matching. The result is null
        // when the attribute is absent.
        Matcher m = Pattern.compile("\\s" + name + "\\s*=\\s*[\"']([^\"']*)[\"']").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty by the
            // time it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /** Writes res files, leaving out dirs for API levels aapt's framework lacks and rewriting aapt2-only syntax. */
    static void writeRes(Map<String, byte[]> res, Path out) throws IOException {
        // Macros are gathered from every values* file first, so a file can use a macro defined in
        // another file of the same res set.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Map.Entry<String, byte[]> e : res.entrySet())
            if (e.getKey().startsWith("values")) {
                Matcher m = macro.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        for (Map.Entry<String, byte[]> e : res.entrySet()) {
            // "layout/main.xml" gives dir "layout". A file at the top of res/ has no '/', gives
            // "", and is skipped.
            String path = e.getKey(), dir = path.contains("/") ? path.substring(0, path.indexOf('/')) : "";
            // For example, "values-night-v31" yields 31, which is above MAX_API, so the file is
            // skipped; "drawable-v21" is kept.
            Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(dir);
            if (dir.isEmpty() || (v.find() && Integer.parseInt(v.group(1)) > MAX_API)) continue;
            byte[] b = e.getValue();
            if (path.endsWith(".xml")) {
                String s = new String(b, StandardCharsets.UTF_8);
                // Up to five passes resolve macros whose text names other macros. Unknown names
                // are left as written, and quoteReplacement keeps '$' and '\' in macro text
                // literal.
                for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
                    s = m.replaceAll(x -> Matcher.quoteReplacement(macros.getOrDefault(x.group(1), x.group())));
                }
                if (dir.startsWith("values")) {
                    // The macro definitions themselves are removed once they have been expanded.
                    s = macro.matcher(s).replaceAll("");
                    // Both <id name="x"/> and <id name="x"></id> become <item type="id"
                    // name="x"/>.
                    s = s.replaceAll("<id(\\s[^>]*?)/>", "<item type=\"id\"$1/>");
                    s = s.replaceAll("<id(\\s[^>]*?)>\\s*</id>", "<item type=\"id\"$1/>");
                    // These two patterns drop format from an <attr> that declares an android:
                    // name, whether format comes before or after name.
                    s = Pattern.compile("<attr([^>]*?)\\sformat=\"[^\"]*\"([^>]*?name=\"android:)").matcher(s).replaceAll("<attr$1$2");
                    s = Pattern.compile("<attr([^>]*?name=\"android:[^\"]*\"[^>]*?)\\sformat=\"[^\"]*\"").matcher(s).replaceAll("<attr$1");
                    // A dimen whose text ends in '%' becomes an item of type dimen.
                    s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                } else {
                    // Outside values, "@id/x" becomes "@+id/x", so aapt creates the id even where
                    // no layout declares it with a plus.
                    s = s.replace("=\"@id/", "=\"@+id/");
                }
                // Files that are not XML are written byte for byte.
                b = s.getBytes(StandardCharsets.UTF_8);
            }
            Path to = out.resolve(path);
            Files.createDirectories(to.getParent());
            Files.write(to, b);
        }
    }

    /** A package "android" holding the framework names the XML uses that API 29's framework-res lacks. */
    static Path extraAndroidPackage(List<Path> resDirs) throws Exception {
        Set<String> known = new HashSet<>();
        // known holds "type/name" for every framework resource, for example "attr/textColor".
        for (String line : run(List.of("aapt", "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher m = Pattern.compile("spec resource 0x01\\w+ android:(\\w+/\\S+):").matcher(line);
            if (m.find()) known.add(m.group(1));
        }
        // The first pattern finds android:name used as an XML attribute or declared in
        // <attr>/<item>. The second finds ?android:name and ?android:attr/name. The third finds
        // @android:type/name. The first two are both filed under attr/.
        Pattern[] uses = {
            Pattern.compile("(?:\\s|<attr name=\"|<item name=\")android:(\\w+)[=\"]"),
            Pattern.compile("\\?android:(?:attr/)?(\\w+)"),
            Pattern.compile("@android:(\\w+/[\\w.]+)") };
        Set<String> missing = new TreeSet<>();
        for (Path dir : resDirs)
            for (Path f : files(dir)) {
                if (!f.toString().endsWith(".xml")) continue;
                String s = Files.readString(f);
                for (int i = 0; i < uses.length; i++) {
                    Matcher m = uses[i].matcher(s);
                    while (m.find()) {
                        String n = i < 2 ? "attr/" + m.group(1) : m.group(1);
                        if (!known.contains(n)) missing.add(n);
                    }
                }
            }
        if (missing.isEmpty()) return null;
        // The first path in android-all.txt is a jar holding android.R classes. A null parent
        // limits the loader to that jar plus the bootstrap classes.
        URL allUrl = readList("android-all.txt").get(0).toUri().toURL();
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        try (URLClassLoader cl = new URLClassLoader(new URL[] {allUrl}, null)) {
            for (String n : missing) {
                String type = n.substring(0, n.indexOf('/')), name = n.substring(n.indexOf('/') + 1);
                int id;
                try {
                    // Dots in the name become underscores in the field name. The field's value is
                    // the real framework id, which is reused below.
                    id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
                } catch (ReflectiveOperationException e) {
                    // The name is skipped when this jar lacks it too.
                    continue; // unknown here too: aapt reports it
                }
                // An attr gets a broad format so any use type-checks, a style is left empty, and
                // other types get placeholder values.
                values.append(type.equals("attr") ? "<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"
                        : type.equals("style") ? "<style name=\"" + name + "\"/>\n"
                        : "<item type=\"" + type + "\" name=\"" + name + "\">" + placeholder(type) + "</item>\n");
                // Each name is pinned to its framework id; for example, 16842752 is written as
                // 0x01010000.
                pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
            }
        }
        Path dir = work.resolve("android-extra");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Path apk = dir.resolve("android-extra.apk");
        // -x makes aapt assign package id 0x01 rather than 0x7f, so the pinned framework ids fit
        // this "android" package.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        System.out.println("[buildtool] framework names newer than API " + MAX_API + ": " + missing);
        return apk;
    }

    static String placeholder(String type) {
        switch (type) {
            case "color": return "#00000000";
            case "dimen": return "0dp";
            case "integer": return "0";
            case "bool": return "false";
            // Types without a case, such as string, get empty text.
            default: return "";
        }
    }

    static void aapt(Path manifest, List<Path> resDirs, List<String> includes, Path apk, Path gen, Path assets) throws Exception {
        // --auto-add-overlay lets later -S dirs add new resources instead of only overriding
        // existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-F", apk.toString()));
        for (String i : includes) cmd.addAll(List.of("-I", i));
        for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
        // Only pass 2 passes gen: -J writes R.java there, and --output-text-symbols writes the
        // R.txt that resources reads back.
        if (gen != null) cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", gen.toString()));
        if (assets != null) cmd.addAll(List.of("-A", assets.toString()));
        run(cmd);
    }

    static String run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so a full pipe cannot stall the child. stderr
        // is merged into the same stream.
        byte[] out = p.getInputStream().readAllBytes();
        String s = new String(out, StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            // On failure the output is printed without lines containing "is beyond type
            // entryCount", and then the exit code and full command are thrown. Successful output
            // is returned unfiltered.
            System.err.println(Arrays.stream(s.split("\n")).filter(l -> !l.contains("is beyond type entryCount")).collect(Collectors.joining("\n")));
            throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
        }
        return s;
    }

    static List<Long> longs(String csv) {
        // "0x7f010000, 0x7f010001" gives [2130771968, 2130771969]. Empty parts are dropped, so ""
        // gives an empty list.
        return Arrays.stream(csv.split(",")).map(String::trim).filter(x -> !x.isEmpty()).map(Long::decode).collect(Collectors.toList());
    }

    /** R.java: type -> field -> value (int fields only). */
    static Map<String, Map<String, Long>> parseRJava(String src) {
        Map<String, Map<String, Long>> r = new LinkedHashMap<>();
        String type = null;
        // Alternates between class headers and int fields. "int[]" never matches, because a space
        // must follow int. Under "class layout {", the field "int main = 0x7f040000;" is stored as
        // layout -> main -> 2130968576.
        Matcher m = Pattern.compile("class (\\w+)\\s*\\{|\\bint (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;").matcher(src);
        while (m.find()) {
            // The outer class R resets type to null, so fields are recorded only inside nested
            // classes. Styleable index fields are skipped.
            if (m.group(1) != null) type = m.group(1).equals("R") ? null : m.group(1);
            else if (type != null && !type.equals("styleable")) r.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(m.group(2), Long.decode(m.group(3)));
        }
        return r;
    }

    /** type/name of every resource src/main/res defines. */
    static Set<String> definedResources(Path res) throws Exception {
        Set<String> d = new TreeSet<>();
        for (Path f : files(res)) {
            // The first path segment gives the dir, for example "drawable-hdpi", and its text
            // before '-' gives the type "drawable". Any @+id in any XML file counts as an id.
            String dir = res.relativize(f).getName(0).toString(), type = dir.split("-")[0], file = f.getFileName().toString();
            String text = file.endsWith(".xml") ? Files.readString(f) : "";
            Matcher ids = Pattern.compile("@\\+id/([\\w.]+)").matcher(text);
            while (ids.find()) d.add("id/" + ids.group(1));
            // A file outside values names one resource, taken from the text before its first dot,
            // so "btn.9.png" gives "drawable/btn".
            if (!type.equals("values")) { d.add(type + "/" + file.substring(0, file.indexOf('.'))); continue; }
            // This tool writes public.xml itself, so the app's res must not contain one.
            if (file.equals("public.xml")) throw new IllegalStateException("src/main/res holds a public.xml: ids come from R.java");
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile()).getDocumentElement();
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                Element e = (Element) n;
                String tag = e.getTagName(), name = e.getAttribute("name");
                if (tag.equals("eat-comment") || tag.equals("skip")) continue;
                // A styleable counts as defined, and so does each of its own attrs that is not an
                // android: attr.
                if (tag.equals("declare-styleable")) {
                    d.add("styleable/" + name);
                    NodeList attrs = e.getElementsByTagName("attr");
                    for (int i = 0; i < attrs.getLength(); i++) {
                        String a = ((Element) attrs.item(i)).getAttribute("name");
                        if (!a.startsWith("android:")) d.add("attr/" + a);
                    }
                    continue;
                }
                // An item takes its type attribute, and string-array or integer-array becomes
                // array. Any other tag is its own type, for example string/app_name.
                if (tag.equals("item")) tag = e.getAttribute("type");
                else if (tag.endsWith("-array")) tag = "array";
                d.add(tag + "/" + name);
            }
        }
        return d;
    }

    /** public.xml: each resource res/ defines gets R.java's id; every type gets its slot. Returns type/name -> id. */
    static Map<String, Long> writePublicXml(Map<String, Map<String, Long>> r, Set<String> defined,
            Map<String, List<String>> table, Path out) throws IOException {
        Map<String, Integer> slots = new TreeMap<>();
        for (Map.Entry<String, Map<String, Long>> t : r.entrySet())
            for (long v : t.getValue().values()) {
                // The type byte sits in bits 16 to 23, so 0x7f040000 gives slot 4.
                int slot = (int) ((v >> 16) & 0xff);
                Integer old = slots.put(t.getKey(), slot);
                // Every id of one R.java type must share a single type byte.
                if (old != null && old != slot) throw new IllegalStateException("R." + t.getKey() + " uses type ids " + old + " and " + slot);
            }
        for (Map.Entry<String, Integer> s : slots.entrySet())
            if (s.getValue() == 1 && !s.getKey().equals("attr"))
                throw new IllegalStateException("R." + s.getKey() + " has type id 0x01: Debian's aapt (aapt 1) aborts unless type 0x01 is attr");
        Set<Integer> used = new HashSet<>(slots.values());
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by buildtool/Build.java from R.java -->\n<resources>\n");
        Map<String, Long> pinned = new TreeMap<>();
        Set<String> unknown = new TreeSet<>();
        // The types are those in aapt's table plus those the app defines. styleable is removed
        // because it is not a packed resource type.
        Set<String> types = new TreeSet<>(table.keySet());
        for (String dr : defined) types.add(dr.substring(0, dr.indexOf('/')));
        types.remove("styleable");
        for (String type : types) {
            if (!slots.containsKey(type)) {
                // A type that R.java lacks gets 1 if it is attr and 1 is free, otherwise the first
                // free slot from 2. For example, with slots {1,2,4} used, it gets 3.
                int s = type.equals("attr") && !used.contains(1) ? 1 : 2;
                while (used.contains(s)) s++;
                slots.put(type, s);
                used.add(s);
            }
            Map<String, Long> fields = r.getOrDefault(type, Map.of());
            boolean any = false;
            for (String dr : defined) {
                if (!dr.startsWith(type + "/")) continue;
                String name = dr.substring(type.length() + 1);
                // R.java fields use underscores, so "Theme.App" is looked up as Theme_App.
                Long id = fields.get(name.replace('.', '_'));
                // Defined names that are missing from R.java are reported, not pinned.
                if (id == null) { unknown.add(dr); continue; }
                pinned.put(dr, id);
                x.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                // Each pinned id is also declared as an item, so the name exists in the values
                // aapt reads.
                if (type.equals("id")) x.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                any = true;
            }
            // A type present in the table but with nothing pinned still gets one public entry,
            // using its first table name, to fix its slot. The id starts at 0x7f000000 | slot<<16,
            // so slot 3 gives 0x7f030000, and is raised past any value R.java already uses.
            if (!any && table.containsKey(type)) {
                Set<Long> taken = new HashSet<>(fields.values());
                long id = 0x7f000000L | ((long) slots.get(type) << 16);
                while (taken.contains(id)) id++;
                x.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, table.get(type).get(0), id));
            }
        }
        if (!unknown.isEmpty()) System.out.println("[buildtool] not in R.java, so not pinned: " + unknown);
        Files.createDirectories(out.getParent());
        Files.writeString(out, x + "</resources>\n");
        return pinned;
    }

    /** Each library's R class from its R.txt, with this build's ids (0 where a symbol is not in the table). */
    static void libraryRClasses(List<Aar> aars, String appPkg, Map<String, String> symbols) throws Exception {
        Path srcDir = work.resolve("library-r");
        deleteTree(srcDir);
        List<File> sources = new ArrayList<>();
        // done starts with the app package, so a library sharing it, or a second AAR with the same
        // package, is skipped; add returns false on a repeat.
        Set<String> done = new HashSet<>(List.of(appPkg));
        for (Aar a : aars) {
            // AARs without a manifest package or with an empty R.txt produce no R class.
            if (a.pkg == null || a.rtxt.isBlank() || !done.add(a.pkg)) continue;
            Map<String, StringBuilder> classes = new TreeMap<>();
            Map<String, long[]> arrays = new TreeMap<>();
            Map<String, List<String[]>> kids = new HashMap<>();
            String array = null;
            for (String line : a.rtxt.split("\n")) {
                String[] t = line.trim().split(" ", 4);
                if (t.length < 4) continue;
                // An int[] line opens a styleable array, and the "int styleable Array_attr N"
                // lines after it attach to the last array seen.
                if (t[0].equals("int[]")) {
                    String body = t[3].replaceAll("[{}\\s]", "");
                    // "{ 0x7f010000, 0x7f010001 }" is stripped of braces and spaces and then
                    // decoded, while "{ }" gives an empty array.
                    arrays.put(array = t[2], body.isEmpty() ? new long[0] : Arrays.stream(body.split(",")).mapToLong(Long::decode).toArray());
                } else if (t[1].equals("styleable")) {
                    kids.computeIfAbsent(array, k -> new ArrayList<>()).add(t); // children follow their array
                } else {
                    // Each other symbol takes this build's value, or 0 when this build's table
                    // lacks it.
                    String v = symbols.getOrDefault(t[1] + "/" + t[2], "0");
                    classes.computeIfAbsent(t[1], k -> new StringBuilder()).append("    public static final int ").append(t[2]).append(" = ").append(v).append(";\n");
                }
            }
            StringBuilder st = new StringBuilder();
            for (Map.Entry<String, long[]> e : arrays.entrySet()) {
                long[] old = e.getValue();
                int n = old.length;
                List<String[]> ks = kids.getOrDefault(e.getKey(), List.of());
                // When child indices repeat or run past the array's length, the array is rebuilt
                // at the children's count and the children are renumbered in listed order.
                if (ks.stream().map(t -> t[3].trim()).distinct().count() < ks.size()
                        || ks.stream().anyMatch(t -> Integer.parseInt(t[3].trim()) >= n)) {
                    old = new long[ks.size()]; // placeholder array (older R.txt): children in order
                    for (int i = 0; i < ks.size(); i++) ks.get(i)[3] = String.valueOf(i);
                }
                long[] now = new long[old.length];
                for (String[] t : ks) {
                    int i = Integer.parseInt(t[3].trim());
                    String attrName = t[2].substring(e.getKey().length() + 1);
                    // A framework attr, whose top byte is 1, keeps its listed id. Any other attr
                    // is looked up under attr/name in this build and falls back to 0; its name is
                    // the child name with the "Array_" prefix removed.
                    now[i] = (old[i] >>> 24) == 1 ? old[i] : Long.decode(symbols.getOrDefault("attr/" + attrName, "0"));
                }
                // The array is emitted in ascending order, and each index becomes its attr's
                // position in the sorted array. For example, now = [0x7f010005, 0x01010000] sorts
                // to [0x01010000, 0x7f010005], so index 0 becomes 1 and index 1 becomes 0.
                long[] sorted = now.clone();
                Arrays.sort(sorted);
                st.append("    public static final int[] ").append(e.getKey()).append(" = { ")
                        .append(Arrays.stream(sorted).mapToObj(v -> String.format("0x%08x", v)).collect(Collectors.joining(", "))).append(" };\n");
                // taken gives equal values, such as several zeros, distinct positions.
                boolean[] taken = new boolean[sorted.length];
                for (String[] t : ks) {
                    int i = Integer.parseInt(t[3].trim()), pos = 0;
                    while (sorted[pos] != now[i] || taken[pos]) pos++;
                    taken[pos] = true;
                    st.append("    public static final int ").append(t[2]).append(" = ").append(pos).append(";\n");
                }
            }
            if (st.length() > 0) classes.put("styleable", st);
            // The class uses the library's package, with one nested class per resource type,
            // sorted by name.
            StringBuilder java = new StringBuilder("package " + a.pkg + ";\n\n@SuppressWarnings(\"all\")\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet())
                java.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
            Path f = srcDir.resolve(a.pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, java + "}\n");
            sources.add(f.toFile());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // Classes are compiled for release 8 straight into target/classes, next to the
            // unpacked AAR classes. -nowarn and -Xlint:-options keep javac's output quiet.
            List<String> opts = List.of("--release", "8", "-nowarn", "-Xlint:-options", "-d", target.resolve("classes").toString());
            Files.createDirectories(target.resolve("classes"));
            if (!javac.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromFiles(sources)).call())
                throw new IllegalStateException("javac failed on the library R classes");
        }
        System.out.println("[buildtool] library R classes: " + sources.size());
    }
}
