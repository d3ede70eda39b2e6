/*
 * Checks ScheduleObject on its own, without a scheduler: its status code as meetings are added,
 * how meetings are merged, what clone copies and what it shares, and reading a record from a file
 * string. Each test starts from a fresh three-contact-hour CS 101 section for Smith.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

public class ScheduleObjectTest {

	/**
	 * The flag decides whether scheduled class time must match the course's contact hours, and it
	 * changes the status codes asserted below.
	 */
	private static ScheduleObject section(boolean forceContactHours) {
		Course course = new Course("CS", "101", "Intro", 3, 3, false, false, forceContactHours, true, false);
		return new ScheduleObject(new Professor("Smith", "Ann", "", "", "1", "ASM", "ENG", "210", ""), course);
	}

	@Test
	void statusFollowsScheduledAgainstContactMinutes() {
		Room room = new Room("ENG", "101", 30, false);
		ScheduleObject forced = section(true);
		assertEquals(0, forced.determineClassStatus());
		forced.addRoomTime(room, new TimeSlot("MW", 9, 0, 9, 50));
		assertEquals(1, forced.determineClassStatus());
		// From the asserted values, MW 9:00 to 9:50 is 100 minutes, which leaves 50 of the 150
		// needed for three 50-minute contact hours.
		assertEquals(50, forced.getUnscheduledMinutes());
		forced.addRoomTime(room, new TimeSlot("F", 9, 0, 9, 50));
		// Adding F brings the total to 150 minutes, which is exactly 3.0 contact hours. A fourth
		// meeting goes past that and gives status 4.
		assertEquals(3, forced.determineClassStatus());
		assertEquals(3.0, forced.getScheduledContactHours());
		forced.addRoomTime(room, new TimeSlot("R", 9, 0, 9, 50));
		assertEquals(4, forced.determineClassStatus());

		ScheduleObject free = section(false);
		free.addRoomTime(room, new TimeSlot("M", 9, 0, 9, 50));
		assertEquals(2, free.determineClassStatus());
	}

	@Test
	void combineMergesOnlySameRoomAndSameTimes() {
		Room a = new Room("ENG", "101", 30, false), b = new Room("ENG", "102", 30, false);
		ScheduleObject so = section(true);
		so.addRoomTime(a, new TimeSlot("F", 9, 0, 9, 50));
		so.addRoomTime(b, new TimeSlot("W", 9, 0, 9, 50));
		so.addRoomTime(a, new TimeSlot("M", 9, 0, 9, 50));
		so.addRoomTime(a, new TimeSlot("T", 9, 0, 10, 15));
		// F and M are both in room a at 9:00 to 9:50, so they merge into "MF" in the F entry's
		// place. W is in another room, and T ends at 10:15, so both stay apart.
		so.CombineTimeslots();
		assertEquals(3, so.times.size());
		assertEquals("MF", so.times.get(0).days);
		assertSame(a, so.rooms.get(0));
		assertEquals("W", so.times.get(1).days);
		assertSame(b, so.rooms.get(1));
		assertEquals("T", so.times.get(2).days);
	}

	@Test
	void cloneCopiesMeetingsButSharesProfessorCourseAndRooms() {
		ScheduleObject so = section(true);
		Room room = new Room("ENG", "101", 30, false);
		so.addRoomTime(room, new TimeSlot("MW", 9, 0, 9, 50));
		so.sectionNumber = 7;
		so.subtitle = "Graphs";
		so.setLinkNumber(3);
		ScheduleObject copy = so.clone();
		// Clearing the copy's meetings leaves the original's list whole, so the list itself is
		// copied.
		copy.removeRoomaAndTimes();
		assertEquals(1, so.times.size());
		ScheduleObject again = so.clone();
		// Changing the copy's slot leaves the original alone, because each TimeSlot is copied
		// while the professor, course and rooms are shared.
		again.times.get(0).days = "F";
		assertEquals("MW", so.times.get(0).days);
		assertSame(so.prof, again.prof);
		assertSame(so.course, again.course);
		assertSame(room, again.rooms.get(0));
		assertNotSame(so.times.get(0), again.times.get(0));
		assertEquals("CS 101-07", again.toShortStringCourseSection());
		assertEquals(3, again.getLinkNumber());
		assertEquals("Graphs", again.getSubtitle());
	}

	@Test
	void oldFilesReadTheCourseWithoutWorkloadHours() {
		// The course part of this record holds one number, 4, which must be read as the workload
		// hours. In the section part, the link value -1 reads as not linked.
		String record = "  ~~~   ~~ Smith ~ Ann ~  ~  ~ 1 ~ ASM ~ ENG ~ 210 ~  ~~  "
				+ "  ~~ CS ~ 101 ~ Intro ~ 4 ~ true ~ false ~ true ~ true ~ false ~~  "
				+ "  ~~ 2 ~  ~ true ~ -1 ~ false ~~  "
				+ "  ~~ ENG ~ 101 ~ 30 ~ false ~ false ~~    ~~ MWF ~ 9 ~ 0 ~ 9 ~ 50 ~~    ~~~ ";
		ScheduleObject so = ScheduleObject.fromFileString(record, 0);
		assertEquals(4, so.course.workloadHours);
		assertEquals(true, so.course.isLab);
		assertEquals(true, so.course.forceContactHourClassTime);
		assertEquals(2, so.sectionNumber);
		assertEquals(true, so.tentative);
		assertEquals(false, so.isLinked());
		assertEquals("MWF", so.times.get(0).days);
		assertEquals("ENG 101", so.rooms.get(0).toDisplayString());
	}
}
