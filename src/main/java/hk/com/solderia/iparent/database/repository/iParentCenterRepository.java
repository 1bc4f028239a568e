/*
 * Stores and loads center settings in a local SQLite database, mapping each row of the center
 * table to a CenterRecord field by field. getCenters reads every row by column name, while
 * saveCenters replaces rows by centerkey inside one transaction and writes them through an INSERT
 * whose 83 placeholders follow the table's column order, so the two methods must be changed
 * together when a column is added. A separate selected_center table holds only center keys;
 * setSelectedCenter rewrites it and getSelectedCenterKeys reads it back. dropAllCenterRecords
 * empties center, selected_center and subjectlevel together, and removeCenters deletes chosen keys
 * from center. Every method works on the one injected database handle.
 */
package hk.com.solderia.iparent.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.annimon.stream.Optional;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.DatabaseUtils;
import hk.com.solderia.backend.database.repository.CenterRepository;
import hk.com.solderia.backend.util.MathUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements CenterRepository for CenterRecord and keeps no cached rows, so each call reads or
 * writes the tables directly.
 */
public class iParentCenterRepository implements CenterRepository<CenterRecord> {
	/**
	 * Used only by setSelectedCenter, to note list entries that were skipped because they were
	 * null.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(iParentCenterRepository.class);
	/**
	 * The one handle all methods use; the beginTransaction and endTransaction pairs in saveCenters
	 * and dropAllCenterRecords run on it.
	 */
	private final SQLiteDatabase database;

	/**
	 * Receives the database from the injector rather than opening it, so this class never opens or
	 * closes the file itself.
	 */
	@Inject
	public iParentCenterRepository(SQLiteDatabase database) {
		this.database = database;
	}

