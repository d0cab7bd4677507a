import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build step: links the app's resources with the libraries' (unpacked by UnpackAars) through
 * Debian's aapt, against Debian's framework-res.apk. It writes the resource APK that Robolectric
 * reads, with the app's manifest plus the activity that Compose tests host in; R for the app and
 * for com.pspdfkit; R for each library from the library's own R.txt with the final ids; and
 * com/android/tools/test_config.properties that points Robolectric at them.
 * src/main/java holds the resource classes of some library packages with their numbers: those
 * packages get no generated R class, and the drawables that material's R$drawable numbers keep
 * those numbers in the APK too (aapt allows no fixed attr type).
 * Usage: java AndroidResources.java MANIFEST APP_RES AAR_RES FRAMEWORK_APK MATERIAL_DRAWABLES OUT TEST_CLASSES
 */
public class AndroidResources {
    static final Set<String> HELD = Set.of("androidx.browser", "androidx.drawerlayout", "androidx.lifecycle.runtime");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    static final Pattern CONSTANT = Pattern.compile("int (\\w+) = (\\d+);");

    public static void main(String[] args) throws Exception {
        Path manifest = Path.of(args[0]), appRes = Path.of(args[1]), aarRes = Path.of(args[2]);
        String framework = args[3];
        Path materialDrawables = Path.of(args[4]), out = Path.of(args[5]), testClasses = Path.of(args[6]);
        Path gen = out.resolve("r"), apk = out.resolve("resources.ap_"), ids = out.resolve("res-ids");
        // The APK is Robolectric's, and Robolectric reads the manifest in it
        String text = Files.readString(manifest);
        Files.createDirectories(out.resolve("manifest"));
        manifest = out.resolve("manifest/AndroidManifest.xml");
        Files.writeString(manifest, text.replace("</application>",
            "    <activity android:name=\"androidx.activity.ComponentActivity\" />\n    </application>"));
        List<Path> libs = new ArrayList<>();
        try (var list = Files.list(aarRes)) {
            list.filter(d -> Files.isDirectory(d.resolve("res"))).sorted().forEach(libs::add);
        }
        // First pass: which names exist; second: with the held drawable numbers made public.
        Map<String, String> symbols = aapt(manifest, List.of(appRes), libs, framework, gen, apk, out);
        StringBuilder pub = new StringBuilder("<resources>\n");
        Matcher m = CONSTANT.matcher(Files.readString(materialDrawables));
        while (m.find()) {
            if (symbols.containsKey("drawable " + m.group(1)))
                pub.append(String.format("    <public type=\"drawable\" name=\"%s\" id=\"0x%08x\" />%n", m.group(1), Long.parseLong(m.group(2))));
        }
        Files.createDirectories(ids.resolve("values"));
        Files.writeString(ids.resolve("values/public.xml"), pub.append("</resources>\n"));
        symbols = aapt(manifest, List.of(ids, appRes), libs, framework, gen, apk, out);

        for (Path lib : libs) {
            Path rTxt = lib.resolve("R.txt");
            Matcher p = PACKAGE.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0 || !p.find() || HELD.contains(p.group(1)))
                continue;
            String pkg = p.group(1);
            Map<String, List<String>> classes = new TreeMap<>();
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4 || pkg.equals("com.google.android.material") && f[1].equals("drawable"))
                    continue;
                String value = symbols.get(f[1] + " " + f[2]);
                if (value != null)
                    classes.computeIfAbsent(f[1], k -> new ArrayList<>()).add(String.format("        public static final %s %s = %s;%n", f[0], f[2], value));
            }
            StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            classes.forEach((type, fields) -> {
                java.append("    public static final class ").append(type).append(" {\n");
                fields.forEach(java::append);
                java.append("    }\n");
            });
            Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n"));
        }

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Matcher app = PACKAGE.matcher(text);
        app.find();
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
            + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
            + "android_custom_package=" + app.group(1) + "\n");
    }

    /** Runs aapt; returns "type name" -> value of every symbol (R.txt's value column). */
    static Map<String, String> aapt(Path manifest, List<Path> appRes, List<Path> libs, String framework, Path gen, Path apk, Path out)
            throws IOException, InterruptedException {
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
            "--extra-packages", "com.pspdfkit", "--output-text-symbols", out.toString()));
        for (Path res : appRes) cmd.addAll(List.of("-S", res.toString()));
        for (Path lib : libs) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0)
            throw new IllegalStateException("aapt failed");
        Map<String, String> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            symbols.put(f[1] + " " + f[2], f[3]);
        }
        return symbols;
    }
}
