/**
 * Holds one meeting pattern: a string of day letters plus a begin and end clock time. All fields
 * are public and mutable, so copies are needed wherever a slot must not change under another
 * owner.
 */
public class TimeSlot implements Cloneable
{
	// this is the representation of the begin and end times for classes, class preferences
	// and faculty time preferences

	// the days property must consist of any combination of letters M T W R F indicating
	// the days of the week on which the class meets.  M = Monday, T = Tuesday,
	// W = Wednesday, R = Thursday, F = Friday
	public String days = "";

	// times are represented by an hour integer between 0 and 23 and a minute integer between 0 and 59
	// representing the start time of the class
	public int beginTimeHr = 0;
	public int beginTimeMin = 0;

	// times are represented by an hour integer between 0 and 23 and a minute integer between 0 and 59
	// representing the end time of the class
        public int endTimeHr = 0;
        public int endTimeMin = 0;

        // default constructor -- initializes all members to default values
        public TimeSlot()
        {
        }

        // the Copy constructor makes a class which is a duplicate of an existing
        // instance
        public TimeSlot(TimeSlot t)
        {
        	days = t.days;
        	beginTimeHr = t.beginTimeHr;
                beginTimeMin = t.beginTimeMin;
                endTimeHr = t.endTimeHr;
                endTimeMin = t.endTimeMin;
        }

        // this constructor makes an instance with the given member values
        public TimeSlot(String d, int bth, int btm, int eth, int etm)
        {
		days = d;
        	beginTimeHr = bth;
                beginTimeMin = btm;
                endTimeHr = eth;
                endTimeMin = etm;
        }

        // this method determines if two times conflict by overlapping days and times
        // it is a great utility method for many areas of the program for checking for conflicts
	public boolean timesIntersect(TimeSlot t)
	{
		boolean daymatch = false;
		boolean timematch = false;

		// Days overlap when both strings contain at least one of the same letters. The test is
		// case-sensitive, and letters other than M T W R F never produce a match.
		if ((t.days.indexOf("M")>=0 && days.indexOf("M")>=0) || (t.days.indexOf("T")>=0 && days.indexOf("T")>=0) ||
			(t.days.indexOf("W")>=0 && days.indexOf("W")>=0) || (t.days.indexOf("R")>=0 && days.indexOf("R")>=0) ||
			(t.days.indexOf("F")>=0 && days.indexOf("F")>=0))
			daymatch = true;

		// convert the time values into minute values for this slot and for the comparison slot
		// this allows easy intersection determination for times
    		int b = beginTimeHr*60 + beginTimeMin;
    		// Each time becomes minutes since midnight, e.g. 9:30 is 9*60+30 = 570.
    		int e = endTimeHr*60 + endTimeMin;
    		int bt = t.beginTimeHr*60 + t.beginTimeMin;
    		// Touching slots do not overlap: 9:00-10:00 and 10:00-11:00 give no conflict. Slots
    		// with an equal begin or an equal end always conflict. Both the day test and the time
    		// test must pass.
    		int et = t.endTimeHr*60 + t.endTimeMin;

    		// if either the begin or end time for the comparison slot falls between the begin and end times
    		// of the original slot, then a time conflict occurs
    		if ((bt > b && bt < e) || (et > b && et < e) ||
    			(b > bt && b < et) || (e > bt && e < et) ||
    			(bt == b) || (et == e))
	   		timematch = true;

	   	// if a day match and a time match occur, then a slot conflict occurred and the days and times intersect
	   	if (daymatch && timematch)
	   		return true;
	   	else
	   		return false;
	}

	// this method allows the AcademicScheduler to update the timeslot values for timieslot assignments
	// explicitly
	public void update(String d, int bth, int btm, int eth, int etm)
	{
		days = d;
        	beginTimeHr = bth;
                beginTimeMin = btm;
                endTimeHr = eth;
                endTimeMin = etm;
	}

	// this returns a duplicate instance of the class
	@Override
        public TimeSlot clone()
        {
	    return new TimeSlot(this);
        }

