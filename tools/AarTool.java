import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper for an Android app built by plain Maven (no SDK, no Gradle). JDK 11+ single-file program:
 *   java tools/AarTool.java classes MODE AARDIR UNPACKDIR CLASSESOUT
 *       unzips every *.aar of AARDIR into UNPACKDIR/NAME/ and its classes.jar + libs/*.jar into CLASSESOUT.
 *   java tools/AarTool.java sources SRCDIR LIST OUTDIR
 *       copies SRCDIR into OUTDIR, less the files that LIST names (the first-commit files not compiled yet).
 *   java tools/AarTool.java aapt UNPACKDIR MANIFEST RESDIR ASSETSDIR FRAMEWORK_APK GENDIR APKOUT WORKDIR TESTCONFIG
 *       patches AAR res for aapt 1, links everything with aapt into APKOUT, writes R.java for the app
 *       (package from MANIFEST) and for every AAR package into GENDIR, and Robolectric's test_config.properties.
 *       An optional last argument EXTRA (pkg:pkg) names the app's own module packages that get a copy of the app's R.
 */
public class AarTool {
  public static void main(String[] a) throws Exception {
    if (a[0].equals("classes")) classes(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]));
    else if (a[0].equals("aapt")) aapt(a);
    else if (a[0].equals("sources")) sources(abs(a[1]), abs(a[2]), abs(a[3]));
    else throw new IllegalArgumentException(a[0]);
  }

  static List<Path> list(Path dir, String glob) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, glob)) {
      List<Path> l = new ArrayList<>();
      ds.forEach(l::add);
      Collections.sort(l);
      return l;
    }
  }

  static void unzip(InputStream in, Path dest, boolean skipManifest) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      if (skipManifest && e.getName().equals("META-INF/MANIFEST.MF")) continue;
      Path p = dest.resolve(e.getName()).normalize();
      if (!p.startsWith(dest)) throw new IOException("bad entry " + e.getName());
      if (e.isDirectory()) { Files.createDirectories(p); continue; }
      Files.createDirectories(p.getParent());
      Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  /** Unpack each AAR and put its classes (classes.jar, libs/*.jar) into classesOut. */
  static void classes(Path aarDir, Path unpackDir, Path classesOut) throws IOException {
    for (Path aar : list(aarDir, "*.aar")) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path d = unpackDir.resolve(name);
      try (InputStream in = Files.newInputStream(aar)) { unzip(in, d, false); }
      List<Path> jars = new ArrayList<>(list(d, "classes.jar"));
      jars.addAll(list(d.resolve("libs"), "*.jar"));
      for (Path j : jars) try (InputStream in = Files.newInputStream(j)) { unzip(in, classesOut, true); }
    }
  }

  /** Copy the source tree, leaving out each path LIST names ('#' starts a comment: the reason for a group). */
  static void sources(Path src, Path listFile, Path out) throws IOException {
    Set<String> skip = new HashSet<>();
    for (String line : Files.readAllLines(listFile)) {
      String l = line.replaceFirst("#.*", "").trim();
      if (!l.isEmpty()) skip.add(l);
    }
    deleteTree(out);
    int n = 0;
    try (Stream<Path> st = Files.walk(src)) {
      for (Path f : st.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(f).toString().replace('\\', '/');
        if (skip.remove(rel)) continue;
        Path d = out.resolve(rel);
        Files.createDirectories(d.getParent());
        Files.copy(f, d);
        n++;
      }
    }
    if (!skip.isEmpty()) throw new IllegalStateException("listed but not found: " + skip);
    System.out.println("[AarTool] " + n + " source files to compile");
  }

  static Path abs(String s) { return Paths.get(s).toAbsolutePath().normalize(); }

  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(read(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void aapt(String[] a) throws Exception {
    Path unpackDir = abs(a[1]), manifest = abs(a[2]), res = abs(a[3]), assets = abs(a[4]);
    String framework = a[5];
    Path gen = abs(a[6]), apk = abs(a[7]), work = abs(a[8]), testConfig = abs(a[9]);
    String appPkg = manifestPackage(manifest);
    List<String> extra = a.length > 10 ? List.of(a[10].split(":")) : List.of();
    List<Path> libs = list(unpackDir, "*");

    // 1. aapt 1 cannot read some aapt2-era syntax found in newer AARs: rewrite it in the unpacked copies.
    Pattern idTag = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    Pattern androidAttrFormat = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    for (Path lib : libs)
      for (Path vdir : list(lib.resolve("res"), "values*"))
        for (Path x : list(vdir, "*.xml")) {
          String s = read(x);
          String t = idTag.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
          t = androidAttrFormat.matcher(t).replaceAll("<attr name=\"$1\"");
          if (!t.equals(s)) Files.write(x, t.getBytes(StandardCharsets.UTF_8));
        }

    // 2. aapt 1 fails on forward references to "@+id/x" declared later in a file: pre-declare all ids.
    TreeSet<String> ids = new TreeSet<>();
    Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    List<Path> resDirs = new ArrayList<>();
    if (Files.isDirectory(res)) resDirs.add(res);
    for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) resDirs.add(lib.resolve("res"));
    for (Path r : resDirs)
      try (Stream<Path> st = Files.walk(r)) {
        for (Path x : st.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher m = plusId.matcher(read(x));
          while (m.find()) ids.add(m.group(1));
        }
      }
    Path idsRes = work.resolve("ids-res");
    Files.createDirectories(idsRes.resolve("values"));
    StringBuilder sb = new StringBuilder("<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.write(idsRes.resolve("values/ids.xml"), sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));

    // 3. aapt package: the first -S wins on duplicates (app, then ids, then AARs A-Z); --auto-add-overlay
    //    adds what only later dirs have.
    Path rawGen = work.resolve("r-all");
    deleteTree(rawGen);
    Files.createDirectories(rawGen);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", framework, "-J", rawGen.toString(), "-F", apk.toString(),
        "--output-text-symbols", work.toString(), "--min-sdk-version", "21", "--target-sdk-version", "29"));
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    cmd.add("-S"); cmd.add(idsRes.toString());
    for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (Path lib : libs) if (Files.isDirectory(lib.resolve("assets"))) { cmd.add("-A"); cmd.add(lib.resolve("assets").toString()); }
    Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + out + "\ncommand: " + String.join(" ", cmd));

    // 4. The app's R.java as aapt wrote it; each AAR package gets an R holding only the symbols of its R.txt,
    //    valued from the app's final R.txt (what AGP does; --extra-packages would copy all symbols into each).
    deleteTree(gen);
    for (String pkg : concat(appPkg, extra)) {
      Files.createDirectories(gen.resolve(pkg.replace('.', '/')));
      Files.copy(rawGen.resolve(pkg.replace('.', '/')).resolve("R.java"), gen.resolve(pkg.replace('.', '/')).resolve("R.java"));
    }
    Map<String, String> finalValues = new HashMap<>(); // "type name" -> "int 0x.." / "int[] {..}"
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) finalValues.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    Set<String> done = new HashSet<>(concat(appPkg, extra));
    for (Path lib : libs) {
      Path rtxt = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
      if (!Files.exists(rtxt) || !Files.exists(man)) continue;
      String pkg = manifestPackage(man);
      if (pkg == null || !done.add(pkg)) continue;
      TreeMap<String, StringBuilder> byType = new TreeMap<>();
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        String v = finalValues.get(f[1] + " " + f[2]);
        if (v == null) continue; // symbol not in the linked table (resource of another version): leave it out
        String[] tv = v.split(" ", 2);
        byType.computeIfAbsent(f[1], k -> new StringBuilder())
            .append("    public static final ").append(tv[0]).append(' ').append(f[2]).append(" = ")
            .append(tv[1].replace("{ ", "{").replace(" }", "}")).append(";\n");
      }
      StringBuilder j = new StringBuilder("package " + pkg + ";\n\n/** Generated by tools/AarTool.java. */\npublic final class R {\n");
      byType.forEach((type, body) -> j.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
      j.append("}\n");
      Path dst = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(dst.getParent());
      Files.write(dst, j.toString().getBytes(StandardCharsets.UTF_8));
    }

    // 5. Robolectric (binary resources): manifest, resources apk (assets are inside it), package.
    Files.createDirectories(testConfig.getParent());
    Properties tc = new Properties();
    tc.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    tc.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    tc.setProperty("android_merged_assets", (Files.isDirectory(assets) ? assets : work).toAbsolutePath().toString());
    tc.setProperty("android_custom_package", appPkg);
    try (OutputStream o = Files.newOutputStream(testConfig)) { tc.store(o, "Generated by tools/AarTool.java"); }
    System.out.println("[AarTool] linked " + libs.size() + " AARs, " + ids.size() + " ids, R for " + done.size() + " packages -> " + apk);
  }

  static List<String> concat(String first, List<String> rest) {
    List<String> l = new ArrayList<>(List.of(first));
    l.addAll(rest);
    return l;
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> st = Files.walk(d)) {
      for (Path p : st.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
