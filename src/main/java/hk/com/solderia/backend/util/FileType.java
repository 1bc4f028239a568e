package hk.com.solderia.backend.util;

/**
 * The kinds of attachment a message can be given.
 */
public enum FileType {
    CameraPhoto,
    CameraVideo,
    PhotoGallery,
    VideoGallery,
    DocumentPDF;

    /**
     * Decides which attachment kinds a screen offers.
     */
    public interface IFileType {
        boolean isFileTypeEnable(FileType fileType);
    }
}
