/*
 * Builds image URLs on the backend server by joining the active server string with a folder such
 * as studentimages, leadimages, staffimages, centerimages, classimages or messageimages, usually
 * followed by the center's database name and a file name. Most public builders return an empty
 * string when the record or the file name is missing. A few return the URI of a local drawable
 * instead, so the caller always has something to load. Slide, thumbnail and message helpers all
 * end in getClassImageURL or the private two-string message builder, so path layout lives there.
 * The placeholder and flag lookups return drawable resource ids rather than URLs.
 */
package hk.com.solderia.backend.communication;

import static hk.com.solderia.backend.communication.BackendServerHttpCommunicationService.getActiveServer;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.annimon.stream.Optional;

import hk.com.solderia.backend.R;
import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.backend.data.istaff.Instructor;
import hk.com.solderia.backend.data.istaff.Lead;
import hk.com.solderia.backend.data.istaff.MessagePhotoRecord;
import hk.com.solderia.backend.message.data.MessagePhoto;
import hk.com.solderia.backend.message.data.PhotoEntry;
import hk.com.solderia.backend.photos.communication.response.PostAttachment;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.ResourceUtils;

import java.io.File;

public class ServerImageHelper {

	// 0. Generic
	public static <C extends AbstractCenterRecord, P extends ParentStudentRecord> String getStudentImageURL(C center, P student) {
		// An empty avatar gives "" rather than a URL that ends in a slash. Otherwise the result is
		// the server string with nothing inserted before the folder: centerdb "c1" and avatar
		// "s.png" give server + "studentimages/c1/s.png".
		if (TextUtils.isEmpty(student.getAvatar()))
			return "";
		return String.format("%sstudentimages/%s/%s", getActiveServer(), center.getCenterdb(), student.getAvatar());
	}

	/**
	 * Display variant: a missing avatar, or a student whose isShowImage is false, gets the URI of
	 * the given drawable. Otherwise it delegates to the two-argument form.
	 */
	public static <C extends AbstractCenterRecord, P extends ParentStudentRecord> String getStudentImageURL(Context context, C center, P student, @DrawableRes int defaultRes) {
		if (TextUtils.isEmpty(student.getAvatar()) || !student.isShowImage())
			return ActivityUtils.getUriByResId(context, defaultRes).toString();
		return getStudentImageURL(center, student);
	}

	/**
	 * Same layout as the student URL but under leadimages; an empty avatar gives "".
	 */
	public static <C extends AbstractCenterRecord> String getLeadImageURL(C center, @NonNull Lead lead) {
		if (TextUtils.isEmpty(lead.getAvatar()))
			return "";
		return String.format("%sleadimages/%s/%s", getActiveServer(), center.getCenterdb(), lead.getAvatar());
	}

	/**
	 * Staff avatars sit under staffimages with the center database segment; an empty avatar gives
	 * "".
	 */
	public static <C extends AbstractCenterRecord> String getInstructorImageURL(C center, @NonNull Instructor instructor) {
		if (TextUtils.isEmpty(instructor.getAvatar()))
			return "";
		return String.format("%sstaffimages/%s/%s", getActiveServer(), center.getCenterdb(), instructor.getAvatar());
	}

	/**
	 * A present instructor goes through the plain overload and an absent Optional gives "", so
	 * both cases yield a string.
	 */
	public static <C extends AbstractCenterRecord> String getInstructorImageURL(C center, @NonNull Optional<Instructor> optional) {
		return optional.map(instructor -> getInstructorImageURL(center, instructor)).orElse("");
	}

	/**
	 * Reads the landscape launch image field. Center image paths have no center database segment,
	 * and none of these center builders check for an empty file name.
	 */
	public static <C extends AbstractCenterRecord> String getCenterAvatarURL(C center) {
		return String.format("%scenterimages/%s", getActiveServer(), center.getLaunchimage_landscape());
	}

	public static <C extends AbstractCenterRecord> String getCenterPortrait5LaunchImageURL(C center) {
		return String.format("%scenterimages/%s", getActiveServer(), center.getLaunchimage_portrait_5());
	}

	public static <C extends AbstractCenterRecord> String getCenterLandscapeLaunchImageURL(C center) {
		return String.format("%scenterimages/%s", getActiveServer(), center.getLaunchimage_landscape());
	}

	public static <C extends AbstractCenterRecord> String getCenterMapURL(C center) {
		return String.format("%scenterimages/%s", getActiveServer(), center.getMapimage());
	}

	public static <C extends AbstractCenterRecord> String getCenterFrontImageURL(C center) {
		return String.format("%scenterimages/%s", getActiveServer(), center.getShopfrontimage());
	}

	public static String getAppIconURL(String appIconFileName) {
		if (TextUtils.isEmpty(appIconFileName))
			return "";
		return String.format("%scenterimages/%s", getActiveServer(), appIconFileName);
	}

	/**
	 * Needs both a center record and a file URL, otherwise it returns "". Message slides go
	 * through the message builder under the center database. Class slides and every other type go
	 * to classimages with the path centerdb + File.separator + file, e.g. "c1/slide.jpg" on
	 * Android.
	 */
	public static String getSlideRecordImageURL(SlideRecord slideRecord) {
		if (slideRecord == null)
			return "";
		AbstractCenterRecord centerRecord = slideRecord.getCenterRecord();
		return slideRecord.getCenterRecord() != null && !TextUtils.isEmpty(slideRecord.getFileURL()) ?
				(slideRecord.getType() == SlideRecord.Type.Class ?
						getClassImageURL(centerRecord.getCenterdb() + File.separator + slideRecord.getFileURL()) : (
						slideRecord.getType() == SlideRecord.Type.Message ?
								getMessagePhoto(centerRecord.getCenterdb(), slideRecord.getFileURL()) :
								getClassImageURL(centerRecord.getCenterdb() + File.separator + slideRecord.getFileURL()))) :
				"";
	}