	@Override
	public List<CenterRecord> getCenters() {
		// No projection, selection or ordering is given, so every column of every row comes back
		// in SQLite's natural order; an empty table gives a count of 0 and an empty list.
		Cursor cursor = database.query("center", null, null, null, null, null, null);

		int count = cursor.getCount();
		List<CenterRecord> list = new ArrayList<>();

		// Column positions are looked up by name once, before the loop, so each row costs only the
		// getX calls. Because reads go by name, the order here need not match the INSERT positions
		// in saveCenters, but each name must match a column of center.
		int centerkeyI = cursor.getColumnIndex("centerkey");
		int entitykeyI = cursor.getColumnIndex("entitykey");
		int centernameI = cursor.getColumnIndex("centername");
		int centershortname_englishI = cursor.getColumnIndex("centershortname_english");
		int centershortname_chineseI = cursor.getColumnIndex("centershortname_chinese");
		int classstarttimeI = cursor.getColumnIndex("classstarttime");
		int classendtimeI = cursor.getColumnIndex("classendtime");
		int classtimeintervalI = cursor.getColumnIndex("classtimeinterval");
		int centeraddressI = cursor.getColumnIndex("centeraddress");
		int centeraddress_chineseI = cursor.getColumnIndex("centeraddress_chinese");
		int centercontactI = cursor.getColumnIndex("centercontact");
		int centerfaxI = cursor.getColumnIndex("centerfax");
		int centeremailI = cursor.getColumnIndex("centeremail");
		int centerwebsiteI = cursor.getColumnIndex("centerwebsite");
		int centerothersI = cursor.getColumnIndex("centerothers");
		int launchimage_landscapeI = cursor.getColumnIndex("launchimage_landscape");
		int launchimage_portrait_5I = cursor.getColumnIndex("launchimage_portrait_5");
		int launchimage_portrait_4I = cursor.getColumnIndex("launchimage_portrait_4");
		int shopfrontimageI = cursor.getColumnIndex("shopfrontimage");
		int mapimageI = cursor.getColumnIndex("mapimage");
		int chequepayableI = cursor.getColumnIndex("chequepayable");
		int centerdbI = cursor.getColumnIndex("centerdb");
		int centerhour_line1leftI = cursor.getColumnIndex("centerhour_line1left");
		int centerhour_line1rightI = cursor.getColumnIndex("centerhour_line1right");
		int centerhour_line2leftI = cursor.getColumnIndex("centerhour_line2left");
		int centerhour_line2rightI = cursor.getColumnIndex("centerhour_line2right");
		int centerhour_line3leftI = cursor.getColumnIndex("centerhour_line3left");
		int centerhour_line3rightI = cursor.getColumnIndex("centerhour_line3right");
		int centerhour_line4leftI = cursor.getColumnIndex("centerhour_line4left");
		int centerhour_line4rightI = cursor.getColumnIndex("centerhour_line4right");
		int centerhour_line5leftI = cursor.getColumnIndex("centerhour_line5left");
		int centerhour_line5rightI = cursor.getColumnIndex("centerhour_line5right");
		int centerhour_line1left_chineseI = cursor.getColumnIndex("centerhour_line1left_chinese");
		int centerhour_line1right_chineseI = cursor.getColumnIndex("centerhour_line1right_chinese");
		int centerhour_line2left_chineseI = cursor.getColumnIndex("centerhour_line2left_chinese");
		int centerhour_line2right_chineseI = cursor.getColumnIndex("centerhour_line2right_chinese");
		int centerhour_line3left_chineseI = cursor.getColumnIndex("centerhour_line3left_chinese");
		int centerhour_line3right_chineseI = cursor.getColumnIndex("centerhour_line3right_chinese");
		int centerhour_line4left_chineseI = cursor.getColumnIndex("centerhour_line4left_chinese");
		int centerhour_line4right_chineseI = cursor.getColumnIndex("centerhour_line4right_chinese");
		int centerhour_line5left_chineseI = cursor.getColumnIndex("centerhour_line5left_chinese");
		int centerhour_line5right_chineseI = cursor.getColumnIndex("centerhour_line5right_chinese");
		int smsaccountI = cursor.getColumnIndex("smsaccount");
		int enrollmentfeeI = cursor.getColumnIndex("enrollmentfee");
		int latefee_enableI = cursor.getColumnIndex("latefee_enable");
		int latefeeI = cursor.getColumnIndex("latefee");
		int latefeegraceperiodI = cursor.getColumnIndex("latefeegraceperiod");
		int validI = cursor.getColumnIndex("valid");
		int defaultattendancestatusI = cursor.getColumnIndex("defaultattendancestatus");
		int enableattendanceextendI = cursor.getColumnIndex("enableattendanceextend");
		int enablescantotakeattendanceI = cursor.getColumnIndex("enablescantotakeattendance");
		int scantypeI = cursor.getColumnIndex("scantype");
		int enableautorenewI = cursor.getColumnIndex("enableautorenew");
		int enableistafftakingattendanceI = cursor.getColumnIndex("enableistafftakingattendance");
		int iparentcanuserupdatepersonalinformationI = cursor.getColumnIndex("iparentcanuserupdatepersonalinformation");
		int iparentshowenrollmenttuitionfeeI = cursor.getColumnIndex("iparentshowenrollmenttuitionfee");
		int iparentleavemodeI = cursor.getColumnIndex("iparentleavemode");
		int mindaytoapplyleaveI = cursor.getColumnIndex("mindaytoapplyleave");
		int maxdayformakeupI = cursor.getColumnIndex("maxdayformakeup");
		int noofdayafteroriginalclassformakeupI = cursor.getColumnIndex("noofdayafteroriginalclassformakeup");
		int iparentshowclassroomI = cursor.getColumnIndex("iparentshowclassroom");
		int iparentshowclassscheduleI = cursor.getColumnIndex("iparentshowclassschedule");
		int iparentshowmessagesI = cursor.getColumnIndex("iparentshowmessages");
		int iparentshowphotocornerI = cursor.getColumnIndex("iparentshowphotocorner");
		int iparentshowenrollmentrecordsI = cursor.getColumnIndex("iparentshowenrollmentrecords");
		int iparentshowsalesrecordsI = cursor.getColumnIndex("iparentshowsalesrecords");
		int enableparentsendmessageI = cursor.getColumnIndex("enableparentsendmessage");
		int noofpastdayincludediniparentclassscheduleI = cursor.getColumnIndex("noofpastdayincludediniparentclassschedule");
		int enableparentinapppay_androidI = cursor.getColumnIndex("enableparentinapppay_android");
		int parentpaymethods_androidI = cursor.getColumnIndex("parentpaymethods_android");

		int enablevideomessageI = cursor.getColumnIndex("enablevideomessage");
		int enableparentsendvideomessageI = cursor.getColumnIndex("enableparentsendvideomessage");
		int enablevoicemessageI = cursor.getColumnIndex("enablevoicemessage");
		int enableparentsendvoicemessageI = cursor.getColumnIndex("enableparentsendvoicemessage");

		int alipayhktransactionlimitI = cursor.getColumnIndex("alipayhktransactionlimit");
		int fpstransactionlimitI = cursor.getColumnIndex("fpstransactionlimit");
		int secondaryinstructorI = cursor.getColumnIndex("secondaryinstructor");
		int ecouponI = cursor.getColumnIndex("ecoupon");
		int enablemembershippointI = cursor.getColumnIndex("enablemembershippoint");
		int iparentshowuserdefinedschedulenameI = cursor.getColumnIndex("iparentshowuserdefinedschedulename");
		int iparentshowclassendtimeI = cursor.getColumnIndex("iparentshowclassendtime");
		int maplatI = cursor.getColumnIndex("maplat");
		int maplongI = cursor.getColumnIndex("maplong");

		// A fresh cursor sits before the first row, so moveToNext is called before reading;
		// looping exactly count times keeps every read on a real row.
		for (int i = 0; i < count; i++) {
			cursor.moveToNext();
			CenterRecord recordObj = new CenterRecord();
			// centerkey and entitykey are read as ints even though saveCenters binds them as text;
			// getInt turns stored text such as "12" into 12.
			recordObj.setCenterkey(cursor.getInt(centerkeyI));
			recordObj.setEntitykey(cursor.getInt(entitykeyI));
			recordObj.setCentername(cursor.getString(centernameI));
			recordObj.setCentershortname_english(cursor.getString(centershortname_englishI));
			recordObj.setCentershortname_chinese(cursor.getString(centershortname_chineseI));
			recordObj.setClassstarttime(cursor.getString(classstarttimeI));
			recordObj.setClassendtime(cursor.getString(classendtimeI));
			recordObj.setClasstimeinterval(cursor.getString(classtimeintervalI));
			recordObj.setCenteraddress(cursor.getString(centeraddressI));
			recordObj.setCenteraddress_chinese(cursor.getString(centeraddress_chineseI));
			recordObj.setCentercontact(cursor.getString(centercontactI));
			recordObj.setCenterfax(cursor.getString(centerfaxI));
			recordObj.setCenteremail(cursor.getString(centeremailI));
			recordObj.setCenterwebsite(cursor.getString(centerwebsiteI));
			recordObj.setCenterothers(cursor.getString(centerothersI));
			recordObj.setLaunchimage_landscape(cursor.getString(launchimage_landscapeI));
			recordObj.setLaunchimage_portrait_5(cursor.getString(launchimage_portrait_5I));
			recordObj.setLaunchimage_portrait_4(cursor.getString(launchimage_portrait_4I));
			recordObj.setShopfrontimage(cursor.getString(shopfrontimageI));
			recordObj.setMapimage(cursor.getString(mapimageI));
			recordObj.setChequepayable(cursor.getString(chequepayableI));
			recordObj.setCenterdb(cursor.getString(centerdbI));
			recordObj.setCenterhour_line1left(cursor.getString(centerhour_line1leftI));
			recordObj.setCenterhour_line1right(cursor.getString(centerhour_line1rightI));
			recordObj.setCenterhour_line2left(cursor.getString(centerhour_line2leftI));
			recordObj.setCenterhour_line2right(cursor.getString(centerhour_line2rightI));
			recordObj.setCenterhour_line3left(cursor.getString(centerhour_line3leftI));
			recordObj.setCenterhour_line3right(cursor.getString(centerhour_line3rightI));
			recordObj.setCenterhour_line4left(cursor.getString(centerhour_line4leftI));
			recordObj.setCenterhour_line4right(cursor.getString(centerhour_line4rightI));
			recordObj.setCenterhour_line5left(cursor.getString(centerhour_line5leftI));
			recordObj.setCenterhour_line5right(cursor.getString(centerhour_line5rightI));
			recordObj.setCenterhour_line1left_chinese(cursor.getString(centerhour_line1left_chineseI));
			recordObj.setCenterhour_line1right_chinese(cursor.getString(centerhour_line1right_chineseI));
			recordObj.setCenterhour_line2left_chinese(cursor.getString(centerhour_line2left_chineseI));
			recordObj.setCenterhour_line2right_chinese(cursor.getString(centerhour_line2right_chineseI));
			recordObj.setCenterhour_line3left_chinese(cursor.getString(centerhour_line3left_chineseI));
			recordObj.setCenterhour_line3right_chinese(cursor.getString(centerhour_line3right_chineseI));
			recordObj.setCenterhour_line4left_chinese(cursor.getString(centerhour_line4left_chineseI));
			recordObj.setCenterhour_line4right_chinese(cursor.getString(centerhour_line4right_chineseI));
			recordObj.setCenterhour_line5left_chinese(cursor.getString(centerhour_line5left_chineseI));
			recordObj.setCenterhour_line5right_chinese(cursor.getString(centerhour_line5right_chineseI));
			recordObj.setSmsaccount(cursor.getString(smsaccountI));
			recordObj.setEnrollmentfee(cursor.getString(enrollmentfeeI));
			recordObj.setLatefee_enable(cursor.getString(latefee_enableI));
			recordObj.setLatefee(cursor.getString(latefeeI));
			recordObj.setLatefeegraceperiod(cursor.getString(latefeegraceperiodI));
			recordObj.setValid(cursor.getString(validI));
			// These three values are written straight to the record's fields rather than through
			// setters; saveCenters reads the same fields at positions 49 to 51.
			recordObj.defaultattendancestatus = cursor.getString(defaultattendancestatusI);
			// Flag columns hold integers that DatabaseUtils.toBoolean turns into the record's
			// booleans; saveCenters writes them back through DatabaseUtils.toInt, so the two
			// conversions must stay paired.
			recordObj.enableattendanceextend = DatabaseUtils.toBoolean(cursor.getInt(enableattendanceextendI));
			recordObj.enableistafftakingattendance = DatabaseUtils.toBoolean(cursor.getInt(enableistafftakingattendanceI));
			recordObj.setEnablescantotakeattendance(DatabaseUtils.toBoolean(cursor.getInt(enablescantotakeattendanceI)));
			recordObj.setScantype(cursor.getString(scantypeI));
			recordObj.setEnableautorenew(DatabaseUtils.toBoolean(cursor.getInt(enableautorenewI)));
			// The column name has canuser where the setter has usercan; a rename must update this
			// column string, this setter and the getter used at position 55 together.
			recordObj.setIparentusercanupdatepersonalinformation(DatabaseUtils.toBoolean(cursor.getInt(iparentcanuserupdatepersonalinformationI)));
			recordObj.setIparentshowenrollmenttuitionfee(DatabaseUtils.toBoolean(cursor.getInt(iparentshowenrollmenttuitionfeeI)));

			recordObj.setIparentleavemode(cursor.getString(iparentleavemodeI));
			recordObj.setMindaytoapplyleave(cursor.getInt(mindaytoapplyleaveI));
			recordObj.setMaxdayformakeup(cursor.getInt(maxdayformakeupI));
			// This column is read as text and converted by MathUtils.valueOf; position 60 in
			// saveCenters converts back with MathUtils.toString.
			recordObj.setNoofdayafteroriginalclassformakeup(MathUtils.valueOf(cursor.getString(noofdayafteroriginalclassformakeupI)));

			recordObj.setIparentshowclassroom(DatabaseUtils.toBoolean(cursor.getInt(iparentshowclassroomI)));
			recordObj.setShowClassSchedule(DatabaseUtils.toBoolean(cursor.getInt(iparentshowclassscheduleI)));
			recordObj.setShowMessages(DatabaseUtils.toBoolean(cursor.getInt(iparentshowmessagesI)));
			recordObj.setShowPhotoCorner(DatabaseUtils.toBoolean(cursor.getInt(iparentshowphotocornerI)));
			recordObj.setShowEnrollmentRecords(DatabaseUtils.toBoolean(cursor.getInt(iparentshowenrollmentrecordsI)));
			recordObj.setShowSalesRecords(DatabaseUtils.toBoolean(cursor.getInt(iparentshowsalesrecordsI)));

			recordObj.setNoOfPastDayIncludedInIparentClassSchedule(cursor.getInt(noofpastdayincludediniparentclassscheduleI));

			recordObj.setEnableParentSendMessage(DatabaseUtils.toBoolean(cursor.getInt(enableparentsendmessageI)));
			recordObj.setEnableParentInAppPayAndroid(DatabaseUtils.toBoolean(cursor.getInt(enableparentinapppay_androidI)));
			// A null column comes back as null here, while saveCenters writes an empty string in
			// place of a null value.
			recordObj.setParentPayMethods(cursor.getString(parentpaymethods_androidI));

			recordObj.setEnableVideoMessage(DatabaseUtils.toBoolean(cursor.getInt(enablevideomessageI)));
			recordObj.setEnableParentSendVideoMessage(DatabaseUtils.toBoolean(cursor.getInt(enableparentsendvideomessageI)));
			recordObj.setEnableVoiceMessage(DatabaseUtils.toBoolean(cursor.getInt(enablevoicemessageI)));
			recordObj.setEnableParentSendVoiceMessage(DatabaseUtils.toBoolean(cursor.getInt(enableparentsendvoicemessageI)));

			// The two limits are read as floats and written back with bindDouble at positions 75
			// and 76.
			recordObj.setAlipayhkTransactionLimit(cursor.getFloat(alipayhktransactionlimitI));
			recordObj.setFpsTransactionLimit(cursor.getFloat(fpstransactionlimitI));
			recordObj.setSupportSecondaryInstructor(DatabaseUtils.toBoolean(cursor.getInt(secondaryinstructorI)));
			recordObj.setSupportECoupon(DatabaseUtils.toBoolean(cursor.getInt(ecouponI)));
			recordObj.setEnableMembershipPoint(DatabaseUtils.toBoolean(cursor.getInt(enablemembershippointI)));

			recordObj.setiParentShowUserDefinedScheduleName(DatabaseUtils.toBoolean(cursor.getInt(iparentshowuserdefinedschedulenameI)));
			recordObj.setiParentShowClassEndTime(DatabaseUtils.toBoolean(cursor.getInt(iparentshowclassendtimeI)));

			// Coordinates are read with getDouble although saveCenters stores them as
			// Double.toString text; for example "22.28" is read back as 22.28.
			recordObj.setLatitude(cursor.getDouble(maplatI));
			recordObj.setLongitude(cursor.getDouble(maplongI));
			list.add(recordObj);
		}
		// Closing releases the cursor; the returned list holds only values already read out of it.
		cursor.close();

		return list;
	}

