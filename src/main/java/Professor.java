/**
 * Holds a professor's name parts, id, short designation and office details as public strings, plus
 * an integer tag, and converts them to display strings and to a one-line text record. Constructors
 * and the update methods copy fields in or out, and the comparison helpers order and match records
 * by name. toFileString writes the nine string fields between ~ separators inside ~~ markers, and
 * fromFileString or updateFromFileString read them back in the same order. The integer tag is not
 * written, so a parsed Professor gets -1.
 */
public class Professor implements Cloneable {
	public String lastname;
	public String firstname;
	public String middlename;
	public String suffix;
	public String id;
	public String shortDes;
	public String OfficeBuilding;
	public String OfficeNumber;
	public String OfficePhone;
	/**
	 * Defaults to -1; only the ten-argument constructor, the copy constructor and the two
	 * updateAll overloads taking an int or a Professor assign it a value other than -1.
	 */
	public int inttag;
	
	// Constructors.
	public Professor(){
		// Empty strings rather than null let the comparison and formatting methods call compareTo
		// and trim on every field.
		lastname = "";
		firstname = "";
		middlename = "";
		suffix = "";
		id = "";
		shortDes = "";
		OfficeBuilding = "";
		OfficeNumber = "";
		OfficePhone = "";
		
		inttag = -1;
	}
	
	/**
	 * Leaves inttag at -1; a null argument would make later compareTo or trim calls on that field
	 * throw NullPointerException.
	 */
	public Professor(String last, String first, String middle, String suf, String pid, String sd, String ob, String on, String op){
		lastname = last;
		firstname = first;
		middlename = middle;
		suffix = suf;
		id =  pid;
		shortDes = sd;
		OfficeBuilding = ob;
		OfficeNumber = on;
		OfficePhone = op;
		
		inttag = -1;
	}
	
	public Professor(String last, String first, String middle, String suf, String pid, String sd, String ob, String on, String op, int it){
		lastname = last;
		firstname = first;
		middlename = middle;
		suffix = suf;
		id =  pid;
		shortDes = sd;
		OfficeBuilding = ob;
		OfficeNumber = on;
		OfficePhone = op;
		
		inttag = it;
	}
	
	/**
	 * Copies the string references, which is enough because strings are immutable; the copy then
	 * changes independently of the source.
	 */
	public Professor(Professor prof){
		lastname = prof.lastname;
		firstname = prof.firstname;;
		middlename = prof.middlename;
		suffix = prof.suffix;
		id = prof.id;
		shortDes = prof.shortDes;
		OfficeBuilding = prof.OfficeBuilding;
		OfficeNumber = prof.OfficeNumber;
		OfficePhone = prof.OfficePhone;
		
		inttag = prof.inttag;
	}
	
	/**
	 * Returns a field-by-field copy through the copy constructor, keeping inttag.
	 */
	public Professor clone(){
		return new Professor(this);
	}
	
	// Update functions - delegate to updateAll.
	public void update(String last, String first, String middle, String suf, String pid, String sd, String ob, String on, String op){
		
		// Calls the nine-string updateAll, so inttag keeps its current value, whereas
		// update(Professor) also copies the other's inttag.
		updateAll(last,first,middle,suf,pid,sd,ob,on,op);
	}
	
	public void update(Professor prof){

		updateAll(prof);
	}
	
	public void updateAll(String last, String first, String middle, String suf, String pid, String sd, String ob, String on, String op){
		lastname = last;
		firstname = first;
		middlename = middle;
		suffix = suf;
		id =  pid;
		shortDes = sd;
		OfficeBuilding = ob;
		OfficeNumber = on;
		OfficePhone = op;
	}
	
	public void updateAll(String last, String first, String middle, String suf, String pid, String sd, String ob, String on, String op,int it){
		lastname = last;
		firstname = first;
		middlename = middle;
		suffix = suf;
		id =  pid;
		shortDes = sd;
		OfficeBuilding = ob;
		OfficeNumber = on;
		OfficePhone = op;
		
		inttag = it;
	}
	