        // this static method determines if two time slots are sorted nicely together
         public static boolean less(TimeSlot ts1, TimeSlot ts2)
	 {
	    //compare by day of the week first -- M, T, W, R, F
	    if (ts1.days.indexOf("M")>=0 && ts2.days.indexOf("M")<0)
	    	return true;

            // Days decide the order first. A slot containing a day the other lacks sorts first,
            // checking M through F. So "MW" comes before "TR", and less("MWF","MW") is true
            // because only the first has F.
            if (ts2.days.indexOf("M")>=0 && ts1.days.indexOf("M")<0)
            	return false;

            if (ts1.days.indexOf("T")>=0 && ts2.days.indexOf("T")<0)
            	return true;

            if (ts2.days.indexOf("T")>=0 && ts1.days.indexOf("T")<0)
            	return false;

            if (ts1.days.indexOf("W")>=0 && ts2.days.indexOf("W")<0)
            	return true;

            if (ts2.days.indexOf("W")>=0 && ts1.days.indexOf("W")<0)
            	return false;

            if (ts1.days.indexOf("R")>=0 && ts2.days.indexOf("R")<0)
            	return true;

            if (ts2.days.indexOf("R")>=0 && ts1.days.indexOf("R")<0)
            	return false;

            if (ts1.days.indexOf("F")>=0 && ts2.days.indexOf("F")<0)
            	return true;

            if (ts2.days.indexOf("F")>=0 && ts1.days.indexOf("F")<0)
            	return false;

            // if the same days then sort by the begin times.  earliness is merited
	    if (ts1.beginTimeHr < ts2.beginTimeHr)
	    	return true;

            // Equal slots return false, so this is a strict less-than.
            if (ts1.beginTimeHr > ts2.beginTimeHr)
            	return false;

            if (ts1.beginTimeMin < ts2.beginTimeMin)
            	return true;

            if (ts1.beginTimeMin > ts2.beginTimeMin)
            	return false;

            // if the begin times are equal then sort by the end time.  again, earliness is good
 	    if (ts1.endTimeHr < ts2.endTimeHr)
	    	return true;

            if (ts1.endTimeHr > ts2.endTimeHr)
            	return false;

            if (ts1.endTimeMin < ts2.endTimeMin)
            	return true;

            if (ts1.endTimeMin > ts2.endTimeMin)
            	return false;

            // they might as well be the same if everything still matches
            return false;
	 }

	 // converts a time slot to an integer for comparison
         public long convertToNumber()
         {
         	// put in day of week category
         	long retval = 0;
         	// Only the earliest day present counts, because of the else-if chain. "MWF" and "M"
         	// land in the same category.
         	if (days.indexOf("M")>=0)
                	retval = retval + 100000000L;
                else if (days.indexOf("T")>=0)
                	retval = retval + 10000000L;
                else if (days.indexOf("W")>=0)
                	retval = retval + 1000000L;
                else if (days.indexOf("R")>=0)
                	retval = retval + 100000L;
                else if (days.indexOf("F")>=0)
                	retval = retval + 10000L;

                // put in the begin time, inverted so that earlier times give larger values
                retval = retval + (24-beginTimeHr)*100L;

                // The begin time is inverted so earlier starts give larger values. Example: "TR"
                // at 9:30 is 10000000 + (24-9)*100 + (60-30) = 10001530. The time part is at most
                // 2460, below the smallest day weight of 10000, so the day always dominates. End
                // time is ignored.
                retval = retval + 60-beginTimeMin;

                return retval;
         }

         // converts the time slot to an integer then compare
         public static boolean lessForSort(TimeSlot ts1, TimeSlot ts2)
	 {
	 	// Returns true when ts1 has the larger number, meaning an earlier first day or, on the
	 	// same first day, an earlier start.
	 	if (ts1.convertToNumber()>ts2.convertToNumber())
			    	return true;
	 	else
			return false;
	 }

