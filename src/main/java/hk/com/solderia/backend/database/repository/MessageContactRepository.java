/*
 * Keeps a local copy of message contacts in the SQLite table message_contct, keyed by center key
 * plus contact string. save replaces the row of each given contact inside a single transaction.
 * list reads the rows back per center and maps their columns onto MessageContact, and clear drops
 * the rows of the given centers. Dates are stored as server date-time text through
 * DateTimeFormatter and enums as their name(), so list can parse back what save writes.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.message.data.MessageContact;
import hk.com.solderia.backend.message.data.MessageContactType;
import hk.com.solderia.backend.message.data.Type;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The message contact list (one row per center and contact) in table "message_contct", so the
 * message center shows the last known list before the server answers.
 */
public class MessageContactRepository {

    /**
     * Injected and shared; the repository never opens or closes it.
     */
    private final SQLiteDatabase database;

    @Inject
    public MessageContactRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Replaces the row of each contact (same center and contact) in one transaction.
     */
    public void save(List<MessageContact> messageContacts) {
        // Deleting and then inserting each contact gives replace semantics without a unique key.
        // If an exception escapes before setTransactionSuccessful, endTransaction rolls back every
        // delete and insert of the batch. An empty list commits an empty transaction. When the
        // list holds the same center and contact twice, the second pass deletes the first insert,
        // so the last one wins.
        database.beginTransaction();
        try {
            for (MessageContact messageContact : messageContacts) {
                String[] whereArgs = {String.valueOf(messageContact.getCenterKey()), messageContact.getMessageContact()};
                database.delete("message_contct", "centerkey=? AND messagecontact=?", whereArgs);

                ContentValues values = new ContentValues();
                values.put("centerkey", messageContact.getCenterKey());
                values.put("messagecontact", messageContact.getMessageContact());
                values.put("attachmenttypes", messageContact.getAttachmentType());
                values.put("messagechinese", messageContact.getMessagechinese());
                values.put("messageenglish", messageContact.getMessageenglish());
                values.put("messagecontacttype", messageContact.getMessageContactType() == null ? null : messageContact.getMessageContactType().name());
                // Null stays NULL, but a Date that DateUtils counts as invalid is stored as the
                // text "TBD". DateTimeFormatter.parse returns null for that text, so list gives
                // such a contact no start time.
                values.put("messagestarttime", messageContact.getMessagestarttime() == null ? null : DateTimeFormatter.format(messageContact.getMessagestarttime()));
                values.put("recipient", messageContact.getRecipient());
                values.put("sender", messageContact.getSender());
                values.put("type", messageContact.getType() == null ? null : messageContact.getType().name());
                values.put("unreadcount", messageContact.getUnreadCount());
                database.insert("message_contct", null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The stored contacts of the given centers, newest message first.
     */
    public <C extends AbstractCenterRecord> List<MessageContact> list(List<C> centers) {
        List<MessageContact> messageContacts = new ArrayList<>();
        for (C center : centers) {
            // One query runs per center, so rows are newest first only within each center, and the
            // centers appear in the order given. The sort is on text; the fixed-width yyyy-MM-dd
            // HH:mm:ss form makes text order match time order, and NULL start times sort last in
            // DESC order.
            Cursor cursor = database.query("message_contct", null, "centerkey=?", new String[]{String.valueOf(center.getCenterkey())},
                    null, null, "messagestarttime DESC");
            while (cursor.moveToNext()) {
                MessageContact messageContact = new MessageContact();
                messageContact.setCenterKey(cursor.getInt(cursor.getColumnIndexOrThrow("centerkey")));
                messageContact.setMessageContact(cursor.getString(cursor.getColumnIndexOrThrow("messagecontact")));
                messageContact.setAttachmentType(cursor.getString(cursor.getColumnIndexOrThrow("attachmenttypes")));
                messageContact.setMessagechinese(cursor.getString(cursor.getColumnIndexOrThrow("messagechinese")));
                messageContact.setMessageenglish(cursor.getString(cursor.getColumnIndexOrThrow("messageenglish")));
                messageContact.setMessageContactType(MessageContactType.of(cursor.getString(cursor.getColumnIndexOrThrow("messagecontacttype"))));
                String startTime = cursor.getString(cursor.getColumnIndexOrThrow("messagestarttime"));
                if (!TextUtils.isEmpty(startTime)) {
                    messageContact.setMessagestarttime(DateTimeFormatter.parse(startTime));
                }
                messageContact.setRecipient(cursor.getString(cursor.getColumnIndexOrThrow("recipient")));
                messageContact.setSender(cursor.getString(cursor.getColumnIndexOrThrow("sender")));
                String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                // The check skips NULL and empty columns, on which Type.valueOf would throw; any
                // other text must be the exact name of a Type constant, as save writes it with
                // name().
                if (!TextUtils.isEmpty(type)) {
                    messageContact.setType(Type.valueOf(type));
                }
                messageContact.setUnreadCount(cursor.getInt(cursor.getColumnIndexOrThrow("unreadcount")));
                messageContacts.add(messageContact);
            }
            cursor.close();
        }
        return messageContacts;
    }

    /**
     * Deletes every stored contact of each listed center, outside any transaction; rows of centers
     * not in the list remain.
     */
    public <C extends AbstractCenterRecord> void clear(List<C> centers) {
        for (C center : centers) {
            database.delete("message_contct", "centerkey=?", new String[]{String.valueOf(center.getCenterkey())});
        }
    }
}
