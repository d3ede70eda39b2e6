/*
 * Turns the parent scheduler's schedule into delimited text with one line per section, grouped by
 * course and sorted by course and then by section number. GenerateReport hands off to
 * onGenerateScheduleByCourseString. That method decodes the stored sub-type into a separator, a
 * tentative setting and an instructor name style. It then collects the distinct courses and writes
 * each course's section lines. Last, it puts a header on top whose repeated meeting columns are
 * sized by the widest line. Sections linked to a main section are written on the main section's
 * line, not on their own.
 */
import java.util.ArrayList;

public class ExportReportGenerator {
	/**
	 * Read on every call for its schedule list, its per-course section lists and its room display
	 * strings, so each report shows the schedule as it is at call time.
	 */
	private AcademicScheduler parent;
	/**
	 * With the default 0 the report uses commas, leaves out tentative courses and uses name style
	 * 1.
	 */
	private int CurrentReportSubType = 0;
	private int CurrentReportType = 0;
	public ExportReportGenerator (AcademicScheduler scheduler){
		parent = scheduler;
	}
	public ExportReportGenerator (AcademicScheduler scheduler,int reporttype,int reportsubtype){
		parent = scheduler;
		CurrentReportType = reporttype;
		CurrentReportSubType = reportsubtype;
	}
	/**
	 * Returns the schedule-by-course report whatever the stored report type is.
	 */
	public String GenerateReport(){
		return onGenerateScheduleByCourseString();
	}
	
