// Stand-in for Minecraft's ResourceManager: the assets/ folders of the class path (folders or jars),
// or of the roots it is given.
package net.minecraft;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_3300 {
    private final List<Path> assetRoots;

    public class_3300(List<Path> assetRoots) {
        this.assetRoots = assetRoots;
    }

    /** Every assets/ folder the class path holds. */
    public static class_3300 fromClassPath() {
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("assets"))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                    }
                }
                roots.add(Path.of(uri));
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return new class_3300(roots);
    }

    private Path locate(class_2960 id) {
        // The first root in list order that holds the file wins, whereas vanilla lets the
        // highest-priority resource pack override the rest.
        for (Path root : assetRoots) {
            Path path = root.resolve(id.method_12836()).resolve(id.method_12832());
            if (Files.isRegularFile(path)) {
                return path;
            }
        }
        return null;
    }

    public Optional<class_3298> method_14486(class_2960 id) {
        return Optional.ofNullable(locate(id)).map(class_3298::new);
    }

    public InputStream open(class_2960 id) throws IOException {
        Path path = locate(id);
        if (path == null) {
            throw new FileNotFoundException(id.toString());
        }
        return Files.newInputStream(path);
    }

    /** Files under dir in every namespace whose ids pass the filter. */
    public Map<class_2960, class_3298> method_14488(String dir, Predicate<class_2960> filter) {
        Map<class_2960, class_3298> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        for (Path root : assetRoots) {
            try (Stream<Path> namespaces = Files.list(root)) {
                for (Path ns : namespaces.toList()) {
                    Path base = ns.resolve(dir);
                    if (!Files.isDirectory(base)) {
                        continue;
                    }
                    try (Stream<Path> files = Files.walk(base)) {
                        files.filter(Files::isRegularFile).forEach(file -> {
                            String path = ns.relativize(file).toString().replace('\\', '/');
                            class_2960 id = class_2960.method_60655(ns.getFileName().toString().replace("/", ""), path);
                            if (filter.test(id)) {
                                found.putIfAbsent(id, new class_3298(file));
                            }
                        });
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
