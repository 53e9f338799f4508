/*
 * Declares each read and write of the Image table as an abstract method for a subclass to supply,
 * and implements only replace. replace applies three lists to the table: new rows are inserted,
 * then the existing rows are updated, then the removed rows are deleted by id. The count and
 * random queries take a start date and a category id, and the paged ones also take an offset and a
 * limit.
 */
package app.image;

import androidx.lifecycle.LiveData;

import java.util.List;

/** The Image table's queries; ImageDao runs them through Room. */
public abstract class AbstractImageDao {
  public abstract void insertAll(List<? extends ImageEntity> images);

  public abstract void updateCategory(String id, String categoryId, boolean isActive);

  public abstract void deleteImageById(String id);

  public abstract void updateFavourite(String id, boolean isFav, long time);

  public abstract void updateDownloaded(String id, boolean isDownloaded, long time);

  public abstract void updateMediaUri(String id, String uri);

  public abstract void updateDateAdded(String id, long time);

  public abstract void deleteAllImages();

  public abstract void deleteUnSavedImages();

  /** Inserts the new rows, writes the changed category, active flag and date of the updated ones, deletes the rest. */
  public void replace(final List<ImageEntity> insert, final List<ImageEntity> update,
      final List<ImageEntity> delete) {
    insertAll(insert);
    // Only the category, active flag and date added of an updated row are written, so its
    // favourite, downloaded and media URI columns keep their stored values.
    for (ImageEntity image : update) {
      updateCategory(image.getId(), image.getCategoryId(), image.isActive());
      updateDateAdded(image.getId(), image.getDateAdded());
    }
    // Rows are deleted by id alone, and no other field of a deleted entity is read.
    for (ImageEntity image : delete) {
      deleteImageById(image.getId());
    }
  }

  public abstract List<ImageEntity> getUnviewedImage();

  public abstract List<ImageEntity> getAll();

  public abstract ImageEntity getSingleById(String id);

  public abstract ImageEntity getLastActiveImage();

  public abstract int getImageCountForCategoryPrior(String categoryId, long startDate);

  public abstract ImageEntity getRandomImageForCategory(String categoryId, long startDate);

  public abstract LiveData<List<ImageEntity>> getFavouriteImages();

  public abstract LiveData<List<ImageEntity>> getDownloadedImages();

  public abstract LiveData<ImageEntity> loadImage(String imageId);

  public abstract LiveData<List<ImageEntity>> getImagesPriorToStartDateOffset(long startDate,
      int offset, int limit);

  public abstract LiveData<List<ImageEntity>> getImagesAfterStartDate(long startDate, int offset,
      int limit);

  public abstract LiveData<List<ImageEntity>> getImagesPriorToStartDateRandom(long startDate);

  public abstract LiveData<List<ImageEntity>> getImagesForCategoryPriorToStartDateOffset(
      String categoryId, long startDate, int offset, int limit);

  public abstract LiveData<List<ImageEntity>> getImagesForCategoryAfterStartDate(
      String categoryId, long startDate, int offset, int limit);

  public abstract LiveData<List<ImageEntity>> getImagesForCategoryPriorToStartDateRandom(
      String categoryId, long startDate);

  public abstract LiveData<Integer> getImageCountPriorToStartDate(long startDate);

  public abstract LiveData<Integer> getImageCountForCategoryPriorToStartDate(String categoryId,
      long startDate);
}
