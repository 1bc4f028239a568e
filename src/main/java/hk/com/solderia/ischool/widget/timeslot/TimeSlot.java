/*
 * Represents a span of the day as start and end minute counts from midnight. A slot can be built
 * from hours and minutes, from "H:MM" strings, or by copying another slot. The static create
 * parses a comma-separated list of "start-end" ranges into slots, and toString writes a list back
 * in that form in start-then-end order. distinct sorts a list and folds duplicate, nested and
 * overlapping slots into fresh copies. getArc maps a slot onto a 24-hour dial for drawing.
 */
package hk.com.solderia.ischool.widget.timeslot;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimeSlot {

  /**
   * Both fields are minutes since midnight, and the hour and minute getters derive from them by
   * division and remainder, e.g. 570 gives 9 and 30.
   */
  private int startTime;
  private int endTime;

  public TimeSlot(int startHour, int startMin, int endHour, int endMin) {
    setStartTime(startHour, startMin);
    setEndTime(endHour, endMin);
  }

  public TimeSlot(String startTime, String endTime) {
    this.startTime = getMinute(startTime);
    this.endTime = getMinute(endTime);
  }

  /**
   * Copies through the zero-padded string form, so the new slot shares no state with the source,
   * and later setter calls on either leave the other alone.
   */
  public TimeSlot(TimeSlot timeSlot) {
    this.startTime = getMinute(timeSlot.getStartTimeString());
    this.endTime = getMinute(timeSlot.getEndTimeString());
  }

  /**
   * Accepts one or two digit hours and minutes around a colon after trimming, e.g. "9:05" gives
   * 545; text that fails to match gives -1 rather than throwing.
   */
  private static int getMinute(String time) {
    Pattern pattern = Pattern.compile("([0-2]?[0-9]):([0-5]?[0-9])");
    Matcher matcher = pattern.matcher(time.trim());

    if (matcher.matches()) {
      return Integer.valueOf(matcher.group(1)) * 60 +
          Integer.valueOf(matcher.group(2));
    } else
      return -1;
  }

  /**
   * Null or empty input gives an empty list. Otherwise each comma-separated piece that fully
   * matches "start-end", with at most one space either side of the dash, becomes a slot in input
   * order. Pieces that do not match are dropped silently, e.g. "8:00-9:30, x, 10:00 - 11:00" gives
   * two slots.
   */
  public static List<TimeSlot> create(String arrangedTimes) {
    if (!TextUtils.isEmpty(arrangedTimes)) {
      String[] times = arrangedTimes.split(",");
      List<TimeSlot> timeSlots = new ArrayList<>();

      for (String time : times) {
        Pattern pattern = Pattern.compile("([0-2]?[0-9]:[0-5]?[0-9])\\s?-\\s?([0-2]?[0-9]:[0-5]?[0-9])");
        Matcher matcher = pattern.matcher(time.trim());

        if (matcher.matches()) {
          timeSlots.add(new TimeSlot(matcher.group(1), matcher.group(2)));
        }
      }

      return timeSlots;
    } else {
      return new ArrayList<>();
    }
  }

  /**
   * Sorts by start, then by end, and writes each slot as zero-padded "HH:MM-HH:MM" joined by
   * commas, so create can read the result back.
   */
  public static String toString(List<TimeSlot> timeSlots) {
    return Stream.ofNullable(timeSlots)
        .sorted((ts1, ts2) -> {
          int compareStartTime = Integer.compare(ts1.getStartTime(), ts2.getStartTime());
          if (compareStartTime == 0)
            return Integer.compare(ts1.getEndTime(), ts2.getEndTime());
          else return compareStartTime;
        })
        .map(t -> String.format(Locale.US, "%s-%s",
            t.getStartTimeString(),
            t.getEndTimeString()))
        .collect(Collectors.joining(","));
  }

  /**
   * Slots are visited in start order and every kept entry is a copy, so the setter calls below
   * change only the returned list, never the caller's slots.
   */
  public static List<TimeSlot> distinct(List<TimeSlot> timeSlots) {
    List<TimeSlot> sortedTimeSlots = Stream.ofNullable(timeSlots)
        .sorted((ts1, ts2) -> {
          int compareStartTime = Integer.compare(ts1.getStartTime(), ts2.getStartTime());
          if (compareStartTime == 0)
            return Integer.compare(ts1.getEndTime(), ts2.getEndTime());
          else return compareStartTime;
        })
        .toList();
    List<TimeSlot> mergedTimeSlots = new ArrayList<>();

    for (TimeSlot timeSlot : sortedTimeSlots) {
      // Exact duplicates and slots lying wholly inside a kept slot add nothing and are skipped.
      if (Stream.ofNullable(mergedTimeSlots)
          .anyMatch(ts -> ts.equals(timeSlot))
          || Stream.ofNullable(mergedTimeSlots)
          .anyMatch(ts -> timeSlot.getStartTime() >= ts.getStartTime() &&
              timeSlot.getEndTime() <= ts.getEndTime()))
        continue;

      // A slot that covers a kept slot replaces both of that slot's bounds.
      Optional<TimeSlot> optional = Stream.ofNullable(mergedTimeSlots)
          .filter(ts -> timeSlot.getStartTime() <= ts.getStartTime() &&
              timeSlot.getEndTime() >= ts.getEndTime()).findFirst();
      if (optional.isPresent()) {
        optional.get().setStartTime(timeSlot.getStartHour(), timeSlot.getStartMinute());
        optional.get().setEndTime(timeSlot.getEndHour(), timeSlot.getEndMinute());
      } else {
        // Otherwise a kept slot that starts and ends no earlier than this one has its start pulled
        // back to this slot's start.
        optional = Stream.ofNullable(mergedTimeSlots)
            .filter(ts -> timeSlot.getStartTime() <= ts.getStartTime() &&
                timeSlot.getEndTime() <= ts.getEndTime()).findFirst();
        if (optional.isPresent()) {
          optional.get().setStartTime(timeSlot.getStartHour(), timeSlot.getStartMinute());
        } else {
          // A slot that starts inside a kept slot and ends at or after it extends that slot's end,
          // and touching counts. For example 08:00-10:00, 09:00-11:00 and 12:00-13:00 give
          // 08:00-11:00 and 12:00-13:00, and 08:00-09:00 with 09:00-10:00 gives 08:00-10:00.
          optional = Stream.ofNullable(mergedTimeSlots)
              .filter(ts -> timeSlot.getStartTime() >= ts.getStartTime() &&
                  timeSlot.getStartTime() <= ts.getEndTime() &&
                  timeSlot.getEndTime() >= ts.getEndTime()).findFirst();
          if (optional.isPresent()) {
            optional.get().setEndTime(timeSlot.getEndHour(), timeSlot.getEndMinute());
          } else
            mergedTimeSlots.add(new TimeSlot(timeSlot));
        }
      }
    }

    return mergedTimeSlots;
  }

  public int getStartHour() {
    return startTime / 60;
  }

  public int getStartMinute() {
    return startTime % 60;
  }

  public int getEndHour() {
    return endTime / 60;
  }

  public int getEndMinute() {
    return endTime % 60;
  }

  public void setStartTime(int startHour, int startMin) {
    this.startTime = startHour * 60 + startMin;
  }

  public void setEndTime(int endHour, int endMin) {
    this.endTime = endHour * 60 + endMin;
  }

  /**
   * End minus start, so a slot whose end is before its start gives a negative count.
   */
  public int getTotalMinute() {
    return endTime - startTime;
  }

  public int getStartTime() {
    return startTime;
  }

  public String getStartTimeString() {
    return String.format(Locale.US, "%02d:%02d",
        getStartHour(),
        getStartMinute());
  }

  public int getEndTime() {
    return endTime;
  }

  public String getEndTimeString() {
    return String.format(Locale.US, "%02d:%02d",
        getEndHour(),
        getEndMinute());
  }

  /**
   * Two slots are equal when both minute counts match; hashCode combines the same two fields, so
   * equal slots hash alike.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TimeSlot timeSlot = (TimeSlot) o;

    if (startTime != timeSlot.startTime) return false;
    return endTime == timeSlot.endTime;

  }

  @Override
  public int hashCode() {
    int result = startTime;
    result = 31 * result + endTime;
    return result;
  }

  /**
   * For example, 09:00-10:30 is minute 540 with 90 minutes of length, giving a start of 135
   * degrees and a sweep of 22.5 truncated to 22.
   */
  public Arc getArc() {
    // A full day (1440 minutes) maps onto 360 degrees, truncated to whole degrees
    return new Arc((int) (startTime * 0.25F), (int) ((endTime - startTime) * 0.25F));
  }

  /**
   * Holds a start and sweep in degrees as getArc produces them, stored as given with no range
   * checks.
   */
  public static class Arc {

    private final float startAngle;
    private final float sweepAngle;

    public Arc(float startAngle, float sweepAngle) {
      this.startAngle = startAngle;
      this.sweepAngle = sweepAngle;
    }

    public float getStartAngle() {
      return startAngle;
    }

    public float getSweepAngle() {
      return sweepAngle;
    }

  }

}
