import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step: unpacks each AAR in a folder. Its classes.jar goes into one classes folder (the
 * Kotlin module files too, so that kotlinc sees top-level functions); its manifest and res/ go
 * into a folder of its own, for aapt.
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
                        } else if (n.equals("AndroidManifest.xml") || n.startsWith("res/")) {
                            copy(zip.getInputStream(e), res.resolve(name).resolve(n));
                        }
                    }
                }
            }
        }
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
