/**
 * Pairs a Professor with a TimeSlot and writes them as one text record: the professor's and the
 * time slot's file strings wrapped in ~~~ markers, which fromFileString splits back apart. Clone
 * copies the time slot through its own clone but shares the same Professor.
 */
public class OfficeHourObject implements Cloneable{

	public Professor prof;
	public TimeSlot time;
	
	public OfficeHourObject(Professor p, TimeSlot t){
		prof = p;
		time = t;
	}
	
	public Professor getProf(){
		return prof;
	}
	
	public TimeSlot getTimeSlot(){
		return time;
	}
	
	public void update(Professor p, TimeSlot t){
		prof = p;
		time = t;
	}

	public OfficeHourObject clone(){
		return new OfficeHourObject(prof,time.clone());
	}
	
	public String toFileString(){
		String retstr = "  ~~~ ";
		retstr = retstr + prof.toFileString();
		retstr = retstr + time.toFileString();
		retstr = retstr + "  ~~~ ";
		return retstr;
	}
	
	/**
	 * Expects each inner record to start and end with ~~: after skipping ~~~, the first two ~~
	 * found bound the professor text and the next two bound the time-slot text, each cut including
	 * its markers.
	 */
	public static OfficeHourObject fromFileString(String filestr){
		int pos = 0;
		int oldpos = pos;
		String sub = "";

		pos = filestr.indexOf("~~~");
		
		oldpos = pos+3;
		pos = filestr.indexOf("~~", oldpos);
		
		oldpos = pos+2;
		pos = filestr.indexOf("~~", oldpos);
		sub = filestr.substring(oldpos-2, pos+2).trim();
		
		Professor thisprof = Professor.fromFileString(sub);
		
		oldpos = pos+2;
		pos = filestr.indexOf("~~", oldpos);

		oldpos = pos+2;
		pos = filestr.indexOf("~~", oldpos);
		sub = filestr.substring(oldpos-2, pos+2).trim();
		
		TimeSlot thistime = TimeSlot.fromFileString(sub);
		
		OfficeHourObject retobj = new OfficeHourObject(thisprof,thistime);
		
		return retobj;
	}
	
}
