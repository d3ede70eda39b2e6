import java.awt.Color;
import java.util.ArrayList;

/**
 * One class section: a professor teaching a numbered section of a course, meeting in rooms at
 * times. rooms and times are parallel lists, so meeting i is rooms.get(i) at times.get(i).
 */
public class ScheduleObject implements Cloneable {

	public Professor prof;
	public Course course;
	public ArrayList<Room> rooms = new ArrayList<Room>();
	public ArrayList<TimeSlot> times = new ArrayList<TimeSlot>();
	public int sectionNumber = 1;
	public String subtitle = "";
	public boolean tentative = false;
	// -1 when the section is not linked to another
	public int linknumber = -1;
	public boolean maincourse = false;

	// one contact hour is a 50 minute class meeting
	private static final int MINUTES_PER_CONTACT_HOUR = 50;

	public ScheduleObject(Professor p, Course c) {
		prof = p;
		course = c;
	}

	public boolean isLinked() {
		return linknumber != -1;
	}

	public int getLinkNumber() {
		return linknumber;
	}

	public void setLinkNumber(int n) {
		linknumber = n;
	}

	public boolean isMainCourse() {
		return maincourse;
	}

	public void setMainCourse(boolean b) {
		maincourse = b;
	}

	public boolean isTentative() {
		return tentative;
	}

	public void setTentative(boolean b) {
		tentative = b;
	}

	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * New room and time lists with cloned time slots; the Professor, Course and Room objects are
	 * shared, since callers compare them by identity.
	 */
	@Override
	public ScheduleObject clone() {
		ScheduleObject so = new ScheduleObject(prof, course);
		so.rooms = new ArrayList<Room>(rooms);
		for (int i = 0; i < times.size(); i++) {
			so.times.add(times.get(i).clone());
		}
		so.sectionNumber = sectionNumber;
		so.subtitle = subtitle;
		so.tentative = tentative;
		so.linknumber = linknumber;
		so.maincourse = maincourse;
		return so;
	}

	public void addRoomTime(Room r, TimeSlot t) {
		rooms.add(r);
		times.add(t);
	}

	public void removeRoomaAndTimes() {
		rooms = new ArrayList<Room>();
		times = new ArrayList<TimeSlot>();
	}

	public void ClearRoomsTimes() {
		removeRoomaAndTimes();
	}

	/**
	 * Merges meetings in the same room with the same begin and end times into one slot whose days
	 * are the union of theirs, in MTWRF order.
	 */
	public void CombineTimeslots() {
		for (int i = 0; i < times.size(); i++) {
			for (int j = times.size() - 1; j > i; j--) {
				if (Room.equal(rooms.get(i), rooms.get(j)) && TimeSlot.isTimeEqual(times.get(i), times.get(j))) {
					String days = "";
					for (char day : "MTWRF".toCharArray()) {
						if (times.get(i).days.indexOf(day) >= 0 || times.get(j).days.indexOf(day) >= 0) {
							days += day;
						}
					}
					times.get(i).days = days;
					rooms.remove(j);
					times.remove(j);
				}
			}
		}
	}

	private int getScheduledMinutes() {
		int minutes = 0;
		for (int i = 0; i < times.size(); i++) {
			minutes += times.get(i).totalSlotMinutes();
		}
		return minutes;
	}

	public double getScheduledContactHours() {
		return getScheduledMinutes() / (double) MINUTES_PER_CONTACT_HOUR;
	}

	public int getUnscheduledMinutes() {
		return course.contactHours * MINUTES_PER_CONTACT_HOUR - getScheduledMinutes();
	}

	/**
	 * 0: no meetings. For a course that forces its contact hours to match the class time, 1: fewer
	 * minutes scheduled than its contact hours, 3: exactly as many, 4: more. For any other course
	 * with meetings, 2.
	 */
	public int determineClassStatus() {
		if (times.size() == 0) {
			return 0;
		}
		if (!course.forceContactHourClassTime) {
			return 2;
		}
		int unscheduled = getUnscheduledMinutes();
		if (unscheduled > 0) {
			return 1;
		}
		if (unscheduled == 0) {
			return 3;
		}
		return 4;
	}