	public void updateAll(Professor prof){
		lastname = prof.lastname;
		firstname = prof.firstname;;
		middlename = prof.middlename;
		suffix = prof.suffix;
		id = prof.id;
		shortDes = prof.shortDes;
		OfficeBuilding = prof.OfficeBuilding;
		OfficeNumber = prof.OfficeNumber;
		OfficePhone = prof.OfficePhone;
		
		inttag = prof.inttag;
	}
	
	// Comparison functions.  Note that "less" only checks by name and necessarily orders the Professors alphabetically, 
	// first by lastname, then first name, then middle name, then suffix.  
	// Short Designation, id, and office location are not considered.
	// The "equal" method also only checks by name.  
	// The "allequal" method checks by name, Short Designation, id, office location and phone.
	public static boolean less(Professor prof1, Professor prof2){
		// Returns true only when prof1 sorts strictly before prof2, using case-sensitive
		// String.compareTo on each name part in turn. For example, Lee, Ann against Lee, Bob ties
		// on lastname and returns true on firstname, while identical names fall through to false.
		// Uppercase letters sort before lowercase ones, so Zed precedes de.
		if(prof1.lastname.compareTo(prof2.lastname)<0){
			return true;
		} else if(prof1.lastname.compareTo(prof2.lastname)>0){ 
			return false;
		} else if (prof1.lastname.compareTo(prof2.lastname) == 0) {
			if(prof1.firstname.compareTo(prof2.firstname)<0){
				return true;
			} else if(prof1.firstname.compareTo(prof2.firstname)>0){ 
				return false;
			} else if (prof1.firstname.compareTo(prof2.firstname) == 0) {
				if(prof1.middlename.compareTo(prof2.middlename)<0){
					return true;
				} else if(prof1.middlename.compareTo(prof2.middlename)>0){ 
					return false;
				} else if (prof1.middlename.compareTo(prof2.middlename) == 0) {
					if(prof1.suffix.compareTo(prof2.suffix)<0){
						return true;
					} else if(prof1.suffix.compareTo(prof2.suffix)>0){ 
						return false;
					} else if (prof1.suffix.compareTo(prof2.suffix) == 0) {
						return false;
					} 
				} 
			} 
		}
		return false;
	}
	
	/**
	 * The match is exact and case-sensitive, so lastname Lee and lee count as different.
	 */
	public static boolean equal(Professor prof1, Professor prof2){
		if(prof1.lastname.compareTo(prof2.lastname)==0 && 
				prof1.firstname.compareTo(prof2.firstname)==0 &&
				prof1.middlename.compareTo(prof2.middlename)==0 &&
				prof1.suffix.compareTo(prof2.suffix)==0){
			return true;
		}
		return false;
	}
	
	/**
	 * Compares every string field but not inttag.
	 */
	public static boolean allequal(Professor prof1, Professor prof2){
		if(prof1.lastname.compareTo(prof2.lastname)==0 && 
				prof1.firstname.compareTo(prof2.firstname)==0 &&
				prof1.middlename.compareTo(prof2.middlename)==0 &&
				prof1.suffix.compareTo(prof2.suffix)==0 &&
				prof1.id.compareTo(prof2.id)==0 && 
				prof1.shortDes.compareTo(prof2.shortDes)==0 && 
				prof1.OfficeBuilding.compareTo(prof2.OfficeBuilding)==0 &&
				prof1.OfficePhone.compareTo(prof2.OfficePhone)==0 &&
				prof1.OfficeNumber.compareTo(prof2.OfficeNumber)==0){
			return true;
		}
		return false;
	}
	
	/**
	 * Instance forms of equal and allequal with the same field sets, checking the argument's
	 * fields against this object's.
	 */
	public boolean equal(Professor prof){
		if(prof.lastname.compareTo(lastname)==0 && 
				prof.firstname.compareTo(firstname)==0 &&
				prof.middlename.compareTo(middlename)==0 &&
				prof.suffix.compareTo(suffix)==0){
			return true;
		}
		return false;
	}
	
