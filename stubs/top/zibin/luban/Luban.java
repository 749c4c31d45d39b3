package top.zibin.luban;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Luban image compressor (top.zibin.luban, not served here), written from the
 * app's call Luban.with(context).load(paths).get(): it hands the files back unchanged.
 */
public class Luban {
    private final List<String> paths = new ArrayList<>();

    private Luban() {
    }

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(List<String> paths) {
        this.paths.addAll(paths);
        return this;
    }

    /**
     * Never compresses or throws here, unlike Luban, whose get() writes compressed copies and
     * declares IOException.
     */
    public List<File> get() {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(new File(path));
        }
        return files;
    }
}
