/*
 * Prepares Android library archives and their resources so a plain Java build can compile against
 * them and Robolectric can load them. Program arguments are parsed once into the static map `a`,
 * which every later step reads, including `order`. Main-scope AARs are unpacked under
 * target/aar/x. Their classes go into target/classes, and their res, assets, manifest package and
 * R.txt are recorded. Library resources are then normalised in two passes: macros are collected
 * from every library first, then each file is rewritten. A single aapt run produces the merged
 * R.txt, and its values are used to write one R class per library package. Those classes are
 * compiled in-process, and a Robolectric properties file is written last.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Prepares Android library archives (AARs) for a plain Maven build, using aapt v1:
 *  1. unpacks each AAR (copied by maven-dependency-plugin) and puts its classes.jar and libs/*.jar
 *     contents into a class output directory (target/classes or target/test-classes);
 *  2. rewrites AAR resources that aapt v1 cannot read (aapt2-only syntax):
 *       &lt;id name=".."/&gt; -> &lt;item type="id" name=".."/&gt;, &lt;macro&gt; inlined, duplicate attrs in a
 *       declare-styleable dropped, inline &lt;aapt:attr&gt; XML extracted into separate files;
 *  3. runs aapt package once: R.java for the app package and for every library package
 *     (--extra-packages, same ids as the merged table), and a resources APK for Robolectric;
 *  4. writes com/android/tools/test_config.properties for Robolectric.
 * Usage: java AarPrep.java key=value ... (see main()).
 * Run as a single-file source program (Java 11+), no dependencies.
 */
public class AarPrep {
    /**
     * Holds the key=value program arguments. It is filled by main before anything reads it;
     * `order` reads it for resFirst.
     */
    static Map<String, String> a = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself hold '='. For example,
        // "aaptExtra=--x=y" gives the key aaptExtra and the value "--x=y". An argument with no '='
        // makes substring(0, -1) throw. A repeated key keeps its last value.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        // Every relative path option below resolves against this normalised absolute base.
        Path base = Paths.get(a.getOrDefault("basedir", ".")).toAbsolutePath().normalize();
        Path target = base.resolve(a.getOrDefault("target", "target"));
        // The work folder holds the unpacked AARs, the rewritten resources, the merged assets and
        // the saved aapt command line.
        Path work = target.resolve("aar");
        long t0 = System.currentTimeMillis();