	@Override
	public boolean saveCenters(CenterRecord[] records) {
		// Delete and inserts share one transaction, so a failed insert also rolls back the
		// deletion and leaves the table as it was.
		database.beginTransaction();
		// The method's result; it stays false unless every record was inserted and the transaction
		// was marked successful.
		boolean on = false;

		try {
			int length = records.length;
			// Builds one OR clause with a placeholder per record; keys 5 and 9 give "centerkey=?
			// OR centerkey=?" with args {"5", "9"}, so existing rows for those keys are removed
			// before reinsertion while other centers stay.
			StringBuilder sbWhere = new StringBuilder();
			String[] args = new String[length];

			for (int i = 0; i < length; i++) {
				if (i > 0) sbWhere.append(" OR ");

				sbWhere.append("centerkey").append("=?");
				args[i] = records[i].getCenterkey() + "";
			}
			// Skipped for an empty array so an empty clause never reaches delete, where no WHERE
			// clause would clear the whole table; with no records the method commits an empty
			// transaction and returns true.
			if (length > 0) database.delete("center", sbWhere.toString(), args);

			// VALUES without a column list binds by the table's column order, so the placeholders
			// and the indexes below must follow that order exactly; a new column needs a
			// placeholder here, a bind below and a read in getCenters.
			SQLiteStatement stmt =
					database.compileStatement("INSERT INTO center VALUES(" +
							"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?, ?, ?, ?, ?,?, ?, ?, ?, ?,?, ?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?)");

			// The compiled statement is reused for each record; all 83 indexes are rebound on each
			// pass, so no value carries over from the previous record.
			for (CenterRecord record : records) {
				// Integer keys are bound as text, for example 12 becomes "12".
				stmt.bindString(1, record.getCenterkey() + "");
				stmt.bindString(2, record.getEntitykey() + "");
				stmt.bindString(3, record.getCentername());
				stmt.bindString(4, record.getCentershortname_english());
				stmt.bindString(5, record.getCentershortname_chinese());
				stmt.bindString(6, record.getClassstarttime());
				stmt.bindString(7, record.getClassendtime());
				stmt.bindString(8, record.getClasstimeinterval());
				stmt.bindString(9, record.getCenteraddress());
				stmt.bindString(10, record.getCenteraddress_chinese());
				stmt.bindString(11, record.getCentercontact());
				stmt.bindString(12, record.getCenterfax());
				stmt.bindString(13, record.getCenteremail());
				stmt.bindString(14, record.getCenterwebsite());
				stmt.bindString(15, record.getCenterothers());
				stmt.bindString(16, record.getLaunchimage_landscape());
				stmt.bindString(17, record.getLaunchimage_portrait_5());
				stmt.bindString(18, record.getLaunchimage_portrait_4());
				stmt.bindString(19, record.getShopfrontimage());
				stmt.bindString(20, record.getMapimage());
				stmt.bindString(21, record.getChequepayable());
				stmt.bindString(22, record.getCenterdb());
				stmt.bindString(23, record.getCenterhour_line1left());
				stmt.bindString(24, record.getCenterhour_line1right());
				stmt.bindString(25, record.getCenterhour_line2left());
				stmt.bindString(26, record.getCenterhour_line2right());
				stmt.bindString(27, record.getCenterhour_line3left());
				stmt.bindString(28, record.getCenterhour_line3right());
				stmt.bindString(29, record.getCenterhour_line4left());
				stmt.bindString(30, record.getCenterhour_line4right());
				stmt.bindString(31, record.getCenterhour_line5left());
				stmt.bindString(32, record.getCenterhour_line5right());
				stmt.bindString(33, record.getCenterhour_line1left_chinese());
				stmt.bindString(34, record.getCenterhour_line1right_chinese());
				stmt.bindString(35, record.getCenterhour_line2left_chinese());
				stmt.bindString(36, record.getCenterhour_line2right_chinese());
				stmt.bindString(37, record.getCenterhour_line3left_chinese());
				stmt.bindString(38, record.getCenterhour_line3right_chinese());
				stmt.bindString(39, record.getCenterhour_line4left_chinese());
				stmt.bindString(40, record.getCenterhour_line4right_chinese());
				stmt.bindString(41, record.getCenterhour_line5left_chinese());
				stmt.bindString(42, record.getCenterhour_line5right_chinese());
				stmt.bindString(43, record.getSmsaccount());
				stmt.bindString(44, record.getEnrollmentfee());
				stmt.bindString(45, record.getLatefee_enable());
				stmt.bindString(46, record.getLatefee());
				stmt.bindString(47, record.getLatefeegraceperiod());
				stmt.bindString(48, record.getValid());
				stmt.bindString(49, record.defaultattendancestatus);
				// DatabaseUtils.toInt's result is bound as a string into each flag column, the
				// reverse of toBoolean in getCenters.
				stmt.bindString(50, DatabaseUtils.toInt(record.enableattendanceextend));
				stmt.bindString(51, DatabaseUtils.toInt(record.enableistafftakingattendance));
				stmt.bindString(52, DatabaseUtils.toInt(record.isEnablescantotakeattendance()));
				stmt.bindString(53, record.getScantype());
				stmt.bindString(54, DatabaseUtils.toInt(record.isEnableautorenew()));
				stmt.bindString(55, DatabaseUtils.toInt(record.isIparentusercanupdatepersonalinformation()));
				stmt.bindString(56, DatabaseUtils.toInt(record.isIparentshowenrollmenttuitionfee()));
				stmt.bindString(57, record.getIparentleavemode());
				// Day counts are bound as longs, matching getInt on the read side.
				stmt.bindLong(58, record.getMindaytoapplyleave());
				stmt.bindLong(59, record.getMaxdayformakeup());
				stmt.bindString(60, MathUtils.toString(record.getNoofdayafteroriginalclassformakeup()));

				stmt.bindString(61, DatabaseUtils.toInt(record.isIparentshowclassroom()));
				stmt.bindString(62, DatabaseUtils.toInt(record.isShowClassSchedule()));
				stmt.bindString(63, DatabaseUtils.toInt(record.isShowMessages()));
				stmt.bindString(64, DatabaseUtils.toInt(record.isShowPhotoCorner()));
				stmt.bindString(65, DatabaseUtils.toInt(record.isShowEnrollmentRecords()));
				stmt.bindString(66, DatabaseUtils.toInt(record.isShowSalesRecords()));

				stmt.bindString(67, DatabaseUtils.toInt(record.isEnableParentSendMessage()));

				stmt.bindString(68, DatabaseUtils.toInt(record.isEnableParentInAppPayAndroid()));
				// bindString rejects null, so a missing pay-methods value is stored as an empty
				// string instead.
				stmt.bindString(69, Optional.ofNullable(record.getParentPayMethods()).orElse(""));

				stmt.bindLong(70, record.getNoOfPastDayIncludedInIparentClassSchedule());

				stmt.bindString(71, DatabaseUtils.toInt(record.isEnableVideoMessage()));
				stmt.bindString(72, DatabaseUtils.toInt(record.isEnableParentSendVideoMessage()));
				stmt.bindString(73, DatabaseUtils.toInt(record.isEnableVoiceMessage()));
				stmt.bindString(74, DatabaseUtils.toInt(record.isEnableParentSendVoiceMessage()));

				stmt.bindDouble(75, record.getAlipayhkTransactionLimit());
				stmt.bindDouble(76, record.getFpsTransactionLimit());
				stmt.bindString(77, DatabaseUtils.toInt(record.isSupportSecondaryInstructor()));
				stmt.bindString(78, DatabaseUtils.toInt(record.isSupportECoupon()));
				stmt.bindString(79, DatabaseUtils.toInt(record.isEnableMembershipPoint()));

				stmt.bindString(80, DatabaseUtils.toInt(record.isiParentShowUserDefinedScheduleName()));
				stmt.bindString(81, DatabaseUtils.toInt(record.isiParentShowClassEndTime()));
				// Coordinates go in as decimal text, for example 22.28 becomes "22.28".
				stmt.bindString(82, Double.toString(record.getLatitude()));
				stmt.bindString(83, Double.toString(record.getLongitude()));

				// executeInsert returns the new row id or -1 on failure; the throw jumps past
				// setTransactionSuccessful, so the whole batch, including the earlier delete, is
				// rolled back and the method returns false.
				long l = stmt.executeInsert();
				if (l == -1) throw new IOException("Failed to insert.");
			}
			stmt.close();

			// Marks the transaction for commit; reached only after every insert succeeded.
			database.setTransactionSuccessful();
			on = true;
		}
		catch (IOException e) {
		}
		// Runs on every path out of the try block. It commits only when
		// setTransactionSuccessful was reached.
		finally {
			database.endTransaction();
		}

		// True only when the commit path ran; an IOException from a failed insert leaves it false.
		return on;
	}