         // compares just the begin and end times -- not the days
         public static boolean timeLess(TimeSlot ts1, TimeSlot ts2)
	 {
	    // Same ordering as less() but without the day comparison.
	    if (ts1.beginTimeHr < ts2.beginTimeHr)
            	return true;

            if (ts1.beginTimeHr > ts2.beginTimeHr)
            	return false;

            if (ts1.beginTimeMin < ts2.beginTimeMin)
            	return true;

            if (ts1.beginTimeMin > ts2.beginTimeMin)
            	return false;

 	    if (ts1.endTimeHr < ts2.endTimeHr)
	    	return true;

            if (ts1.endTimeHr > ts2.endTimeHr)
            	return false;

            if (ts1.endTimeMin < ts2.endTimeMin)
            	return true;

            if (ts1.endTimeMin > ts2.endTimeMin)
            	return false;

            return false;
	 }


        // determines if two time slots are exactly the same
        public static boolean isEqual(TimeSlot ts1, TimeSlot ts2)
        {
        	// Day strings are compared by exact letter order, ignoring case. "MW" and "WM" are not
        	// equal.
        	if (!ts1.days.equalsIgnoreCase(ts2.days)) return false;
        	if (ts1.beginTimeHr != ts2.beginTimeHr) return false;
        	if (ts1.beginTimeMin != ts2.beginTimeMin) return false;
        	if (ts1.endTimeHr != ts2.endTimeHr) return false;
        	if (ts1.endTimeMin != ts2.endTimeMin) return false;
        	return true;
        }

	// determines if two time slots have the same begin and end times without
	// regard to the days
        public static boolean isTimeEqual(TimeSlot ts1, TimeSlot ts2)
        {
        	if (ts1.beginTimeHr != ts2.beginTimeHr) return false;
        	if (ts1.beginTimeMin != ts2.beginTimeMin) return false;
        	if (ts1.endTimeHr != ts2.endTimeHr) return false;
        	if (ts1.endTimeMin != ts2.endTimeMin) return false;
        	return true;
        }

        // creates a 12 hour format View of the time slot
        public String toDisplayString12HR()
        {
        	return days+":  "+toDisplayString12HRNoDays();
        }

        // creates a string representation of the slot without the days
        public String toDisplayString12HRNoDays()
        {
        	// Hours 13-23 shift down by 12, and 0 and 12 stay as they are. No AM/PM is added, e.g.
        	// 13:05 shows as "1:05".
        	int displayBTH = beginTimeHr;
        	int displayETH = endTimeHr;
        	if (displayBTH > 12) displayBTH = displayBTH - 12;
        	if (displayETH > 12) displayETH = displayETH - 12;

        	String retstr = displayBTH + ":";
    		String btm = beginTimeMin+"";
    		if (btm.length() < 2) btm = "0" + btm;
    		retstr = retstr + btm + " - ";
    		retstr = retstr + displayETH + ":";
    		String etm = endTimeMin+"";
    		if (etm.length() < 2) etm = "0" + etm;
    		retstr = retstr + etm;
    		return retstr;
    	}

    	// calculates how long a time slot goes
    	public int slotMinutes()
    	{
		int bt = beginTimeHr*60 + beginTimeMin;
	    	int et = endTimeHr*60 + endTimeMin;
	    	// Negative if the end is before the begin. 9:00-10:15 gives 75.
	    	return et - bt;
    	}

    	// calculates how many total minutes of days and times for the hours
    	// slot total
    	public int totalSlotMinutes()
    	{
    		int bt = beginTimeHr*60 + beginTimeMin;
	    	int et = endTimeHr*60 + endTimeMin;
	    	// Multiplies by every character in days. "MWF" at 50 minutes gives 150.
	    	return days.length()*(et-bt);
    	}

    	// creates a 24 hour view string for the time slot
        public String toDisplayString()
        {
        	String retstr = days+":  ";
    		retstr = retstr + beginTimeHr + ":";
    		String btm = beginTimeMin+"";
    		if (btm.length() < 2) btm = "0" + btm;
    		retstr = retstr + btm + " - ";
    		retstr = retstr + endTimeHr + ":";
    		String etm = endTimeMin+"";
    		if (etm.length() < 2) etm = "0" + etm;
    		retstr = retstr + etm;
    		return retstr;
    	}