        List<Path> libResDirs = new ArrayList<>();
        List<Path> libAssetDirs = new ArrayList<>();
        LinkedHashSet<String> libPackages = new LinkedHashSet<>();
        // Keyed by package, so the first AAR seen for a package supplies its R.txt; putIfAbsent
        // ignores later ones.
        Map<String, Path> libRTxt = new LinkedHashMap<>();
        // main (compile+runtime scope) AARs: classes -> target/classes, res -> aapt
        List<Path> mainAars = listAars(target.resolve(a.getOrDefault("mainAars", "aars/main")));
        // The order set here carries through to libResDirs and so to the order of the -S flags,
        // which sets resource precedence.
        for (Path aar : order(mainAars)) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // Each AAR gets its own folder named after the file without ".aar". unzip clears that
            // folder first.
            Path dir = work.resolve("x").resolve(name);
            unzip(aar, dir);
            // All main AARs share one class directory, so an entry unpacked later replaces a
            // same-named one from an earlier AAR.
            extractClasses(dir, target.resolve("classes"));
            Path man = dir.resolve("AndroidManifest.xml");
            String pkg = null;
            if (Files.exists(man)) {
                // The package is read with a regex on the raw manifest text, taking the first
                // package="..." found, not by XML parsing.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
                if (m.find()) libPackages.add(pkg = m.group(1));
            }
            Path rtxt = dir.resolve("R.txt");
            // An AAR without a package, or with a missing or empty R.txt, gets no generated R
            // class.
            if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) libRTxt.putIfAbsent(pkg, rtxt);
            Path res = dir.resolve("res");
            // A res folder that holds only empty subfolders is not passed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) libResDirs.add(res);
            Path assets = dir.resolve("assets");
            if (Files.isDirectory(assets) && hasFiles(assets)) libAssetDirs.add(assets);
        }
        // test-scope AARs (androidx.test:monitor from Robolectric): classes only
        for (Path aar : listAars(target.resolve(a.getOrDefault("testAars", "aars/test")))) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // Test AARs unpack under xt, kept apart from the main AARs under x, and their classes
            // go to test-classes only.
            Path dir = work.resolve("xt").resolve(name);
            unzip(aar, dir);
            extractClasses(dir, target.resolve("test-classes"));
        }

        // --- resources: normalise for aapt v1 ---
        Path fixed = work.resolve("res");
        // The rewritten resource tree is rebuilt from scratch on every run, so no earlier edits
        // carry over.
        deleteTree(fixed);
        Map<String, String> macros = new HashMap<>();
        List<Path> fixedDirs = new ArrayList<>();
        for (Path res : libResDirs) {
            // The parent of each res folder is work/x/<aar name>, so every library's copy keeps
            // its AAR name.
            String name = res.getParent().getFileName().toString();
            Path out = fixed.resolve(name);
            copyTree(res, out);
            // High-API folders are removed before macros and ids are scanned, so nothing defined
            // only there is collected.
            dropNewerThanFramework(out);
            fixedDirs.add(out);
            // The first pass reads macros from every library's values files, and collectMacros
            // strips their definitions. Because of that, the second pass can resolve a macro
            // defined in another library.
            for (Path f : xmlFiles(out)) if (f.getParent().getFileName().toString().startsWith("values")) collectMacros(f, macros);
        }
        // The second pass rewrites every XML file once the macro table is complete.
        for (Path out : fixedDirs) for (Path f : xmlFiles(out)) fixXml(f, macros);
        // aapt v1 resolves "@id/x" only if x was already created; aapt2 has no such order. Declare every "@+id/x" up front.
        Path appRes = base.resolve(a.getOrDefault("res", "src/main/res"));
        TreeSet<String> ids = new TreeSet<>();
        List<Path> allRes = new ArrayList<>(fixedDirs);
        if (Files.isDirectory(appRes)) allRes.add(appRes);
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        // App resources are scanned too. The TreeSet removes duplicate ids and sorts them, so
        // ids.xml comes out the same on every run.
        for (Path d : allRes) for (Path f : xmlFiles(d)) { Matcher m = plusId.matcher(Files.readString(f)); while (m.find()) ids.add(m.group(1)); }
        Path idsDir = fixed.resolve("_ids/values");
        Files.createDirectories(idsDir);
        Files.writeString(idsDir.resolve("ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        // The generated ids folder is added as the last -S directory, so it has the lowest
        // priority.
        fixedDirs.add(fixed.resolve("_ids"));

        // --- assets ---
        Path assets = work.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        // Copies overwrite, so the last library wins a name clash, and app assets are copied last
        // so they override every library.
        for (Path ad : libAssetDirs) copyTree(ad, assets);
        Path appAssets = base.resolve(a.getOrDefault("assets", "src/main/assets"));
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);

        // --- aapt ---
        Path gen = base.resolve(a.getOrDefault("gen", "target/generated-sources/aapt"));
        // gen is wiped so that R.java files from earlier runs are not walked and compiled again
        // below.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        Path manifest = base.resolve(a.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
        String appPackage = a.get("package");
        libPackages.remove(appPackage);
        // -m makes package folders under -J. --output-text-symbols writes target/R.txt, which is
        // read after aapt finishes.
        List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", a.get("androidJar"),
                "-J", gen.toString(), "-F", apk.toString(), "-A", assets.toString(),
                "--output-text-symbols", target.toString()));
        if (appPackage != null) { cmd.add("--custom-package"); cmd.add(appPackage); }
        // (--extra-packages would give every library a full copy of the app's R: 62 x 48k lines here. R.txt is used instead.)
        cmd.add("-S"); cmd.add(base.resolve(a.getOrDefault("res", "src/main/res")).toString());
        for (Path d : fixedDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        // aaptExtra is split on whitespace only, so quoted arguments containing spaces cannot be
        // passed.
        if (a.containsKey("aaptExtra")) cmd.addAll(Arrays.asList(a.get("aaptExtra").trim().split("\\s+")));
        // The exact command is saved before the run, so the failure message below can point to it.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // inheritIO sends aapt's messages straight to this process's console.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new RuntimeException("aapt failed (" + rc + "): see " + work.resolve("aapt-command.txt"));

        // --- one R class per library package: its own symbols (AAR's R.txt), values from the merged table ---
        Map<String, String> merged = new HashMap<>();
        // Each line has the form "type class name value"; for example, "int drawable foo
        // 0x7f080001" becomes the entry "drawable foo" -> "int 0x7f080001". The limit of 4 keeps a
        // styleable array's "{ 0x..., 0x... }" whole in the last token.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] t = line.split(" ", 4);
            if (t.length == 4) merged.put(t[1] + " " + t[2], t[0] + " " + t[3]);
        }
        List<Path> rSources = new ArrayList<>();
        // This starts with the R sources aapt wrote under gen; the library R files are appended as
        // they are written.
        try (Stream<Path> st = Files.walk(gen)) { st.filter(q -> q.toString().endsWith(".java")).forEach(rSources::add); }
        int missing = 0;
        for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
            String pkg = e.getKey();
            // This skips the app's own package, so the R.java aapt generated for it is not
            // overwritten.
            if (pkg.equals(appPackage)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            Set<String> seen = new HashSet<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] t = line.split(" ", 4);
                // Lines with fewer than four tokens are skipped, and so are repeated
                // class-and-name pairs within the same R.txt.
                if (t.length < 4 || !seen.add(t[1] + " " + t[2])) continue;
                String v = merged.get(t[1] + " " + t[2]);
                // For example, if "styleable X_android_y" is absent from the merged table, the
                // lookup retries with "styleable X_y".
                if (v == null && t[2].contains("_android_")) v = merged.get(t[1] + " " + t[2].replace("_android_", "_"));
                // A symbol that is still unmatched keeps the library's own type and value. It is
                // counted and reported in the summary.
                if (v == null) { missing++; v = t[0] + " " + t[3]; }
                String[] tv = v.split(" ", 2);
                types.computeIfAbsent(t[1], k -> new StringBuilder())
                     .append("    public static ").append(tv[0]).append(' ').append(t[2]).append(" = ")
                     .append(tv[0].equals("int[]") ? "new int[] " + tv[1] : tv[1]).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // The TreeMap emits the nested classes (attr, drawable, styleable and so on) in sorted
            // name order.
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
            rSources.add(out);
        }
        // compile all R classes here, so kotlinc and javac see class files, not ~30k lines of generated source
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        javax.tools.JavaCompiler jc = javax.tools.ToolProvider.getSystemJavaCompiler();
        // The compiler writes into target/classes with Java 8 bytecode, and warnings are
        // suppressed.
        List<String> jargs = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "--release", "8", "-d", classes.toString()));
        for (Path q : rSources) jargs.add(q.toString());
        // Null streams make javac use System.in, System.out and System.err. A non-zero result
        // stops the whole program.
        if (jc.run(null, null, null, jargs.toArray(new String[0])) != 0) throw new RuntimeException("javac of R classes failed");

        // --- Robolectric binary-resources config ---
        Path cfgDir = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(cfgDir);
        Properties cfg = new Properties();
        // Absolute paths are stored so the file works whatever directory the tests run from.
        cfg.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        cfg.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        cfg.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
        cfg.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfgDir.resolve("test_config.properties"))) { cfg.store(w, "written by AarPrep"); }
        // The res-directory count includes the generated ids folder, so it is one more than the
        // number of library res folders.
        System.out.printf("AarPrep: %d AARs, %d res dirs, %d library R classes (%d symbols not in the merged table), %d macros, %.1fs%n",
                mainAars.size(), fixedDirs.size(), libRTxt.size(), missing, macros.size(), (System.currentTimeMillis() - t0) / 1000.0);
    }

    /** Library resource precedence: aapt v1 gives the first -S the highest priority; keep material ahead of appcompat etc. */
    static List<Path> order(List<Path> aars) {
        // resFirst is a comma-separated list of AAR names without ".aar". Its empty default
        // becomes the list [""], which matches no AAR.
        List<String> first = Arrays.asList(a.getOrDefault("resFirst", "").split(","));
        List<Path> out = new ArrayList<>(aars);
        // With resFirst=material,appcompat, material sorts with key 0 and appcompat with key 1.
        // Every other AAR gets Integer.MAX_VALUE and is then ordered by its path string.
        out.sort(Comparator.comparingInt((Path p) -> {
            String n = p.getFileName().toString().replaceAll("\\.aar$", "");
            int i = first.indexOf(n);
            return i < 0 ? Integer.MAX_VALUE : i;
        }).thenComparing(Path::toString));
        return out;
    }

    static List<Path> listAars(Path dir) throws IOException {
        // A missing folder yields an empty list rather than an exception.
        if (!Files.isDirectory(dir)) return List.of();
        // Sorting gives a stable processing order whatever order the file system lists the files
        // in.
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    }

    static boolean hasFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    static List<Path> xmlFiles(Path d) throws IOException {
        // Sorted so that files are rewritten and scanned in a repeatable order.
        try (Stream<Path> s = Files.walk(d)) { return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
    }

    static void unzip(Path zip, Path dest) throws IOException {
        // The destination is cleared first, so files from an older unpack of the same name do not
        // remain.
        deleteTree(dest);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dest.resolve(e.getName()).normalize();
                // Entries whose path normalises outside dest, such as "../x", are skipped.
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void extractClasses(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        // Jars in libs are sorted and read after classes.jar, so their entries replace same-named
        // ones from classes.jar.
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Each jar's manifest and its signature files (.SF, .RSA, .DSA) are skipped,
                    // so they never land in the shared class directory.
                    if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                    Path out = classes.resolve(n).normalize();
                    if (!out.startsWith(classes)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * The lazy body with DOTALL stops at the first </macro>. Trailing whitespace is consumed, so
     * removing a definition leaves no blank line.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);

    static void collectMacros(Path f, Map<String, String> macros) throws IOException {
        String s = Files.readString(f);
        if (!s.contains("<macro")) return;
        Matcher m = MACRO.matcher(s);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        // Every matched definition is removed. The file is rewritten whenever it contains
        // "<macro", even if nothing matched.
        Files.writeString(f, MACRO.matcher(s).replaceAll(""));
    }

    static String resolveMacro(String v, Map<String, String> macros, int depth) {
        // This follows macro chains, for example "@macro/a" -> "@macro/b" -> "@string/x". An
        // unknown name maps to itself, so the loop runs until depth 10 and returns "@macro/name"
        // unchanged.
        while (depth < 10 && v.startsWith("@macro/")) { v = macros.getOrDefault(v.substring(7), v); depth++; }
        return v;
    }

    /**
     * Matches both the self-closing form and the empty open-and-close pair of an id tag.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Group 2 is the attribute name. Group 4 is either "/>" or the body through the first </attr>.
     * Leading whitespace is part of the match, so a dropped duplicate leaves no blank line behind.
     */
    static final Pattern ATTR = Pattern.compile("\\s*<attr\\s+([^>]*?)name=\"([^\"]+)\"([^>]*?)(/>|>.*?</attr>)", Pattern.DOTALL);

    static void fixXml(Path f, Map<String, String> macros) throws Exception {
        String s = Files.readString(f), o = s;
        if (s.contains("@macro/")) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(resolveMacro(m.group(), macros, 0)));
            m.appendTail(sb);
            s = sb.toString();
        }
        // Any folder whose name starts with "values" counts, including qualified ones such as
        // values-night or values-v21.
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        if (values) {
            // Debian's framework-res.apk (API 29) has no android:lStar; core reads app:lStar in its place (see R below)
            s = s.replace("<attr name=\"android:lStar\"/>", "");
            s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // aapt v1 takes a fraction only in the <item type="dimen"> form
            s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
            if (s.contains("<declare-styleable")) {
                Matcher m = STYLEABLE.matcher(s);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    // seen is reset for each styleable, so the same attr listed in two different
                    // styleables is kept in both.
                    Set<String> seen = new HashSet<>();
                    Matcher am = ATTR.matcher(m.group(2));
                    StringBuffer body = new StringBuffer();
                    while (am.find()) {
                        String rep = am.group();
                        if (!seen.add(am.group(2))) rep = "";                       // duplicate attr in one styleable
                        else if (am.group(2).startsWith("android:") && am.group(4).equals("/>"))
                            rep = rep.replaceAll("\\sformat=\"[^\"]*\"", " ");    // framework attr: reference only, no format
                        am.appendReplacement(body, Matcher.quoteReplacement(rep));
                    }
                    am.appendTail(body);
                    // The styleable is rebuilt from its original opening tag, the filtered body
                    // and its closing tag.
                    m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
                }
                m.appendTail(sb);
                s = sb.toString();
            }
        }
        // A file is written back only when some rewrite changed it.
        if (!s.equals(o)) Files.writeString(f, s);
        // Extraction runs after the write, so the XML parser reads the already rewritten text.
        if (!values && s.contains("aapt:attr")) extractInlineXml(f);
    }

    /** aapt2's inline XML (&lt;aapt:attr name="android:drawable"&gt;...&lt;/aapt:attr&gt;) -> separate file in the same folder. */
    static void extractInlineXml(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(f.toFile());
        String stem = f.getFileName().toString().replaceAll("\\.xml$", "");
        // The resource type is the folder name up to its first '-', so drawable-v24 gives
        // "drawable", used to build references like "@drawable/name".
        String type = f.getParent().getFileName().toString().replaceAll("-.*", "");
        // The counter is a one-element array so that every recursive call shares it and each
        // extracted file in this document gets a distinct number.
        int[] counter = {0};
        extract(doc.getDocumentElement(), f.getParent(), stem, type, counter);
        write(doc, f);
    }

    static final String AAPT_NS = "http://schemas.android.com/aapt";

    static void extract(Element el, Path dir, String stem, String type, int[] counter) throws Exception {
        // children first, so nested inline XML ends up in its own file too
        List<Element> kids = new ArrayList<>();
        for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) kids.add((Element) n);
        for (Element k : kids) extract(k, dir, stem, type, counter);
        // The element is matched by namespace URI, not by prefix, so any prefix bound to the aapt
        // namespace works.
        if (AAPT_NS.equals(el.getNamespaceURI()) && "attr".equals(el.getLocalName())) {
            Element parent = (Element) el.getParentNode();
            Element content = null;
            // Only the first element child becomes the new file's root.
            for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) { content = (Element) n; break; }
            String attr = el.getAttribute("name");
            // Because children are handled first, inner aapt:attr blocks take lower numbers:
            // stem__aapt0, stem__aapt1, and so on.
            String name = stem + "__aapt" + (counter[0]++);
            Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = (Element) nd.importNode(content, true);
            nd.appendChild(root);
            // The android prefix is declared on the new root so the separate file binds it.
            root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
            write(nd, dir.resolve(name + ".xml"));
            parent.removeChild(el);
            // "android:drawable" is set in the android namespace with a value like
            // "@drawable/stem__aapt0". Any other name gets an app: prefix in the res-auto
            // namespace.
            if (attr.startsWith("android:")) parent.setAttributeNS("http://schemas.android.com/apk/res/android", attr, "@" + type + "/" + name);
            else parent.setAttributeNS("http://schemas.android.com/apk/res-auto", "app:" + attr, "@" + type + "/" + name);
        }
    }

    static void write(Document d, Path f) throws Exception {
        // This is an identity transform with UTF-8 output and no indentation.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(f)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    /** Resource folders for API levels above the framework-res.apk aapt links against (29) name attrs it lacks. */
    static void dropNewerThanFramework(Path res) throws IOException {
        // The regex matches only a -vNN suffix at the end of the folder name: values-v31 is
        // deleted, while values-v21 is kept.
        Pattern v = Pattern.compile("-v(\\d+)$");
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher m = v.matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
            }
        }
    }

    static void copyTree(Path src, Path dst) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            // Files.walk visits each directory before its contents, so target folders exist before
            // files are copied into them.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path q = dst.resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        // Reverse path order puts children ahead of their parents, so each directory is already
        // empty when it is deleted.
        try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
    }
}
