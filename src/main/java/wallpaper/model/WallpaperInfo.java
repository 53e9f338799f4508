/*
 * Plain record of one wallpaper's display text, author, category, image URLs, MIME type and list
 * position, all set once in the constructor.
 */
package wallpaper.model;

import category.WallpaperCategory;

public class WallpaperInfo {

    public final String fileUrl;
    public final String previewUrl;
    public final String title;
    public final String description;


    public final String author;
    public final String thumbnailUrl;
    public final WallpaperCategory category;

    public final String mimeType;
    public final int position;


    /**
     * Arguments come in a different order than the fields are declared, with the file and preview
     * URLs after the category, so callers must follow this parameter order.
     */
    public WallpaperInfo(String title, String description,
                         String author, String thumbnailUrl,
                         WallpaperCategory category, String fileUrl,
                         String previewUrl,
                         String mimeType, int position) {
        this.title = title;
        this.description = description;
        this.author = author;
        this.thumbnailUrl = thumbnailUrl;
        this.category = category;
        this.fileUrl = fileUrl;
        this.previewUrl = previewUrl;
        this.mimeType = mimeType;
        this.position = position;
    }

}
