import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step: unpacks each AAR in a folder. Its classes.jar goes into one classes folder (the
 * Kotlin module files too, so that kotlinc sees top-level functions); its manifest, R.txt and res/ go
 * into a folder of its own, for aapt. Debian's aapt is the older one: the values files are written
 * in the forms it reads (id items, macros inlined, framework attributes not
 * redefined, fractions as items, android:lStar (API 31) as an attribute of its own, no attribute twice in one styleable, ids declared where first used).
 * Usage: java UnpackAars.java AAR_DIR CLASSES_DIR RES_DIR
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aars = Path.of(args[0]), classes = Path.of(args[1]), res = Path.of(args[2]);
        try (var list = Files.list(aars)) {
            for (Path aar : (Iterable<Path>) list.filter(p -> p.toString().endsWith(".aar")).sorted()::iterator) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                        if (e.isDirectory()) continue;
                        String n = e.getName();
                        if (n.equals("classes.jar")) {
                            try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                        } else if (n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/") && !NEWER_THAN_AAPT.matcher(n).find()) {
                            copy(zip.getInputStream(e), res.resolve(name).resolve(n));
                        }
                    }
                }
                forOldAapt(res.resolve(name).resolve("res"));
            }
        }
    }

    /** Folders for API 30 and later: they name framework resources that aapt's framework lacks. */
    static final Pattern NEWER_THAN_AAPT = Pattern.compile("^res/[^/]*-v[3-9][0-9]/");
    static final Pattern ID = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>");
    static final Pattern ATTR = Pattern.compile("\\s*<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/[A-Za-z0-9_]+");

    static void forOldAapt(Path resDir) throws IOException {
        if (!Files.isDirectory(resDir)) return;
        List<Path> files;
        try (var walk = Files.walk(resDir)) {
            files = walk.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put("@macro/" + m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String text = Files.readString(f), fixed = ID.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
            fixed = MACRO.matcher(fixed).replaceAll("");
            for (int round = 0; round < 4 && fixed.contains("@macro/"); round++) {
                fixed = MACRO_REF.matcher(fixed).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(), r.group())));
            }
            fixed = ANDROID_ATTR_FORMAT.matcher(fixed).replaceAll("<attr name=\"$1\"");
            fixed = FRACTION_DIMEN.matcher(fixed).replaceAll("<item format=\"fraction\" name=\"$1\" type=\"dimen\">$2</item>");
            // API 31's attribute: an attribute of the library's own under the name R gives it
            fixed = fixed.replace("<attr name=\"android:lStar\"/>", "<attr format=\"float\" name=\"android_lStar\"/>");
            if (!f.getParent().getFileName().toString().startsWith("values")) fixed = fixed.replace("\"@id/", "\"@+id/");
            fixed = STYLEABLE.matcher(fixed).replaceAll(r -> Matcher.quoteReplacement(withoutRepeatedAttrs(r.group())));
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
    }

    static String withoutRepeatedAttrs(String styleable) {
        Set<String> seen = new HashSet<>();
        return ATTR.matcher(styleable).replaceAll(r -> seen.add(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
            Path target = out.resolve(n).normalize();
            if (!target.startsWith(out)) continue;
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void copy(InputStream in, Path target) throws IOException {
        try (in) {
            Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
