/*
 * Build step of the Maven build (run by exec-maven-plugin in generate-sources as
 * `java buildtool/AndroidResources.java key=value ... -classpath <runtime class path>`).
 *
 * Steps:
 *  1. unpack the AARs (aars = main, testAars = main + test) into `unpacked`;
 *  2. copy each AAR's classes.jar and libs/*.jar (classes, resources, META-INF/*.kotlin_module,
 *     merged META-INF/services) into `classes`;
 *  3. check the Kotlin metadata versions of the main libraries (<= kotlinMetadataMax);
 *  4. fix the AARs' values files (aapt2-only forms that aapt v1 refuses);
 *  5. write ids.xml: every @+id/ name of all resource dirs, into work/ids-res;
 *  6. build the framework supplement: android: resources that the res use but framework-res.apk
 *     lacks, ids read from android-all's android.R classes;
 *  7. run aapt (app res first), giving R.java in gensrc and the resource apk;
 *  8. write the library R classes (symbols of each AAR's R.txt, ids from the app's R.txt).
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares the Android resources and library classes the Maven build needs before compiling. Its
 * inputs are AAR directories, the app's res and manifest, a framework apk and the android-all jar,
 * all passed as key=value options. main parses those options into the shared opt map and classpath
 * list, then runs the steps in a fixed order because later steps read what earlier ones wrote. The
 * unpacked directories feed the jar copy, the values fixes and the id scan, and aapt's symbol file
 * feeds the library R classes. Any failure ends the process through fail with exit status 1.
 */