	public boolean allequal(Professor prof){
		if(prof.lastname.compareTo(lastname)==0 && 
				prof.firstname.compareTo(firstname)==0 &&
				prof.middlename.compareTo(middlename)==0 &&
				prof.suffix.compareTo(suffix)==0 &&
				prof.id.compareTo(id)==0 && 
				prof.shortDes.compareTo(shortDes)==0 && 
				prof.OfficeBuilding.compareTo(OfficeBuilding)==0 &&
				prof.OfficePhone.compareTo(OfficePhone)==0 &&
				prof.OfficeNumber.compareTo(OfficeNumber)==0){
			return true;
		}
		return false;
	}
	
	/**
	 * Name match plus short designation; id and office are ignored.
	 */
	public boolean equalNameAndSD(Professor prof){
		if(prof.lastname.compareTo(lastname)==0 && 
				prof.firstname.compareTo(firstname)==0 &&
				prof.middlename.compareTo(middlename)==0 &&
				prof.suffix.compareTo(suffix)==0 &&
				prof.shortDes.compareTo(shortDes)==0){
			return true;
		}
		return false;
	}
	


	
	// Additional methods used to compare.
	public static boolean equalShortDescription(Professor prof1, Professor prof2){
		if(prof1.shortDes.compareTo(prof2.shortDes)==0){
			return true;
		}
		return false;
	}
	
	// ToString methods.
	public String toStringOffice(){
		// Trim removes the joining space when the building or the number is empty, so a building
		// alone gives just the building.
		String retstr = OfficeBuilding + " " + OfficeNumber;
		return retstr.trim();
	}
	
	public String toStringOfficePhone(){
		String retstr = OfficePhone;
		return retstr.trim();
	}
	
	public String toDisplayString(){
		return toFormalNameStringWithDes();
	}
	
	/**
	 * Middle name and suffix are added only when non-blank; first Ann, empty middle, last Lee and
	 * suffix Jr give Ann Lee Jr.
	 */
	public String toNameString(){	
		String retstr = firstname + " ";
		if(!middlename.trim().equals(""))
			retstr = retstr + middlename +  " ";
		retstr = retstr + lastname;
		if(!suffix.trim().equals(""))
			retstr = retstr + " " + suffix;
		return retstr.trim();
	}
	
	public String toShortNameString(){	
		String retstr = firstname + " " + lastname;
		return retstr.trim();
	}
	
	/**
	 * The parentheses are always added, so an empty shortDes yields a trailing ().
	 */
	public String toShortNameStringWithDes(){	
		String retstr = firstname + " " + lastname + "  (" + shortDes + ")";
		return retstr.trim();
	}
	
	public String toShortNameStringWithDesfirst(){	
		String retstr = "(" + shortDes + ")  " + firstname + " " + lastname;
		return retstr.trim();
	}
	
	/**
	 * The suffix goes after a comma once trailing spaces are trimmed: last Lee, first Ann, middle
	 * B and suffix Jr give Lee, Ann B, Jr, and with no middle name the result is Lee, Ann, Jr.
	 */
	public String toFormalNameString(){
		String retstr = lastname + ", " + firstname + " ";
		if(!middlename.trim().equals(""))
			retstr = retstr +  middlename + " ";
		if(!suffix.trim().equals(""))
			retstr = retstr.trim() + ", " + suffix ;
		return retstr.trim();
	}
	
	public String toShortFormalNameString(){
		String retstr = lastname + ", " + firstname;
		return retstr.trim();
	}
	
	public String toDesString(){	
		return shortDes.trim();
	}

