/*
 * A make-up slot whose builder creates this type and whose text form ignores the display flags.
 */
package hk.com.solderia.backend.classschedule.makeup.data;

import android.text.TextUtils;

public class iStaffTimeSlot extends TimeSlot {
	
	/**
	 * Overriding create makes build return maps of this subclass, so the cast in the base builder
	 * holds.
	 */
	public static class Builder extends TimeSlot.Builder<iStaffTimeSlot> {
		@Override
		protected iStaffTimeSlot create(){
			return new iStaffTimeSlot();
		}
	}
	
	@Override public boolean equals(Object o) {
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		
		TimeSlot timeSlot = (TimeSlot) o;
		
		if(!super.equals(o)) return false;
		
		if(getInstructor() != null ? !getInstructor().equals(timeSlot.getInstructor()) : timeSlot.getInstructor() != null)
			return false;
		if(getSinstructor() != null ? !getSinstructor().equals(timeSlot.getSinstructor()) : timeSlot.getSinstructor() != null)
			return false;
		return getClassroom() != null ? getClassroom().equals(timeSlot.getClassroom()) : timeSlot.getClassroom() == null;
	}
	
	/**
	 * Shows the classroom after a space whenever it is non-empty and not TBD, whatever
	 * isShowClassRoom says. Time 10:00 with classroom R1 gives "10:00 R1", and the schedule name
	 * never appears.
	 */
	@Override public String toString() {
		if(!TextUtils.isEmpty(getClassroom()) && !TextUtils.equals(getClassroom(), "TBD")){
			return String.format("%s %s", getTime(), getClassroom());
		}else{
			return getTime();
		}
	}
}
