package a8;

import java.io.File;
import java.io.FilenameFilter;

/** Stand-in for the crash library's filter of a report's files: names that start with the report id. */
public final class b_2 implements FilenameFilter {
    private final String reportId;

    public b_2(String reportId) {
        this.reportId = reportId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(reportId);
    }
}
