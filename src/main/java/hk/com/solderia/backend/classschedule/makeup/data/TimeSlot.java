/*
 * Turns a list of available make-up class dates into per-date lists of display slots, and defines
 * how one slot compares and prints. Builder.build walks each date and each of its timeslots,
 * copies the fields into a fresh object from create(), and gives every slot the builder's two
 * display flags. Subclasses narrow the result type by overriding create. equals and hashCode use
 * the six data fields and leave the display flags out, while toString uses those flags to decide
 * which extra parts to append.
 */
package hk.com.solderia.backend.classschedule.makeup.data;

import android.text.TextUtils;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeSlot {
	
	/**
	 * Collects the source dates and two display switches through chained setters.
	 * setAvailableMakeupClassDates must be called before build, because a null list makes the
	 * for-each loop throw NullPointerException.
	 */
	public static class Builder<T extends TimeSlot> {
		private boolean isShowClassRoom;
		private boolean isShowUserDefinedScheduleName;
		
		private List<AvailableMakeupClassDate> availableMakeupClassDates;
		
		public List<AvailableMakeupClassDate> getAvailableMakeupClassDates() {return availableMakeupClassDates;}
		
		public Builder<T> setAvailableMakeupClassDates(final List<AvailableMakeupClassDate> availableMakeupClassDates) {
			this.availableMakeupClassDates = availableMakeupClassDates;
			return this;
		}
		
		public boolean isShowClassRoom() {return isShowClassRoom;}
		
		public Builder<T> setShowClassRoom(boolean showClassRoom) {
			isShowClassRoom = showClassRoom;
			return this;
		}
		
		public boolean isShowUserDefinedScheduleName() {return isShowUserDefinedScheduleName;}
		
		public Builder<T> setShowUserDefinedScheduleName(boolean isShowUserDefinedScheduleName) {
			this.isShowUserDefinedScheduleName = isShowUserDefinedScheduleName;
			return this;
		}
		
		/**
		 * The unchecked cast holds only when T is TimeSlot itself, so a builder whose T is a
		 * subclass overrides this method and each slot really is a T.
		 */
		protected T create(){return (T) new TimeSlot();}
		
		/**
		 * Keys the result by each entry's class date. If two entries share a date, the later put
		 * replaces the earlier list, so only the last entry's slots remain for that date.
		 */
		public Map<Date, List<T>> build(){
			final Map<Date, List<T>> ret = new HashMap<>();
			final List<AvailableMakeupClassDate> availableMakeupClassDates = getAvailableMakeupClassDates();
			
			for(AvailableMakeupClassDate availableMakeupClassDate : availableMakeupClassDates){
				final Date date = availableMakeupClassDate.getClassdate();
				final List<AvailableMakeupTimeslot> availableMakeupTimeslots = availableMakeupClassDate.getTimeslots();
				
				// A date with no timeslots still gets an entry in the result, mapped to an empty
				// list.
				final List<T> timeSlots = new ArrayList<>();
				
				for(AvailableMakeupTimeslot availableMakeupTimeslot : availableMakeupTimeslots){
					final T timeSlot = create();
					timeSlot.setDate(date);
					timeSlot.setTime(availableMakeupTimeslot.getClasstime());
					
					timeSlot.setInstructor(availableMakeupTimeslot.getInstructor());
					timeSlot.setSinstructor(availableMakeupTimeslot.getSinstructor());
					
					timeSlot.setClassroom(availableMakeupTimeslot.getClassroom());
					// The flags come from the builder, so every slot built in one call shares the
					// same display settings.
					timeSlot.setShowClassRoom(isShowClassRoom());
					
					timeSlot.setScheduleName(availableMakeupTimeslot.getSchedulename());
					timeSlot.setShowUserDefinedScheduleName(isShowUserDefinedScheduleName());
					
					timeSlots.add(timeSlot);
				}
				
				ret.put(date, timeSlots);
			}
			
			return ret;
		}
	}
	
	public TimeSlot(){}
	
	private Date date;
	
	public Date getDate() {return date;}
	
	public void setDate(Date date) {this.date = date;}
	
	private String time;
	
	public String getTime() {return time;}
	
	public void setTime(String time) {this.time = time;}
	
	private String instructor;
	
	public String getInstructor() {return instructor;}
	
	public void setInstructor(String instructor) {this.instructor = instructor;}
	
	private String sinstructor;
	
	public String getSinstructor() {return sinstructor;}
	
	public void setSinstructor(String sinstructor) {this.sinstructor = sinstructor;}
	
	private String classroom;
	
	public String getClassroom() {return classroom;}
	
	public void setClassroom(String classroom) {this.classroom = classroom;}
	
	private boolean isShowClassRoom;
	
	public void setShowClassRoom(boolean showClassRoom) {isShowClassRoom = showClassRoom;}
	
	private String scheduleName;
	
	public String getScheduleName() {return scheduleName;}
	
	public void setScheduleName(String scheduleName) {this.scheduleName = scheduleName;}
	
	private boolean isShowUserDefinedScheduleName;
	
	public boolean isShowUserDefinedScheduleName() {return isShowUserDefinedScheduleName;}
	
	public void setShowUserDefinedScheduleName(boolean showUserDefinedScheduleName) {isShowUserDefinedScheduleName = showUserDefinedScheduleName;}
	
	/**
	 * Two slots are equal when date, time, both instructor fields, classroom and schedule name all
	 * match, with null matching null. The display flags are ignored, and comparing getClass keeps
	 * a subclass instance from equaling a plain TimeSlot.
	 */
	@Override public boolean equals(Object o) {
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		
		TimeSlot timeSlot = (TimeSlot) o;
		
		if(!Objects.equals(date, timeSlot.date)) return false;
		if(!Objects.equals(time, timeSlot.time)) return false;
		if(!Objects.equals(instructor, timeSlot.instructor)) return false;
		if(!Objects.equals(sinstructor, timeSlot.sinstructor)) return false;
		return Objects.equals(classroom, timeSlot.classroom) && Objects.equals(scheduleName, timeSlot.scheduleName);
	}
	
	/**
	 * Combines the same six fields as equals with the usual 31 multiplier and counts a null field
	 * as 0, so equal slots hash alike. A slot with every field null hashes to 0.
	 */
	@Override public int hashCode() {
		int result = date != null ? date.hashCode() : 0;
		result = 31 * result + (time != null ? time.hashCode() : 0);
		result = 31 * result + (instructor != null ? instructor.hashCode() : 0);
		result = 31 * result + (sinstructor != null ? sinstructor.hashCode() : 0);
		result = 31 * result + (classroom != null ? classroom.hashCode() : 0);
		result = 31 * result + (scheduleName != null ? scheduleName.hashCode() : 0);
		return result;
	}
	
	/**
	 * Starts from the time and appends " / classroom" and then " / schedule name" when each flag
	 * is on and the value is neither empty nor the literal TBD. For example, time 10:00, classroom
	 * R1 and schedule name A with both flags on print "10:00 / R1 / A", and with classroom TBD
	 * print "10:00 / A". A null time prints as "null" through String.format.
	 */
	@Override public String toString() {
		String str = String.format("%s", time);
		if(isShowClassRoom && !TextUtils.isEmpty(classroom) && !TextUtils.equals(classroom, "TBD")){
			str = String.format("%s / %s", str, classroom);
		}
		
		if(isShowUserDefinedScheduleName && !TextUtils.isEmpty(scheduleName) && !TextUtils.equals(scheduleName, "TBD")){
			str = String.format("%s / %s", str, scheduleName);
		}
		
		return str;
	}
}
