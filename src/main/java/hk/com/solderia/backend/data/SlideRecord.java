/*
 * Plain bean for one slide, bound by Gson from the notification reply. The annotated fields take
 * lower-case keys, and the type field binds by the enum constant's name. The two dates bind to
 * Date, and the remaining fields use their own names as keys.
 */
package hk.com.solderia.backend.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A picture or document shown in an image slider (class photos, message photos), as the notification reply lists it (sliderecords). The center is attached locally from centerkey.
 */
public class SlideRecord {

    /**
     * Where the file lives on the server: class photos or message attachments.
     */
    public enum Type {
        /**
         * Gson matches these names exactly by default, so the reply must send "Class" or
         * "Message"; any other text leaves type null.
         */
        Class,
        Message
    }

    private int centerkey;
    private Type type;
    private String title;
    @SerializedName("fileurl")
    private String fileURL;
    @SerializedName("thumbnailurl")
    private String thumbnailURL;
    private String filename;
    @SerializedName("filetype")
    private String fileType;
    private Date postdate;
    private Date hn_expiry_date;
    /**
     * Width and height are 0 when the reply omits them, so any aspect ratio computed from them
     * needs a zero check.
     */
    private int width;
    private int height;
    private boolean editable;
    /**
     * transient keeps Gson from reading or writing this field, so after binding it stays null
     * until setCenterRecord runs.
     */
    private transient AbstractCenterRecord centerRecord;

    public int getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Date getPostdate() {
        return postdate;
    }

    public void setPostdate(Date postdate) {
        this.postdate = postdate;
    }

    public Date getHn_expiry_date() {
        return hn_expiry_date;
    }

    public void setHn_expiry_date(Date hn_expiry_date) {
        this.hn_expiry_date = hn_expiry_date;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public AbstractCenterRecord getCenterRecord() {
        return centerRecord;
    }

    public void setCenterRecord(AbstractCenterRecord centerRecord) {
        this.centerRecord = centerRecord;
    }

    /**
     * Decides by the fileType text alone, ignoring case; a null or empty type is not a PDF, and
     * the filename extension is never consulted.
     */
    public boolean isPDF() {
        return "pdf".equalsIgnoreCase(fileType);
    }
}
