/*
 * Holds one student's subject row as the notification reply lists it: names, keys, first, next and
 * last class dates and a renewal reminder date, each behind a plain getter and setter. The copy
 * constructor lets the same row be placed under several sections, each copy carrying its own
 * messageType, since setting the type on one copy leaves the others untouched.
 */
package hk.com.solderia.iparent.data;

import java.util.Date;

/**
 * A student's subject with its class dates, as the notification reply lists it; the notification center sorts each into a section (messageType: firstclass, nextclass, lastclass, pendingrenewal).
 */
public class NotificationRecord {

    private int studentkey;
    private String firstname;
    private String lastname;
    private String subject;
    private String schedulekey;
    private Date firstclass;
    private Date nextclass;
    private Date lastclass;
    private Date renewalreminderdate;
    /**
     * Marked transient, so Java serialization and any serializer that honours the modifier leave
     * it out; it is filled in by whoever sorts the record into a section, not read from the reply.
     */
    private transient String messageType;

    /**
     * Leaves every field at its default, studentkey 0 and the rest null, until the setters fill
     * them.
     */
    public NotificationRecord() {
    }

    /**
     * A copy, so each section keeps the message type it was listed under.
     */
    public NotificationRecord(NotificationRecord record) {
        // Copies field by field; a null record throws NullPointerException on this first read.
        this.studentkey = record.studentkey;
        this.firstname = record.firstname;
        this.lastname = record.lastname;
        this.subject = record.subject;
        this.schedulekey = record.schedulekey;
        // The four Date fields are copied by reference, so the copy and the source share the same
        // Date objects and a change made through setTime on one shows in the other.
        this.firstclass = record.firstclass;
        this.nextclass = record.nextclass;
        this.lastclass = record.lastclass;
        this.renewalreminderdate = record.renewalreminderdate;
        this.messageType = record.messageType;
    }

    public int getStudentkey() {
        return studentkey;
    }

    public void setStudentkey(int studentkey) {
        this.studentkey = studentkey;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSchedulekey() {
        return schedulekey;
    }

    public void setSchedulekey(String schedulekey) {
        this.schedulekey = schedulekey;
    }

    public Date getFirstclass() {
        return firstclass;
    }

    public void setFirstclass(Date firstclass) {
        this.firstclass = firstclass;
    }

    public Date getNextclass() {
        return nextclass;
    }

    public void setNextclass(Date nextclass) {
        this.nextclass = nextclass;
    }

    public Date getLastclass() {
        return lastclass;
    }

    public void setLastclass(Date lastclass) {
        this.lastclass = lastclass;
    }

    public Date getRenewalreminderdate() {
        return renewalreminderdate;
    }

    public void setRenewalreminderdate(Date renewalreminderdate) {
        this.renewalreminderdate = renewalreminderdate;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