	/**
	 * Same routing as getSlideRecordImageURL, keyed on the thumbnail URL instead of the file URL.
	 */
	public static String getSlideRecordThumbnailURL(SlideRecord slideRecord) {
		if (slideRecord == null)
			return "";
		AbstractCenterRecord centerRecord = slideRecord.getCenterRecord();
		return slideRecord.getCenterRecord() != null && !TextUtils.isEmpty(slideRecord.getThumbnailURL()) ?
				(slideRecord.getType() == SlideRecord.Type.Class ?
						getClassImageURL(centerRecord.getCenterdb() + File.separator + slideRecord.getThumbnailURL()) : (
						slideRecord.getType() == SlideRecord.Type.Message ?
								getMessagePhoto(centerRecord.getCenterdb(), slideRecord.getThumbnailURL()) :
								getClassImageURL(centerRecord.getCenterdb() + File.separator + slideRecord.getThumbnailURL()))) :
				"";
	}

	/**
	 * Takes a relative path that is already joined and does not check it for emptiness, so an
	 * empty name yields just the folder URL.
	 */
	public static String getClassImageURL(String imageName) {
		return String.format("%sclassimages/%s", getActiveServer(), imageName);
	}

	/**
	 * A null entry gives "". The empty-name check happens in the String overload it delegates to.
	 */
	public static <C extends AbstractCenterRecord> String getMessagePhoto(C center, PhotoEntry entry) {
		if (entry == null)
			return "";
		return getMessagePhoto(center.getCenterdb(), entry);
	}

	public static <C extends AbstractCenterRecord> String getMessagePhoto(C center, MessagePhotoRecord record) {
		// A non-null record with an empty image name still ends as "", because the private builder
		// checks for that.
		return record != null ? getMessagePhoto(center.getCenterdb(), record.getImageName()) : "";
	}

	public static String getMessagePhoto(String centerDB, PhotoEntry entry) {
		return entry != null && !TextUtils.isEmpty(entry.getImageName()) ?
				getMessagePhoto(centerDB, entry.getImageName()) : "";
	}

	public static <C extends AbstractCenterRecord> String getMessagePhoto(C center, MessagePhoto photo) {
		return photo != null && !TextUtils.isEmpty(photo.getFileURL()) ?
				getMessagePhoto(center.getCenterdb(), photo.getFileURL()) : "";
	}

	public static <C extends AbstractCenterRecord> String getMessageThumbnail(C center, MessagePhoto photo) {
		if(photo == null)
			return "";
		// Falls back to the full photo URL when there is no thumbnail name; that fallback also
		// returns "" if the file URL is empty.
		return TextUtils.isEmpty(photo.getThumbnailURL()) ?
				getMessagePhoto(center, photo) : getMessagePhoto(center.getCenterdb(), photo.getThumbnailURL());
	}

	/**
	 * Common end point of every message builder, using the layout server + "messageimages/" +
	 * centerDB + "/" + file. An empty file name returns "" before any formatting.
	 */
	private static String getMessagePhoto(String centerDB, String fileURL) {
		return TextUtils.isEmpty(fileURL) ? "" : String.format("%smessageimages/%s/%s", getActiveServer(), centerDB, fileURL);
	}

	// 1. Placeholder Image

	public static int getPlaceholderImage(ParentStudentRecord record, @DrawableRes int male, @DrawableRes int female) {
		// The female drawable is returned only when the record is female and not male. A record
		// flagged as neither, or as both, gets the male drawable.
		return !record.isMale() && record.isFemale() ? female : male;
	}

	public static int getPlaceholderImage(Lead record, @DrawableRes int male, @DrawableRes int female) {
		// Same rule for leads: only female-and-not-male picks the female drawable.
		return !record.isMale() && record.isFemale() ? female : male;
	}

	public static int getCountryFlagImage(CountryCodeRecord record, Class<?> clazz) {
		return getCountryFlagImage(record.getISOCode(), clazz);
	}

	public static int getCountryFlagImage(String iso, Class<?> clazz) {
		// The resource name is "country_" plus the lower-cased code, so "HK" gives country_hk,
		// looked up against the given class. A null code throws from toLowerCase.
		return ResourceUtils.getResourceId(String.format("country_%s", iso.toLowerCase()), clazz);
	}

	// 2. Staff

	public static <C extends AbstractCenterRecord> String getStaffAvater(Context context, C center, @NonNull Optional<Instructor> staff) {
		// An absent instructor or an empty avatar yields "", which is replaced below by the URI of
		// the default staff drawable.
		String url = getInstructorImageURL(center, staff);
		return TextUtils.isEmpty(url) ? ActivityUtils.getUriByResId(context, R.drawable.ic_default_staff).toString() : url;
	}

	// 3. Posts
	public static <C extends AbstractCenterRecord> String getDownloadableURL(@NonNull C center, PostAttachment attachment) {
		// Post attachments sit under classimages with the center database segment. A null
		// attachment or an empty file URL gives "".
		if (attachment == null || TextUtils.isEmpty(attachment.getFileURL()))
			return "";

		return String.format("%sclassimages/%s/%s", getActiveServer(), center.getCenterdb(), attachment.getFileURL());
	}

	public static <C extends AbstractCenterRecord> String getThumbnailURL(@NonNull C center, PostAttachment attachment) {
		// Same layout as getDownloadableURL, built from the thumbnail name.
		if (attachment == null || TextUtils.isEmpty(attachment.getThumbnailURL()))
			return "";

		return String.format("%sclassimages/%s/%s", getActiveServer(), center.getCenterdb(), attachment.getThumbnailURL());
	}
}
