/**
 * Container for a room to be scheduled
 * 
 */
public class Room implements Cloneable {

    /**
     * Building code and room number together identify a room; equal and equalsIgnoreCase-based
     * matching use only these two.
     */
    public String buildingcode = "";
    public String roomnumber = "";
    public int roomcap = 0;
    public boolean lab = false;
    public boolean office = false;
    //integer tag; -1 when the constructor is not given one
    public int inttag;

    /**
     * Leaves inttag at the int default of 0, unlike the other constructors, which set -1 or a
     * given value.
     */
    public Room() {
    }

    /**
     * Constructor Does not import an inttag
     */
    public Room(String bc, String rn, int rc, boolean l) {
        // Constructors trim building code and room number, so stray spaces from input or file
        // parsing do not affect matching.
        buildingcode = bc.trim();
        roomnumber = rn.trim();
        roomcap = rc;
        lab = l;
        inttag = -1;

    }

    /**
     * Constructor Does not import an inttag
     */
    public Room(String bc, String rn, int rc, boolean l, boolean off) {
        buildingcode = bc.trim();
        roomnumber = rn.trim();
        roomcap = rc;
        lab = l;
        office = off;
        inttag = -1;

    }

    /**
     * Only this constructor stores a caller-given inttag.
     */
    public Room(String bc, String rn, int rc, boolean l, boolean off, int it) {
        buildingcode = bc.trim();
        roomnumber = rn.trim();
        roomcap = rc;
        lab = l;
        office = off;
        inttag = it;

    }

    /**
     * Copy constructor; an office gets a capacity of 0
     */
    public Room(Room r) {
        buildingcode = r.buildingcode.trim();
        roomnumber = r.roomnumber.trim();
        roomcap = r.roomcap;
        lab = r.lab;
        office = r.office;
        if (office) {
            roomcap = 0;
        }
        // inttag is copied, so clone() keeps it.
        inttag = r.inttag;
    }

    /**
     * Delegates to the copy constructor instead of super.clone(), so it returns a Room directly
     * and an office's copy has capacity 0.
     */
    @Override
    public Room clone() {
        return new Room(this);
    }

    public static boolean equal(Room r1, Room r2) {
        // Matches case-insensitively on building and room number only; "sc"/"101" equals
        // "SC"/"101" whatever their capacities or flags.
        if (r1.buildingcode.equalsIgnoreCase(r2.buildingcode) && r1.roomnumber.equalsIgnoreCase(r2.roomnumber)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Return true if all of the fields except inttag are equal between the two rooms
     */
    public static boolean allequal(Room r1, Room r2) {
        if (r1.buildingcode.equalsIgnoreCase(r2.buildingcode) && r1.roomnumber.equalsIgnoreCase(r2.roomnumber) && r1.roomcap == r2.roomcap && r1.lab == r2.lab && r1.office == r2.office) {
            return true;
        } else {
            return false;
        }

    }

    public boolean equal(Room r) {
        if (r.buildingcode.equalsIgnoreCase(buildingcode) && r.roomnumber.equalsIgnoreCase(roomnumber)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns true if r comes before this alphabetically
     */
    public boolean less(Room r) {
        // Compares the "building room" display strings case-insensitively; with this as "SC 201"
        // and r as "SC 101", r sorts first and the result is true.
        if (r.toDisplayString().compareToIgnoreCase(toDisplayString()) < 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the office flag and clears the capacity
     */
    public void setOffice(boolean b) {
        office = b;
        roomcap = 0;
    }

    public boolean isOffice() {
        return office;
    }

    /**
     * Unlike the constructors, the update methods store strings untrimmed; this one leaves office
     * and inttag unchanged.
     */
    public void update(String bc, String rn, int rc, boolean l) {
        buildingcode = bc;
        roomnumber = rn;
        roomcap = rc;
        lab = l;

    }

    /**
     * Method to update all the fields except inttag
     */
    public void update(String bc, String rn, int rc, boolean l, boolean off) {
        buildingcode = bc;
        roomnumber = rn;
        roomcap = rc;
        lab = l;
        office = off;

    }

    public void update(String bc, String rn, int rc, boolean l, boolean off, int it) {
        buildingcode = bc;
        roomnumber = rn;
        roomcap = rc;
        lab = l;
        office = off;
        inttag = it;

    }

    public String toDisplayString() {
        return buildingcode + " " + roomnumber;
    }

    public String toAllInfoString() {
        // The trailing trim drops the space after the last flag sentence.
        String retstr = buildingcode + " " + roomnumber + "  Capacity: " + roomcap;
        if (lab) {
            retstr += ",  This room is a lab. ";
        }
        if (office) {
            retstr += ",  This room is an office. ";
        }
        return retstr.trim();
    }

    /**
     * Writes building, room, capacity, lab and office between "~~" markers, separated by " ~ ";
     * inttag is not written. Example: "  ~~ SC ~ 101 ~ 30 ~ true ~ false ~~  ".
     */
    public String toFileString() {
        final String delim = " ~ ";

        String labstr = "false";
        if (lab) {
            labstr = "true";
        }
        String officestr = "false";
        if (office) {
            officestr = "true";
        }

        String retstr = "  ~~ " + buildingcode + delim + roomnumber + delim + roomcap + delim + labstr + delim + officestr + " ~~  ";
        return retstr;
    }

    /**
     * Return a room constructed from the file string (from toFileString()
     * output)
     */
    public static Room fromFileString(String filestr) {
        final String delim = "~";

        String buildcode, rn;
        int pos = 0;
        int oldpos = pos;
        String sub = "";
        int rc;
        String lstr;
        String ostr;
        boolean l, o;
        // Parsing starts after the first "~~", so text before it is ignored; a string without the
        // markers or with too few "~" makes indexOf return -1 and substring throw.
        pos = filestr.indexOf("~~");

        oldpos = pos + 2;
        pos = filestr.indexOf(delim, oldpos);
        sub = filestr.substring(oldpos, pos).trim();
        buildcode = sub;

        oldpos = pos + 1;
        pos = filestr.indexOf(delim, oldpos);
        sub = filestr.substring(oldpos, pos).trim();
        rn = sub;

        oldpos = pos + 1;
        pos = filestr.indexOf(delim, oldpos);
        sub = filestr.substring(oldpos, pos).trim();
        // A capacity that is not an integer throws NumberFormatException.
        rc = Integer.parseInt(sub);

        oldpos = pos + 1;
        pos = filestr.indexOf(delim, oldpos);
        sub = filestr.substring(oldpos, pos).trim();
        lstr = sub;
        // Any text other than "true", ignoring case, reads as false.
        if (lstr.equalsIgnoreCase("true")) {
            l = true;
        } else {
            l = false;
        }

        oldpos = pos + 1;
        pos = filestr.indexOf(delim, oldpos);
        // The office field ends at the first "~" of the closing "~~", which is why the closing
        // marker is required.
        sub = filestr.substring(oldpos, pos).trim();
        ostr = sub;
        if (ostr.equalsIgnoreCase("true")) {
            o = true;
        } else {
            o = false;
        }
        // Uses the five-argument constructor, so the parsed room has inttag -1 and trimmed
        // strings.
        return new Room(buildcode, rn, rc, l, o);
    }
}
