/*
 * Plain holder for one makeup timeslot, with a getter and a setter for each field and no checks.
 * The field names match the JSON keys, so Gson fills them without annotations.
 */
package hk.com.solderia.backend.classschedule.makeup.data;

/**
 * One class with free makeup places on an available date: time, instructors, classroom and the
 * user-defined schedule name.
 */
public class AvailableMakeupTimeslot {

	/**
	 * Held as text, not as a Date, so it keeps whatever format the server sends and is never
	 * parsed here.
	 */
	private String classtime;

	private String instructor;

	private String sinstructor;

	private String classroom;

	private String schedulename;

	public String getClasstime() {return classtime;}

	public void setClasstime(String classtime) {this.classtime = classtime;}

	public String getInstructor() {return instructor;}

	public void setInstructor(String instructor) {this.instructor = instructor;}

	public String getSinstructor() {return sinstructor;}

	public void setSinstructor(String sinstructor) {this.sinstructor = sinstructor;}

	public String getClassroom() {return classroom;}

	public void setClassroom(String classroom) {this.classroom = classroom;}

	public String getSchedulename() {return schedulename;}

	public void setSchedulename(String schedulename) {this.schedulename = schedulename;}
}
