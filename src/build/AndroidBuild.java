import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step for what Gradle's Android plugin would do: puts each AAR's classes into the class output and,
 * when the app has a manifest, links the app's and the libraries' resources with Debian's aapt2 into
 * target/android/resources.apk, writes the libraries' R classes into the sources to compile, and tells
 * Robolectric where the resources are.
 * Args: the AAR folder, the class output, the sources to compile, the project folder.
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), sources = Paths.get(args[2]), project = Paths.get(args[3]);
        Path work = project.resolve("target/android");
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        Arrays.sort(files == null ? new File[0] : files);
        for (File aar : files == null ? new File[0] : files) {
            Path own = work.resolve("aar").resolve(aar.getName().replaceAll("\\.aar$", ""));
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        copy(zip.getInputStream(e), own.resolve(n));
                    } else if (n.equals("AndroidManifest.xml")) {
                        String manifest = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            if (Files.isDirectory(own.resolve("res"))) resDirs.add(own.resolve("res"));
        }
        Path manifest = project.resolve("src/main/AndroidManifest.xml");
        if (!Files.exists(manifest)) return;

        // The framework that aapt2 links against is Android 10's: it lacks android:lStar (API 31).
        for (Path dir : resDirs) {
            Path values = dir.resolve("values/values.xml");
            if (Files.exists(values)) {
                String text = new String(Files.readAllBytes(values), "UTF-8");
                if (text.contains("android:lStar")) Files.write(values, text.replaceAll("\\s*<attr name=\"android:lStar\"/>", "").getBytes("UTF-8"));
            }
        }
        Path flat = work.resolve("flat");
        Files.createDirectories(flat);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", work.resolve("resources.apk").toString(),
                "-I", FRAMEWORK, "--manifest", manifest.toString(), "--auto-add-overlay",
                "--java", work.resolve("r").toString(), "--extra-packages", String.join(":", packages)));
        for (Path dir : resDirs) {
            Path zip = flat.resolve(dir.getParent().getFileName() + ".zip");
            run("aapt2", "compile", "--dir", dir.toString(), "-o", zip.toString());
            link.add("-R");
            link.add(zip.toString());
        }
        // All come in as overlays, the app's last, so that a later one wins where two define a resource.
        Path appRes = project.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            Path zip = flat.resolve("app.zip");
            run("aapt2", "compile", "--dir", appRes.toString(), "-o", zip.toString());
            link.add("-R");
            link.add(zip.toString());
        }
        deleteTree(work.resolve("r"));
        Files.createDirectories(work.resolve("r"));
        run(link.toArray(new String[0]));
        // The project's own R classes are checked in: the generated ones stand in for the libraries' only.
        try (var walk = Files.walk(work.resolve("r"))) {
            for (Path r : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                Path relative = work.resolve("r").relativize(r);
                if (!Files.exists(project.resolve("src/main/java").resolve(relative))) {
                    Files.createDirectories(sources.resolve(relative).getParent());
                    Files.copy(r, sources.resolve(relative), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path config = project.resolve("target/test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, List.of(
                "android_merged_manifest=" + manifest,
                "android_resource_apk=" + work.resolve("resources.apk"),
                "android_custom_package=com.fenroren.android.njupop.android"));
    }

    static void run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", command));
    }

    static void unjar(InputStream in, Path dest) throws IOException {
        try (ZipInputStream jar = new ZipInputStream(in)) {
            for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                if (!e.isDirectory() && !e.getName().equals("META-INF/MANIFEST.MF")) copy(jar, dest.resolve(e.getName()));
            }
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
