/*
 * Build step, run by exec-maven-plugin in generate-sources (JDK only): Maven puts no AAR on a class
 * path and has no Android resource compiler. For each AAR that target/aars.txt lists, this copies
 * the classes of classes.jar and libs/*.jar into target/classes, where javac and surefire see
 * them, and its res/ into target/aar/; then Debian's aapt links src/main/res with them into R
 * classes (target/generated-sources/r) and target/resources.ap_, and the keys that Robolectric
 * reads go into target/test-classes/com/android/tools/test_config.properties.
 * Arguments: the target folder, the aapt command and the framework-res.apk to link against.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidResources {

    static final String APP_PACKAGE = "com.telvomex.garwalivideo";
    // The binding classes of the first commit import R from this package.
    static final String BINDING_PACKAGE = "com.telvomex.sindhisongs";

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path project = target.getParent();
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar");
        Files.createDirectories(classes);

        List<String> command = new ArrayList<>(Arrays.asList(args[1], "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args[2],
                "-J", Files.createDirectories(target.resolve("generated-sources/r")).toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-S", project.resolve("src/main/res").toString()));
        StringBuilder packages = new StringBuilder(BINDING_PACKAGE);

        for (String aar : new String(Files.readAllBytes(target.resolve("aars.txt"))).trim().split(File.pathSeparator)) {
            if (aar.isEmpty()) continue;
            String name = Paths.get(aar).getFileName().toString().replace(".aar", "");
            Path res = aarRes.resolve(name).resolve("res");
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String path = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(entry), classes);
                    } else if (path.startsWith("res/")) {
                        copy(zip.getInputStream(entry), res.resolve(path.substring(4)));
                    } else if (path.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                                .matcher(new String(zip.getInputStream(entry).readAllBytes(), "UTF-8"));
                        if (m.find()) packages.append(':').append(m.group(1));
                    }
                }
            }
            if (Files.isDirectory(res)) {
                command.add("-S");
                command.add(res.toString());
            }
        }
        command.add("--extra-packages");
        command.add(packages.toString());

        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + command);

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", project.resolve("src/main/AndroidManifest.xml").toString());
        p.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
        p.setProperty("android_custom_package", APP_PACKAGE);
        try (OutputStream out = Files.newOutputStream(config)) {
            p.store(out, null);
        }
    }

    static void unpackJar(InputStream in, Path dir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().endsWith("module-info.class")) continue;
            copy(jar, dir.resolve(e.getName()));
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