public class AndroidResources {
    /**
     * Filled from key=value arguments; a key given twice keeps its last value, and path() exits
     * when a required key is absent.
     */
    static final Map<String, String> opt = new HashMap<>();
    /**
     * Entries of the -classpath argument, split on the platform path separator; only those that
     * are existing .jar files are later checked for Kotlin metadata.
     */
    static final List<String> classpath = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            // -classpath consumes the following argument as its value instead of being parsed as
            // key=value.
            if (args[i].equals("-classpath")) {
                classpath.addAll(Arrays.asList(args[++i].split(File.pathSeparator)));
            } else {
                // Splits at the first '=', so a value may itself contain '=', e.g. "a=b=c" gives
                // key "a" and value "b=c".
                int eq = args[i].indexOf('=');
                if (eq < 0) fail("bad argument: " + args[i]);
                opt.put(args[i].substring(0, eq), args[i].substring(eq + 1));
            }
        }
        long t0 = System.currentTimeMillis();
        // All three are required options; path() exits through fail when one is missing.
        Path unpacked = path("unpacked"), work = path("work"), classes = path("classes");
        Files.createDirectories(unpacked);
        Files.createDirectories(work);
        Files.createDirectories(classes);

        // 1. unpack
        List<Path> mainAars = listAars(path("aars"));
        // An AAR named in both lists is unpacked once, as a main AAR, so testDirs hold only
        // test-only libraries.
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> testAars = listAars(path("testAars")).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());
        List<Path> mainDirs = new ArrayList<>(), testDirs = new ArrayList<>();
        for (Path aar : mainAars) mainDirs.add(unpack(aar, unpacked));
        for (Path aar : testAars) testDirs.add(unpack(aar, unpacked));
        Set<Path> keep = new HashSet<>(mainDirs);
        keep.addAll(testDirs);
        // Directories under unpacked whose AAR is no longer listed are deleted, so unpacked holds
        // only current libraries.
        try (Stream<Path> s = Files.list(unpacked)) {
            for (Path d : s.collect(Collectors.toList())) if (!keep.contains(d)) deleteTree(d);
        }

        // 2. classes
        Map<String, Set<String>> services = new TreeMap<>();
        // Test AARs' jars go into classes alongside the main ones; only main libraries are checked
        // in step 3 and only main res reach aapt.
        List<Path> all = new ArrayList<>(mainDirs);
        all.addAll(testDirs);
        for (Path d : all) for (Path jar : aarJars(d)) copyJar(jar, classes, services);
        // Each merged service file lists the provider lines of every jar with duplicates dropped,
        // in first-seen order; the TreeMap writes service names in sorted order.
        for (Map.Entry<String, Set<String>> e : services.entrySet()) {
            Path f = classes.resolve("META-INF/services/" + e.getKey());
            Files.createDirectories(f.getParent());
            Files.write(f, e.getValue(), StandardCharsets.UTF_8);
        }

        // 3. Kotlin metadata of the main libraries
        int[] max = parseVersion(opt.getOrDefault("kotlinMetadataMax", "1.8"));
        List<String> tooNew = new ArrayList<>();
        List<Path> mainJars = new ArrayList<>();
        for (Path d : mainDirs) mainJars.addAll(aarJars(d));
        // Jars on the runtime class path are checked too; class directories and missing files are
        // skipped.
        for (String cp : classpath) if (cp.endsWith(".jar") && Files.isRegularFile(Paths.get(cp))) mainJars.add(Paths.get(cp));
        for (Path jar : mainJars) {
            int[] v = kotlinMetadata(jar);
            // compare pads the shorter version with zeros, so metadata 1.8.0 against the default
            // max 1.8 compares equal and passes, while 1.9.0 gives a positive result and is
            // listed.
            if (v != null && compare(v, max) > 0)
                tooNew.add(label(jar) + " (metadata " + Arrays.stream(v).mapToObj(String::valueOf).collect(Collectors.joining(".")) + ")");
        }
        // All too-new jars are collected first, so the failure names each of them at once.
        if (!tooNew.isEmpty())
            fail("Kotlin metadata newer than " + opt.getOrDefault("kotlinMetadataMax", "1.8") + " (kotlinc 1.7 can't read it):\n  " + String.join("\n  ", tooNew));

        // 4. values fixes
        Path appRes = path("res");
        List<Path> resDirs = new ArrayList<>();
        // Only main AARs with at least one regular file under res take part; their values files
        // are fixed in place before the id scan or aapt reads them.
        for (Path d : mainDirs) {
            Path r = d.resolve("res");
            if (Files.isDirectory(r) && hasFiles(r)) { resDirs.add(r); fixValues(r); }
        }

        // 5. ids.xml
        List<Path> allRes = new ArrayList<>();
        // The app's res is optional; without it, the ids and the aapt -S list come from the
        // libraries only.
        if (Files.isDirectory(appRes)) allRes.add(appRes);
        allRes.addAll(resDirs);
        // The TreeSet drops repeated names and sorts them, so ids.xml lists each id once in a
        // stable order.
        Set<String> ids = new TreeSet<>();
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        for (Path r : allRes) for (Path f : xmlFiles(r)) {
            // Comments are stripped first, so an @+id/ inside a commented-out element declares
            // nothing.
            Matcher m = plusId.matcher(readNoComments(f));
            while (m.find()) ids.add(m.group(1));
        }
        Path idsRes = work.resolve("ids-res");
        // Cleared on each run so ids from removed layouts do not linger.
        deleteTree(idsRes);
        Files.createDirectories(idsRes.resolve("values"));
        StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idsXml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("values/ids.xml"), idsXml.append("</resources>\n"));

        // 6. framework supplement
        Path supplement = frameworkSupplement(allRes, work);

        // 7. aapt
        Path gensrc = path("gensrc"), symbols = work.resolve("app-symbols");
        // gensrc is emptied so R classes of libraries that are gone are not left behind; aapt (-J)
        // and writeR then fill it again.
        deleteTree(gensrc);
        Files.createDirectories(gensrc);
        Files.createDirectories(symbols);
        Path apk = path("apk");
        Files.createDirectories(apk.toAbsolutePath().getParent());
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", opt.get("manifest"), "-I", opt.get("framework")));
        // The supplement is passed as a second -I only when frameworkSupplement built one.
        if (supplement != null) { cmd.add("-I"); cmd.add(supplement.toString()); }
        // -S order follows allRes: app res first, then each main library's res in sorted AAR
        // order; ids-res is appended after all of them.
        for (Path r : allRes) { cmd.add("-S"); cmd.add(r.toString()); }
        // Assets come from an assets directory beside the app res, when one exists.
        if (Files.isDirectory(appRes.resolveSibling("assets"))) { cmd.add("-A"); cmd.add(appRes.resolveSibling("assets").toString()); }
        cmd.addAll(List.of("-S", idsRes.toString(), "-J", gensrc.toString(), "-F", apk.toString(),
                "--output-text-symbols", symbols.toString()));
        // The command is saved with shell line continuations so it can be rerun by hand; the
        // failure message points at this file.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
        Result res = run(cmd);
        Files.writeString(work.resolve("aapt-output.txt"), res.out);
        if (res.code != 0) {
            System.err.print(res.out);
            fail("aapt failed (exit " + res.code + "); command in " + work.resolve("aapt-command.txt"));
        }
        // known harmless aapt noise (supplement ids, png profiles) stays in aapt-output.txt only
        res.out.lines().filter(l -> !HARMLESS.matcher(l).find()).forEach(System.out::println);

        // 8. library R classes
        Map<String, String> appSymbols = new HashMap<>();
        // Each aapt R.txt line has four space-separated fields (type, class, name, value), and the
        // key is "class name": "int id title 0x7f0a0001" gives key "id title". Only four-field
        // lines are kept, which writeR relies on when it reads p[3].
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) appSymbols.put(p[1] + " " + p[2], line);
        }
        String appPackage = manifestPackage(Paths.get(opt.get("manifest")));
        Map<String, Map<String, String>> byPackage = new TreeMap<>();
        List<String> stale = new ArrayList<>();
        for (Path d : mainDirs) {
            Path rtxt = d.resolve("R.txt");
            if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
            // A library sharing the app's package is skipped, leaving that package to the R.java
            // aapt wrote into gensrc.
            if (pkg == null || pkg.equals(appPackage)) continue;
            // Libraries that declare the same package merge into one symbol map and one R class.
            Map<String, String> syms = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                // The split limit of 4 keeps styleable array values, which contain spaces, in one
                // field.
                if (p.length < 3) continue;
                String key = p[1] + " " + p[2];
                String appLine = appSymbols.get(key);
                // A library symbol missing from the app's table is left out of its R class and
                // listed in library-symbols-not-in-app.txt; otherwise the app's line is stored, so
                // the library R class carries the app's ids.
                if (appLine == null) stale.add(d.getFileName() + ": " + key);
                else syms.put(key, appLine);
            }
        }
        for (Map.Entry<String, Map<String, String>> e : byPackage.entrySet()) writeR(gensrc, e.getKey(), e.getValue());
        Files.write(work.resolve("library-symbols-not-in-app.txt"), stale);
        System.out.printf("AndroidResources: %d main AARs (%d with res), %d test AARs, %d library R classes, "
                        + "%d stale library symbols, supplement %s, %d ms%n", mainDirs.size(), resDirs.size(), testDirs.size(),
                byPackage.size(), stale.size(), supplement == null ? "not needed" : "built", System.currentTimeMillis() - t0);
    }

    // ---- step helpers ----

    static Path unpack(Path aar, Path unpacked) throws IOException {
        // The directory name is the file name without a trailing .aar, e.g. foo-1.0.aar unpacks to
        // unpacked/foo-1.0.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = unpacked.resolve(name), marker = dir.resolve(".unpacked");
        // The marker holds the size and modification time; when both match, the earlier unpack is
        // reused untouched.
        String stamp = Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
        if (Files.isRegularFile(marker) && Files.readString(marker).equals(stamp)) return dir;
        // Partial or outdated contents are removed before extracting.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside dir are skipped.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The marker is written last, so an interrupted unpack has no marker and is redone on the
        // next run.
        Files.writeString(marker, stamp);
        return dir;
    }

    static List<Path> aarJars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
            s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
        return jars;
    }

    /**
     * Copies a jar's entries into classes, except service files, which are merged into the
     * services map instead.
     */
    static void copyJar(Path jar, Path classes, Map<String, Set<String>> services) throws IOException {
        try (ZipFile zf = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                String n = e.getName();
                // module-info.class is dropped at any depth.
                if (e.isDirectory() || n.endsWith("module-info.class")) continue;
                if (n.startsWith("META-INF/services/")) {
                    try (InputStream in = zf.getInputStream(e)) {
                        for (String l : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R"))
                            if (!l.isBlank()) services.computeIfAbsent(n.substring(18), k -> new LinkedHashSet<>()).add(l.trim());
                    }
                    continue;
                }
                // Other META-INF entries are dropped, except *.kotlin_module files directly in
                // META-INF: indexOf('/', 9) finds no slash after the 9-character "META-INF/". For
                // example, META-INF/foo.kotlin_module is kept, while META-INF/MANIFEST.MF and
                // META-INF/versions/9/a.kotlin_module are not.
                if (n.startsWith("META-INF/") && !(n.endsWith(".kotlin_module") && n.indexOf('/', 9) < 0)) continue;
                Path out = classes.resolve(n).normalize();
                // Entries resolving outside classes are skipped.
                if (!out.startsWith(classes)) continue;
                byte[] data;
                try (InputStream in = zf.getInputStream(e)) { data = in.readAllBytes(); }
                // An identical existing file is not rewritten, so its timestamp stays as it was;
                // differing content from an earlier jar is overwritten.
                if (Files.isRegularFile(out) && Files.size(out) == data.length && Arrays.equals(Files.readAllBytes(out), data)) continue;
                Files.createDirectories(out.getParent());
                Files.write(out, data);
            }
        }
    }

    /** Highest metadata version among the jar's META-INF/*.kotlin_module files, or null. */
    static int[] kotlinMetadata(Path jar) throws IOException {
        int[] best = null;
        try (ZipFile zf = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                // Unlike copyJar, a .kotlin_module at any depth under META-INF counts here.
                if (!e.getName().startsWith("META-INF/") || !e.getName().endsWith(".kotlin_module")) continue;
                try (DataInputStream in = new DataInputStream(zf.getInputStream(e))) {
                    // Each file is read as a count followed by that many ints; counts outside 1 to
                    // 5 make the file be skipped.
                    int n = in.readInt();
                    if (n < 1 || n > 5) continue;
                    int[] v = new int[n];
                    for (int i = 0; i < n; i++) v[i] = in.readInt();
                    // The highest version by compare is kept, e.g. [1,6,0] then [1,8,0] leaves
                    // [1,8,0].
                    if (best == null || compare(v, best) > 0) best = v;
                }
            }
        }
        return best;
    }

    static final Pattern HARMLESS = Pattern.compile(
            "ResTable_typeSpec entry count inconsistent|is beyond type entryCount|libpng warning: iCCP");
    /**
     * Matches a self-closing or empty id element: <id name="a"/> becomes <item type="id"
     * name="a"/>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Matches an attr start tag whose name carries android:, whose format attribute FORMAT then
     * removes: <attr name="android:textSize" format="dimension"/> becomes <attr
     * name="android:textSize"/>.
     */
    static final Pattern ATTR_ANDROID = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * Matches a dimen whose value is a number with % or %p: <dimen name="w">50%</dimen> becomes
     * <item type="dimen" format="fraction" name="w">50%</item>.
     */
    static final Pattern DIMEN_PERCENT = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");

    /** Rewrites aapt2-only forms of values files in place (see BUILD-NOTES §3). */
    static void fixValues(Path res) throws IOException {
        // Only directories whose name starts with values are rewritten, qualified ones such as
        // values-v21 included.
        try (Stream<Path> s = Files.list(res)) {
            for (Path dir : s.filter(p -> p.getFileName().toString().startsWith("values")).collect(Collectors.toList()))
                for (Path f : xmlFiles(dir)) {
                    String text = read(f), t = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    Matcher m = ATTR_ANDROID.matcher(t);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(FORMAT.matcher(m.group()).replaceAll("")));
                    m.appendTail(sb);
                    t = DIMEN_PERCENT.matcher(sb).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    // A file is only written when a pattern changed it, so rerunning on already
                    // fixed files writes nothing.
                    if (!t.equals(text)) Files.writeString(f, t);
                }
        }
    }

    static final Pattern FW_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([A-Za-z_][\\w.]*)");
    /**
     * Matches an attribute written as android:name= and a quoted name="android:..." in style items
     * or declarations; both count as attr uses.
     */
    static final Pattern FW_ATTR_NAME = Pattern.compile("(?:\\bandroid:([A-Za-z_]\\w*)\\s*=|name=\"android:([A-Za-z_][\\w.]*)\")");

    /** Builds an apk with the android: resources the res use but framework-res.apk lacks; null if none. */
    static Path frameworkSupplement(List<Path> resDirs, Path work) throws Exception {
        Set<String> used = new TreeSet<>();
        for (Path r : resDirs) for (Path f : xmlFiles(r)) {
            String text = readNoComments(f);
            Matcher m = FW_REF.matcher(text);
            while (m.find()) if (m.start() == 0 || text.charAt(m.start() - 1) != '+')
                used.add((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
            m = FW_ATTR_NAME.matcher(text);
            while (m.find()) used.add("attr/" + (m.group(1) != null ? m.group(1) : m.group(2)));
        }
        Set<String> have = new HashSet<>();
        // aapt dumps the framework apk's table, and each "resource 0x... android:type/name:" line
        // adds type/name to have.
        Result dump = run(List.of("aapt", "dump", "resources", opt.get("framework")));
        Matcher m = Pattern.compile("resource 0x[0-9a-f]+ android:(\\w+/[\\w.]+):").matcher(dump.out);
        while (m.find()) have.add(m.group(1));
        // What remains is used by the res but absent from the framework apk.
        used.removeAll(have);
        Path dir = work.resolve("framework-supplement");
        // Deleted before the empty check, so a supplement from an earlier run does not remain when
        // null is returned.
        deleteTree(dir);
        if (used.isEmpty()) return null;
        // With a null parent, the loader sees only the android-all jar and bootstrap classes, so
        // android.R is read from android-all.
        URLClassLoader android = new URLClassLoader(new URL[]{Paths.get(opt.get("androidAll")).toUri().toURL()}, null);
        StringBuilder values = new StringBuilder(), pub = new StringBuilder();
        List<String> unknown = new ArrayList<>();
        for (String u : used) {
            String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
            Integer id = null;
            try {
                // The class is loaded without initialization, and dots become underscores as in R
                // field names: style/Theme.Material reads android.R$style.Theme_Material.
                Field f = Class.forName("android.R$" + type, false, android).getField(name.replace('.', '_'));
                id = f.getInt(null);
            } catch (ReflectiveOperationException | LinkageError e) { /* not a framework resource */ }
            if (id == null) { unknown.add(u); continue; }
            // Each supported type gets a placeholder value; any other type, such as layout, goes
            // to unknown.
            String v = switch (type) {
                case "attr" -> "<attr name=\"" + name + "\"/>";
                case "color" -> "<color name=\"" + name + "\">#ff000000</color>";
                case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                case "bool" -> "<bool name=\"" + name + "\">false</bool>";
                case "string" -> "<string name=\"" + name + "\"></string>";
                case "style" -> "<style name=\"" + name + "\"/>";
                case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                case "drawable" -> "<drawable name=\"" + name + "\">#00000000</drawable>";
                default -> null;
            };
            if (v == null) { unknown.add(u); continue; }
            values.append("    ").append(v).append('\n');
            // public.xml pins each entry to the id read from android.R, written as eight hex
            // digits, so the supplement's entries carry those same ids.
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
        }
        if (!unknown.isEmpty()) System.out.println("AndroidResources: android: references found in neither framework-res.apk nor android-all: " + unknown);
        // No usable entry means no supplement, the same result as nothing missing.
        if (pub.length() == 0) return null;
        Files.createDirectories(dir.resolve("res/values"));
        // The package is android, so the entries sit in the android: namespace the res refer to.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        Path apk = dir.resolve("framework-supplement.apk");
        Result r = run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        if (r.code != 0) { System.err.print(r.out); fail("aapt failed to build the framework supplement"); }
        return apk;
    }

    /**
     * Writes one R.java for pkg with a nested class per resource type, each field copied from an
     * app R.txt line.
     */
    static void writeR(Path gensrc, String pkg, Map<String, String> syms) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        for (String line : syms.values()) {
            String[] p = line.split(" ", 4); // int|int[] type name value
            // p[3] always exists, since only four-field app lines reach syms.
            String value = p[3].trim();
            // The TreeMap sorts the nested classes by type; within a type, fields follow syms'
            // sorted "type name" keys.
            byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(
                    "        public static final " + p[0] + " " + p[2] + " = " + value + ";");
        }
        StringBuilder sb = new StringBuilder("/* Written by buildtool/AndroidResources.java from the library's R.txt. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, List<String>> e : byType.entrySet()) {
            sb.append("\n    public static final class ").append(e.getKey()).append(" {\n        private ").append(e.getKey()).append("() {}\n");
            for (String l : e.getValue()) sb.append(l).append('\n');
            sb.append("    }\n");
        }
        // E.g. package com.example.lib is written to gensrc/com/example/lib/R.java.
        Path out = gensrc.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("}\n").toString());
    }

    // ---- small utilities ----

    record Result(int code, String out) {}

    /**
     * stderr is merged into stdout, and the output is read to its end before waitFor takes the
     * exit code.
     */
    static Result run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Result(p.waitFor(), out);
    }

    static Path path(String key) {
        String v = opt.get(key);
        if (v == null) fail("missing argument " + key + "=");
        return Paths.get(v);
    }

    /**
     * A missing directory gives an empty list; otherwise the sorted .aar files fix the order of
     * unpacking and of the -S arguments.
     */
    static List<Path> listAars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Walks the whole tree, so layouts in subdirectories are included, and sorts the result.
     */
    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().collect(Collectors.toList());
        }
    }

    /**
     * A res tree holding only empty directories counts as having no files.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String read(Path f) throws IOException {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }

    /**
     * Non-greedy with DOTALL, so a comment spanning lines is removed and two comments do not
     * swallow the text between them.
     */
    static final Pattern COMMENT = Pattern.compile("<!--.*?-->", Pattern.DOTALL);

    static String readNoComments(Path f) throws IOException {
        return COMMENT.matcher(read(f)).replaceAll("");
    }

    /**
     * Returns null when the manifest is missing or no package attribute is found in its manifest
     * tag.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.isRegularFile(manifest)) return null;
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"").matcher(read(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * E.g. unpacked/foo/classes.jar is labelled foo.aar; any other jar keeps its own file name.
     */
    static String label(Path jar) {
        Path parent = jar.getParent();
        return jar.getFileName().toString().equals("classes.jar") && parent != null ? parent.getFileName() + ".aar" : jar.getFileName().toString();
    }

    /**
     * "1.8" gives [1, 8]; a non-numeric part throws NumberFormatException.
     */
    static int[] parseVersion(String s) {
        return Arrays.stream(s.split("\\.")).mapToInt(Integer::parseInt).toArray();
    }

    /**
     * Missing components count as 0, so [1,8] and [1,8,0] are equal; the result is the sign of the
     * first differing component.
     */
    static int compare(int[] a, int[] b) {
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] : 0, y = i < b.length ? b[i] : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    /**
     * Reverse path order puts each child before its parent, so every directory is empty when it is
     * deleted; a missing path does nothing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }

    static void fail(String msg) {
        System.err.println("AndroidResources: " + msg);
        System.exit(1);
    }
}