	/**
	 * Unlike toNameString, blank parts are not skipped, so an empty middle name leaves two spaces
	 * inside the name; only the ends are trimmed.
	 */
	public String toNameStringWithDes(){	
		String retstr = firstname + " " + middlename + " " + lastname + " " + suffix;
		retstr = retstr.trim() + "   " + shortDes;
		return retstr.trim();
	}
	
	/**
	 * Used by toDisplayString; last Lee, first Ann, empty middle, empty suffix and designation CS
	 * give Lee, Ann   CS after the inner trim.
	 */
	public String toFormalNameStringWithDes(){
		String retstr = lastname + ", " + firstname + " " + middlename + " " + suffix;
		retstr = retstr.trim() + "   " + shortDes;
		return retstr.trim();
	}
	
	public String toNameStringWithDesFirst(){	
		String retstr = firstname + " " + middlename + " " + lastname + " " + suffix;
		retstr = shortDes + "   " + retstr.trim();
		return retstr.trim();
	}
	
	public String toFormalNameStringWithDesFirst(){
		String retstr = lastname + ", " + firstname + " " + middlename + " " + suffix;
		retstr = shortDes + "   " + retstr.trim();
		return retstr.trim();
	}
	
	/**
	 * Each labelled part appears only when non-blank, and the office appears only when both
	 * building and number are filled.
	 */
	public String toAllInfoString(){
		String retstr = lastname + ", " + firstname ;
		if(!middlename.trim().equals(""))
			retstr = retstr + " " + middlename;
		if(!suffix.trim().equals(""))
			retstr = retstr + ", " + suffix;
		if(!shortDes.trim().equals(""))
			retstr = retstr +  ",  Short Designation: " + shortDes;
		if(!id.trim().equals(""))
			retstr = retstr +  ",  ID: " + id;
		if((!OfficeBuilding.trim().equals("")) && (!OfficeNumber.trim().equals("")))
		retstr = retstr +  ",  Office: " + OfficeBuilding + " " + OfficeNumber;
		if(!OfficePhone.trim().equals(""))
			retstr = retstr +  ",  Phone: " + OfficePhone;
		
		return retstr.trim();
	}
	
	// Writing to and reading from a file string.
		public String toFileString(){
			// Fields must not contain ~, since the readers split on every ~ and a stray one would
			// shift each later field.
			String retstr = "  ~~ " + lastname + " ~ " + firstname + " ~ " + middlename + " ~ " + suffix + " ~ " + id + " ~ "+ 
										shortDes + " ~ " + OfficeBuilding + " ~ " + OfficeNumber + " ~ " + OfficePhone + " ~~  ";
			return retstr;
		}
		
		/**
		 * Each indexOf("~") finds the separator after the current field, so the fields come back
		 * trimmed and in write order, and the ninth field ends at the first ~ of the closing ~~.
		 * For ~~ Lee ~ Ann ~  ~ the middle name reads as empty. If a later separator is missing,
		 * indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
		 */
		public static Professor fromFileString(String filestr){
			int pos = 0;
			int oldpos = pos;
			String sub = "";

			pos = filestr.indexOf("~~");
			
			oldpos = pos+2;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			String last = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			String first = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			String middle = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			String suf = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			String pid = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			String sd = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			String ob = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			String on = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			String op = sub;
			
			return new Professor(last,first,middle,suf,pid,sd,ob,on,op);
		}
		
		/**
		 * Parses the same layout as fromFileString but writes into this object field by field, so
		 * a failure partway leaves the earlier fields already replaced; inttag is not touched.
		 */
		public void updateFromFileString(String filestr){
			int pos = 0;
			int oldpos = pos;
			String sub = "";

			pos = filestr.indexOf("~~");
			
			oldpos = pos+2;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			lastname = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			firstname = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			middlename = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			suffix = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			id = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			shortDes = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			OfficeBuilding = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			OfficeNumber = sub;
			
			oldpos = pos+1;
			pos = filestr.indexOf("~", oldpos);
			sub = filestr.substring(oldpos, pos).trim();
			OfficePhone = sub;
		}
}