	/**
	 * Builds the whole body by string concatenation and then puts the header in front. Every data
	 * line ends with a separator just before its newline.
	 */
	public String onGenerateScheduleByCourseString(){
		String ReportString = "";
		int maxrooms = 1;
		boolean includeTentative = false;
		//Sub type: +100 = tab separated, +10 = include tentative courses, remainder = name style
		//1 = short designation, 2 = last name, 3 = short name, 4 = formal name (0 is treated as 1)
		String separator = " , ";
		int nameStyle = 0;
		// A local copy is decoded, so every call on the same instance gives the same report. For
		// example, 113 gives tabs, tentative courses and name style 3, while 4 gives commas, no
		// tentative courses and name style 4.
		int subType = CurrentReportSubType;
		if (subType>=100){
			subType = subType-100;
			separator = " \t ";
		}
		if (subType>=10){
			includeTentative = true;
			nameStyle = subType - 10;
		}
		else{
			nameStyle = subType; 
		}
		// After decoding, a value outside 1 to 4 (for example 5, or 15 with tentative) matches
		// none of the branches below, so the instructor column is left empty.
		if (nameStyle == 0){
			nameStyle = 1;
		}
		// Distinct courses are gathered with equals in the order they first appear, so a course
		// with several sections is listed once.
		ArrayList<Course> coursesInSchedule = new ArrayList<Course>();
		for(int i=0;i<parent.schedule.size();i++){
			ScheduleObject so = parent.schedule.get(i);
			Course thisCourse = so.course;
			boolean found = false;
			for (int j =0; j<coursesInSchedule.size();j++){
				if (thisCourse.equals(coursesInSchedule.get(j))){
					found = true;
				}
			}
		if (!found){
			coursesInSchedule.add(thisCourse);
		}
		}
		// Sorts ascending by Course.less. Items are swapped only when the later one is strictly
		// less, so equal courses keep the order they were collected in.
		for (int j=1;j<coursesInSchedule.size();j++){//bubble sort
			for (int k=0;k<(coursesInSchedule.size()-j);k++){
				if(Course.less(coursesInSchedule.get(k+1), coursesInSchedule.get(k))){
					Course temp = coursesInSchedule.get(k+1);
					coursesInSchedule.set(k+1, coursesInSchedule.get(k));
					coursesInSchedule.set(k, temp);
				}
			}
		}
		for(int i=0;i<coursesInSchedule.size();i++){
			ArrayList<ScheduleObject> coursesched = parent.getListForCourse(coursesInSchedule.get(i));
			// Orders the course's sections by ascending section number. Equal numbers keep their
			// relative order.
			for (int j=1;j<coursesched.size();j++){//bubble sort
				for (int k=0;k<(coursesched.size()-j);k++){
					if(coursesched.get(k+1).sectionNumber<coursesched.get(k).sectionNumber){
						ScheduleObject temp = coursesched.get(k+1);
						coursesched.set(k+1, coursesched.get(k));
						coursesched.set(k, temp);
					}
				}
			}
			// Stays true only if every section is linked and none is the main section. An empty
			// list also leaves it true, so such a course writes nothing.
			boolean allLinked = true;
			for(int j=0;j<coursesched.size();j++){
				if (!coursesched.get(j).isLinked()||(coursesched.get(j).isLinked()&&coursesched.get(j).isMainCourse())){
					allLinked = false;
				}
			}
			// Also stays true for an empty list. It is only true when no section of the course is
			// firm.
			boolean allTentative = true;
			for (int j = 0; j < (coursesched.size()); j++){
				if (!coursesched.get(j).tentative){
					allTentative = false;
				}
			}
			// The empty branch skips the course. This happens when the course holds only secondary
			// linked sections, which appear on their main section's line, or when it is wholly
			// tentative and tentative courses are not wanted.
			if (allLinked||(allTentative&&!includeTentative)){
			}
			else{
				if (coursesched.size()>0){
					for (int j = 0; j < (coursesched.size()); j++){
						ScheduleObject temp = coursesched.get(j);
						// Inside a printed course, each tentative section still needs
						// includeTentative. Secondary linked sections are skipped because they are
						// appended to their main section's line.
						if ((!temp.tentative)||includeTentative){
							if ((!temp.isLinked())||temp.isMainCourse()){
								ReportString = ReportString + coursesInSchedule.get(i).DeptCode;
								ReportString = ReportString + separator;
								ReportString = ReportString + coursesInSchedule.get(i).CourseNumber;
								ReportString = ReportString + separator;
								ReportString = ReportString + temp.sectionNumber;
								// Tentative sections are marked in the section column, for example
								// "3 (T)".
								if (temp.isTentative()){
									ReportString = ReportString +" (T)";
								}
								ReportString = ReportString + separator;
								ReportString = ReportString + coursesInSchedule.get(i).Title;
								// The section's trimmed subtitle goes in parentheses after the
								// title. This only happens when the course allows subtitles and
								// the subtitle is not blank.
								if (coursesInSchedule.get(i).hasSubtitle){
									if (!temp.subtitle.trim().equalsIgnoreCase("")){
										ReportString = ReportString + " (" + temp.subtitle.trim() + ")";
									}
								}
								ReportString = ReportString + separator;
								// Contact and workload hours share one column written as "contact
								// / workload", for example "3 / 4".
								ReportString = ReportString + coursesInSchedule.get(i).contactHours+" / "+coursesInSchedule.get(i).workloadHours;
								ReportString = ReportString + separator;
								String profname = "";
								if (nameStyle == 1){
									profname = temp.prof.shortDes;
								}
								if (nameStyle == 2){
									profname = temp.prof.lastname;
								}
								if (nameStyle == 3){
									profname = temp.prof.toShortNameString();
								}
								if (nameStyle == 4){
									profname = temp.prof.toFormalNameString();
								}
								ReportString = ReportString + profname;
								ReportString = ReportString + separator;
								// Each meeting adds five columns: days, start, end, room and
								// capacity. rooms is read at the same index as times, so it must
								// hold at least as many entries. A section with no meetings gets a
								// single TBA column instead.
								if (temp.times.size()>0){
									for (int k = 0; k < (temp.times.size()); k++){
										ReportString = ReportString + temp.times.get(k).toStringDays();
										ReportString = ReportString + separator;
										ReportString = ReportString + temp.times.get(k).toStringBeginTime();
										ReportString = ReportString + separator;
										ReportString = ReportString + temp.times.get(k).toStringEndTime();
										ReportString = ReportString + separator;
										ReportString = ReportString + parent.toDisplayStringRoomOrOffice(temp.rooms.get(k), temp.prof);
										ReportString = ReportString + separator;
										ReportString = ReportString + temp.rooms.get(k).roomcap;
										ReportString = ReportString + separator;
									}
								}
								else{
									ReportString = ReportString + "TBA"+separator;
								}
								// A main linked section carries its partners on the same line.
								// Partners are sections anywhere in the schedule with the same
								// linknumber, other than this section, and tentative ones only
								// when they are included. Partners with the same instructor come
								// first and add only their meetings. Partners with a different
								// instructor follow, each led by that instructor's name.
								if (temp.isLinked()&&temp.isMainCourse()){
									for (int k = 0; k<parent.schedule.size();k++){
										if ((parent.schedule.get(k).linknumber==temp.linknumber)&&(!parent.schedule.get(k).equals(temp))&&(parent.schedule.get(k).prof.equals(temp.prof))&&((!parent.schedule.get(k).tentative)||includeTentative)){
											if (parent.schedule.get(k).times.size()>0){
												for (int l = 0; l < (parent.schedule.get(k).times.size()); l++){											
													ReportString = ReportString + parent.schedule.get(k).times.get(l).toStringDays();
													ReportString = ReportString + separator;
													ReportString = ReportString + parent.schedule.get(k).times.get(l).toStringBeginTime();
													ReportString = ReportString + separator;
													ReportString = ReportString + parent.schedule.get(k).times.get(l).toStringEndTime();
													ReportString = ReportString + separator;
													ReportString = ReportString + parent.toDisplayStringRoomOrOffice(parent.schedule.get(k).rooms.get(l), parent.schedule.get(k).prof);
													ReportString = ReportString + separator;
													ReportString = ReportString + parent.schedule.get(k).rooms.get(l).roomcap;
													ReportString = ReportString + separator;
													
												}
											}
											else{
												ReportString = ReportString + "TBA"+separator;
											}
										}
									}
									for (int k = 0; k<parent.schedule.size();k++){
										if ((parent.schedule.get(k).linknumber==temp.linknumber)&&(!parent.schedule.get(k).equals(temp))&&!((parent.schedule.get(k).prof.equals(temp.prof)))&&((!parent.schedule.get(k).tentative)||includeTentative)){
											profname = "";
											if (nameStyle == 1){
												profname = parent.schedule.get(k).prof.shortDes;
											}
											if (nameStyle == 2){
												profname = parent.schedule.get(k).prof.lastname;
											}
											if (nameStyle == 3){
												profname = parent.schedule.get(k).prof.toShortNameString();
											}
											if (nameStyle == 4){
												profname = parent.schedule.get(k).prof.toFormalNameString();
											}
											ReportString = ReportString + profname;
											ReportString = ReportString + separator;
											if (parent.schedule.get(k).times.size()>0){
												for (int l = 0; l < (parent.schedule.get(k).times.size()); l++){
													ReportString = ReportString + parent.schedule.get(k).times.get(l).toStringDays();
													ReportString = ReportString + separator;
													ReportString = ReportString + parent.schedule.get(k).times.get(l).toStringBeginTime();
													ReportString = ReportString + separator;
													ReportString = ReportString + parent.schedule.get(k).times.get(l).toStringEndTime();
													ReportString = ReportString + separator;
													ReportString = ReportString + parent.toDisplayStringRoomOrOffice(parent.schedule.get(k).rooms.get(l), parent.schedule.get(k).prof);
													ReportString = ReportString + separator;
													ReportString = ReportString + parent.schedule.get(k).rooms.get(l).roomcap;
													ReportString = ReportString + separator;
													
												}
											}
											else{
												ReportString = ReportString + "TBA"+separator;
											}
										}
									}
								}
								ReportString = ReportString + "\n";
							}
						}
					}
				}
			}
		}
		//Find the widest line to size the repeated meeting columns of the header
		String text= ReportString;
		int pos = 0;
		int lastpos = 0;
		int maxseps = 0;
		// Walks the report one line at a time. After the last newline indexOf returns -1, so the
		// rest of the text (empty after a trailing newline) is taken and the loop ends.
		while (pos>=0){
			String substr = "";
			pos = text.indexOf("\n", lastpos);
			if (pos>0){
				substr = text.substring(lastpos,pos);
			}
			else{
				substr = text.substring(lastpos);
			}
			lastpos = pos+1;
			int count = 0;
			for (int i = 0; i < (substr.length()); i++){
				// charAt(1) is the middle character of the separator, the comma in " , " or the
				// tab in " \t ", so each separator is counted once.
				if (substr.charAt(i) == separator.charAt(1)){
					count++;
				}
			}
			if (count > maxseps){
				maxseps = count;
			}
		}
		//six fixed columns, then five columns per meeting
		maxseps = maxseps-6;
		// Worked example: a line with two meetings has 6 + 2 × 5 = 16 separators, which gives (16
		// − 6) / 5 = 2 meeting groups. A TBA-only line has 7, which gives 0. An empty report gives
		// (0 − 6) / 5 = −1 under Java's truncating division, so the loop below adds no groups.
		maxrooms = maxseps/5;
		String ReportStringHeader = "Dept.";
		ReportStringHeader = ReportStringHeader + separator;
		ReportStringHeader = ReportStringHeader + "Course";
		ReportStringHeader = ReportStringHeader + separator;
		ReportStringHeader = ReportStringHeader + "Section";
		ReportStringHeader = ReportStringHeader + separator;
		ReportStringHeader = ReportStringHeader + "Title";
		ReportStringHeader = ReportStringHeader + separator;
		ReportStringHeader = ReportStringHeader + "C/W";
		ReportStringHeader = ReportStringHeader + separator;
		// In comma mode with name style 4 the header gets two instructor labels, Last and First.
		// Every other setting gets a single Instructor label.
		if ((separator.trim().equals(","))&&(nameStyle==4)){
			ReportStringHeader = ReportStringHeader + "Instructor (Last)";
			ReportStringHeader = ReportStringHeader + separator;
			ReportStringHeader = ReportStringHeader + "Instructor (First)";
			ReportStringHeader = ReportStringHeader + separator;
		}
		else{
			ReportStringHeader = ReportStringHeader + "Instructor";
			ReportStringHeader = ReportStringHeader + separator;
		}
		// Adds one Days/Start/End/Room/Capacity group for each meeting slot on the widest line.
		for (int i = 0; i < (maxrooms); i++){
			ReportStringHeader = ReportStringHeader + "Days";
			ReportStringHeader = ReportStringHeader + separator;
			ReportStringHeader = ReportStringHeader + "Start";
			ReportStringHeader = ReportStringHeader + separator;
			ReportStringHeader = ReportStringHeader + "End";
			ReportStringHeader = ReportStringHeader + separator;
			ReportStringHeader = ReportStringHeader + "Room";
			ReportStringHeader = ReportStringHeader + separator;
			ReportStringHeader = ReportStringHeader + "Capacity";
			ReportStringHeader = ReportStringHeader + separator;
		}
		ReportStringHeader = ReportStringHeader + "\n";
		// The header is built after the body because its width depends on the body, and it is then
		// placed in front of it.
		ReportString = ReportStringHeader+ReportString;
		return ReportString;

	}

}