	@Override
	public boolean dropAllCenterRecords() {
		// All three deletes run in one transaction so the tables are emptied together.
		database.beginTransaction();
		boolean b = false;

		// The where clause "1" matches every row and makes delete report how many rows it removed;
		// the three counts are summed, for example 2 + 1 + 0 = 3.
		int i = database.delete("center", "1", null) +
				database.delete("selected_center", "1", null) +
				database.delete("subjectlevel", "1", null);

		// Commits only when something was removed; if all three tables were already empty the
		// transaction ends without commit and the method returns false, which leaves the tables
		// unchanged anyway.
		if (i > 0) {
			database.setTransactionSuccessful();
			b = true;
		}
		database.endTransaction();
		return b;
	}

	@Override
	public void setSelectedCenter(List<CenterRecord> list) {
		// Clears every earlier selection first, so the list replaces the previous set rather than
		// adding to it; this delete and the inserts run outside any transaction begun here.
		database.delete("selected_center", null, null);

		// One ContentValues is reused and its single centerkey entry is replaced on each pass, so
		// keys 3 then 7 insert rows 3 and 7.
		ContentValues values = new ContentValues();
		for (int i = 0; i < list.size(); i++) {
			CenterRecord centerRecord = list.get(i);

			// Null entries are skipped and logged with their index, so a list [A, null, B] inserts
			// two rows and logs index 1.
			if (centerRecord != null) {
				values.remove("centerkey");
				values.put("centerkey",
						centerRecord.getCenterkey());
				database.insert("selected_center", null,
						values);
			}
			else {
				LOGGER.debug("CenterRecord is null in index {}", i);
			}
		}
	}