	// light versions of the red, yellow, dark green, green and blue status dots, by status
	private static final Color[] STATUS_COLORS = {new Color(1.0f, 0.8f, 0.8f), new Color(1.0f, 1.0f, 0.7f),
		new Color(0.75f, 0.9f, 0.75f), new Color(0.8f, 1.0f, 0.8f), new Color(0.8f, 0.85f, 1.0f)};
	private static final Color[] STATUS_HOVER_COLORS = {new Color(1.0f, 0.6f, 0.6f), new Color(1.0f, 1.0f, 0.4f),
		new Color(0.55f, 0.8f, 0.55f), new Color(0.6f, 1.0f, 0.6f), new Color(0.6f, 0.7f, 1.0f)};

	public Color getClassStatusColor_DisplayPanel() {
		return STATUS_COLORS[determineClassStatus()];
	}

	public Color getClassStatusColor_DisplayPanelHover() {
		return STATUS_HOVER_COLORS[determineClassStatus()];
	}

	public String toShortStringCourse() {
		return course.toShortDisplayString();
	}

	public String toShortStringCourseSection() {
		String section = "" + sectionNumber;
		if (section.length() < 2) section = "0" + section;
		return course.toShortDisplayString() + "-" + section;
	}

	public String toStringCourseSection() {
		return toShortStringCourseSection() + " - " + course.Title;
	}

	/**
	 * The record is opened and closed by "  ~~~ ". Between them stand the professor, the course,
	 * the section fields and then a room and a time for each meeting, each span bracketed by "~~".
	 */
	public String toFileString() {
		String retstr = "  ~~~ ";
		retstr += prof.toFileString();
		retstr += course.toFileString();
		retstr += "  ~~ " + sectionNumber + " ~ " + subtitle + " ~ " + tentative + " ~ " + linknumber + " ~ " + maincourse + " ~~  ";
		for (int i = 0; i < rooms.size(); i++) {
			retstr += rooms.get(i).toFileString();
			retstr += times.get(i).toFileString();
		}
		retstr += "  ~~~ ";
		return retstr;
	}

	/**
	 * fileversion 0 reads the course in the layout without workload hours, 1 in the current one.
	 */
	public static ScheduleObject fromFileString(String filestr, int fileversion) {
		ArrayList<String> spans = new ArrayList<String>();
		int pos = filestr.indexOf("~~~") + 3;
		int end = filestr.indexOf("~~~", pos);
		while (true) {
			int start = filestr.indexOf("~~", pos);
			if (start < 0 || start >= end) {
				break;
			}
			pos = filestr.indexOf("~~", start + 2) + 2;
			spans.add(filestr.substring(start, pos));
		}

		Professor thisprof = Professor.fromFileString(spans.get(0));
		Course thiscourse;
		if (fileversion == 0) {
			thiscourse = Course.fromFileString_1_1_1(spans.get(1));
		} else {
			thiscourse = Course.fromFileString(spans.get(1));
		}
		ScheduleObject so = new ScheduleObject(thisprof, thiscourse);

		String[] fields = spans.get(2).substring(2, spans.get(2).length() - 2).split("~", -1);
		so.sectionNumber = Integer.parseInt(fields[0].trim());
		so.subtitle = fields[1].trim();
		so.tentative = fields[2].trim().equalsIgnoreCase("true");
		so.linknumber = Integer.parseInt(fields[3].trim());
		so.maincourse = fields[4].trim().equalsIgnoreCase("true");

		for (int i = 3; i + 1 < spans.size(); i += 2) {
			so.addRoomTime(Room.fromFileString(spans.get(i)), TimeSlot.fromFileString(spans.get(i + 1)));
		}
		return so;
	}
}
