package versions;

/** Stand-in (app/util/DispatchHandler.java uses it) for a library's version extractor: a text taken from the given context. */
public interface Installer {
    String extract(Object input);
}