	@Override
	public int[] getSelectedCenterKeys() {
		String[] columns = new String[] { "centerkey" };

		// Only centerkey is fetched and no ordering is given, so keys come back in SQLite's
		// natural order.
		Cursor cursor =
				database.query("selected_center", columns, null, null, null, null, null);
		// moveToFirst fails on an empty result, which returns a zero-length array rather than
		// null.
		if (!cursor.moveToFirst()) {
			cursor.close();
			return new int[0];
		}

		int rowCount = cursor.getCount();
		int[] centerKeys = new int[rowCount];

		// The cursor is already on row 0, so each pass reads first and moves after; the last
		// moveToNext steps past the end and is not read.
		for (int i = 0; i < rowCount; i++) {
			centerKeys[i] =
					cursor.getInt(cursor.getColumnIndex("centerkey"));
			cursor.moveToNext();
		}
		cursor.close();

		return centerKeys;
	}

	@Override
	public void removeCenters(String[] centerKeys) {
		// Builds the same OR clause as saveCenters with one placeholder per key, passing the keys
		// as given; {"4", "8"} gives "centerkey=? OR centerkey=?".
		int length = centerKeys.length;
		StringBuilder sbWhere = new StringBuilder();
		String[] args = new String[length];

		for (int i = 0; i < length; i++) {
			if (i > 0) sbWhere.append(" OR ");
			sbWhere.append("centerkey=?");
			args[i] = centerKeys[i];
		}
		// Guarded so an empty array never sends an empty clause to delete, which would clear the
		// table; only center is touched, so matching rows in selected_center remain.
		if (length > 0) database.delete("center", sbWhere.toString(), args);
	}
}