	// provides the begin time in string form
    	public String toStringBeginTime()
    	{
    		String retstr = beginTimeHr + ":";
    		String btm = beginTimeMin+"";
    		if (btm.length() < 2) btm = "0" + btm;
    		retstr = retstr + btm;
    		return retstr;
    	}

        // provides the end time in string form
    	public String toStringEndTime()
    	{
    		String retstr = endTimeHr + ":";
    		String etm = endTimeMin+"";
    		if (etm.length() < 2) etm = "0" + etm;
    		retstr = retstr + etm;
    		return retstr;
    	}

    	// provides the days in string form
    	public String toStringDays()
    	{
		return days;
	}

	// provides the string that goes in the save file
        public String toFileString()
	{
		// Produces text like "  ~~ MWF ~ 9 ~ 0 ~ 9 ~ 50 ~~  ". The parsers below depend on this
		// exact separator layout.
		String retstr = "  ~~ ";
		retstr = retstr + days;
		retstr = retstr + " ~ ";
		retstr = retstr + beginTimeHr + " ~ " + beginTimeMin;
		retstr = retstr + " ~ " + endTimeHr + " ~ " + endTimeMin + " ~~  ";
		return retstr;
	}

	// converts a file string into a time slot
	public static TimeSlot fromFileString(String filestr)
	{
		int pos = 0;
		int oldpos = pos;
		String sub = "";
		// Text before the first "~~" is skipped. Each field runs to the next "~", and the last
		// field ends at the first "~" of the closing "~~". A day string containing "~" would shift
		// every field. A missing separator makes substring throw StringIndexOutOfBoundsException,
		// and a non-numeric field throws NumberFormatException.
		pos = filestr.indexOf("~~");
		oldpos = pos + 2;
		pos = filestr.indexOf("~",oldpos);
		sub = filestr.substring(oldpos,pos).trim();
		String d = sub;
		oldpos = pos + 1;
		pos = filestr.indexOf("~",oldpos);
		sub = filestr.substring(oldpos,pos).trim();
		int bth = Integer.parseInt(sub);
		oldpos = pos + 1;
		pos = filestr.indexOf("~",oldpos);
		sub = filestr.substring(oldpos,pos).trim();
		int btm = Integer.parseInt(sub);
		oldpos = pos + 1;
		pos = filestr.indexOf("~",oldpos);
		sub = filestr.substring(oldpos,pos).trim();
		int eth = Integer.parseInt(sub);
		oldpos = pos + 1;
		pos = filestr.indexOf("~",oldpos);
		sub = filestr.substring(oldpos,pos).trim();
		int etm = Integer.parseInt(sub);
		return new TimeSlot(d,bth,btm,eth,etm);
	}

	// updates an existing time slot from a file string
	public void updateFromFileString(String filestr)
	{
		int pos = 0;
		int oldpos = pos;
		String sub = "";
		pos = filestr.indexOf("~~");
		oldpos = pos + 2;
		pos = filestr.indexOf("~",oldpos);
		sub = filestr.substring(oldpos,pos).trim();
		String d = sub;
		oldpos = pos + 1;
		pos = filestr.indexOf("~",oldpos);
		sub = filestr.substring(oldpos,pos).trim();
		int bth = Integer.parseInt(sub);
		oldpos = pos + 1;
		pos = filestr.indexOf("~",oldpos);
		sub = filestr.substring(oldpos,pos).trim();
		int btm = Integer.parseInt(sub);
		oldpos = pos + 1;
		pos = filestr.indexOf("~",oldpos);
		sub = filestr.substring(oldpos,pos).trim();
		int eth = Integer.parseInt(sub);
		oldpos = pos + 1;
		pos = filestr.indexOf("~",oldpos);
		sub = filestr.substring(oldpos,pos).trim();
		int etm = Integer.parseInt(sub);
		// Parsing happens before update, so a thrown exception leaves this slot unchanged.
		update(d,bth,btm,eth,etm);
	}

}
