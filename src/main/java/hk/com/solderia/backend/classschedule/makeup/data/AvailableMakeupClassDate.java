package hk.com.solderia.backend.classschedule.makeup.data;

import java.util.Date;
import java.util.List;

/**
 * One date with free makeup places, as the server lists it, with the timeslots open on that date.
 */
public class AvailableMakeupClassDate {

	private Date classdate;

	private List<AvailableMakeupTimeslot> timeslots;

	public Date getClassdate() {return classdate;}

	public void setClassdate(Date classdate) {this.classdate = classdate;}

	public List<AvailableMakeupTimeslot> getTimeslots() {return timeslots;}

	public void setTimeslots(List<AvailableMakeupTimeslot> timeslots) {this.timeslots = timeslots;}
}
