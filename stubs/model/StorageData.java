package model;

/** Stand-in (app/util/DispatchHandler.java uses it) for the crash library's binary image record read from JSON: base address, size, name and optional uuid. */
public final class StorageData {
    public final Long baseAddress;
    public final Long size;
    public final String name;
    public final String uuid;

    public StorageData(Long baseAddress, Long size, String name, String uuid, Object unused) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
