package a8;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the crash library's report files: three folders (c, d, e), their filtered listing and joining. */
public final class e_2 {
    public final File c;
    public final File d;
    public final File e;

    public e_2(File c, File d, File e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /** The files of a folder that the filter accepts; none when the folder can't be listed. */
    public static List<File> e(File folder, FilenameFilter filter) {
        File[] files = folder.listFiles(filter);
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    @SafeVarargs
    public static List<File> a(List<File>... lists) {
        List<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
