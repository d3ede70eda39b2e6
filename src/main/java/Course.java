/**
 * Holds one course record (department code, number, title, contact and workload hours and five
 * flags) and turns it into display text and into a tilde-delimited line for saving. toFileString
 * writes ten fields between '~~' markers. fromFileString and updateFromFileString read them back
 * in the same order, and the _1_1_1 readers take a nine-field line that has no workload hours.
 * Copies are made field by field through the copy constructor, clone and updateAll. equal keys on
 * department code plus course number without case, while less orders on the same keys with
 * case-sensitive comparison; inttag travels with copies but is never written to the line.
 */
public class Course implements Cloneable
{

  /**
   * Together with CourseNumber this is the key used by equal and less; when read back each field
   * is cut at the next '~', so these values must not contain '~'.
   */
  public String DeptCode;
  public String CourseNumber;
  /**
   * Free text, also cut at the next '~' when parsed from a saved line.
   */
  public String Title;

  /**
   * The nine-field readers set workloadHours equal to contactHours.
   */
  public int contactHours;
  public int workloadHours;

  /**
   * toAllInfoString only mentions use3PrepRule when isLab is true.
   */
  public boolean isLab;
  public boolean use3PrepRule;
  public boolean forceContactHourClassTime;
  public boolean includeCourseInWorkload;
  public boolean hasSubtitle;

  /**
   * Stays -1 unless set by the tagged constructor, the tagged updateAll/update or a copy; it is
   * left out of toFileString, toAllInfoString and allequal.
   */
  public int inttag;

  /**
   * Defaults are empty strings, 3 contact and 3 workload hours, forced class time and workload
   * inclusion on, the other flags off, and inttag -1.
   */
  public Course()
  {
    DeptCode = "";
    CourseNumber = "";
    Title = "";

    contactHours = 3;
    workloadHours = 3;

    isLab = false;
    use3PrepRule = false;
    forceContactHourClassTime = true;
    includeCourseInWorkload = true;
    hasSubtitle = false;

    inttag = -1;

  }

  /**
   * Sets the ten saved fields and starts inttag at -1, which is what the file readers produce.
   */
  public Course(String deptCode, String courseNum, String courseTitle, int contactHrs, int workloadHrs, boolean lab, boolean prep3, boolean forceClassTime, boolean inWorkload, boolean subtitled)
  {
    DeptCode = deptCode;
    CourseNumber = courseNum;
    Title = courseTitle;

    contactHours = contactHrs;
    workloadHours = workloadHrs;

    isLab = lab;
    use3PrepRule = prep3;
    forceContactHourClassTime = forceClassTime;
    includeCourseInWorkload = inWorkload;
    hasSubtitle = subtitled;

    inttag = -1;

  }

  public Course(String deptCode, String courseNum, String courseTitle, int contactHrs, int workloadHrs, boolean lab, boolean prep3, boolean forceClassTime, boolean inWorkload, boolean subtitled, int tag)
  {
    DeptCode = deptCode;
    CourseNumber = courseNum;
    Title = courseTitle;

    contactHours = contactHrs;
    workloadHours = workloadHrs;

    isLab = lab;
    use3PrepRule = prep3;
    forceContactHourClassTime = forceClassTime;
    includeCourseInWorkload = inWorkload;
    hasSubtitle = subtitled;

    inttag = tag;
  }

  /**
   * Copies all eleven fields including inttag; the String fields share references, which cannot
   * change because String is immutable.
   */
  public Course(Course c)
  {
    DeptCode = c.DeptCode;
    CourseNumber = c.CourseNumber;
    Title = c.Title;

    contactHours = c.contactHours;
    workloadHours = c.workloadHours;

    isLab = c.isLab;
    use3PrepRule = c.use3PrepRule;
    forceContactHourClassTime = c.forceContactHourClassTime;
    includeCourseInWorkload = c.includeCourseInWorkload;
    hasSubtitle = c.hasSubtitle;

    inttag = c.inttag;
  }

  /**
   * Builds the copy through the copy constructor instead of Object.clone, so no
   * CloneNotSupportedException can arise and callers get a Course without a cast.
   */
  @Override
  public Course clone()
  {
    return new Course(this);
  }

  /**
   * Overwrites the ten saved fields but leaves inttag as it was, so the file-string updaters,
   * which call this form, keep the object's current tag.
   */
  public void updateAll(String deptCode, String courseNum, String courseTitle, int contactHrs, int workloadHrs, boolean lab, boolean prep3, boolean forceClassTime, boolean inWorkload, boolean subtitled)
  {
    DeptCode = deptCode;
    CourseNumber = courseNum;
    Title = courseTitle;

    contactHours = contactHrs;
    workloadHours = workloadHrs;

    isLab = lab;
    use3PrepRule = prep3;
    forceContactHourClassTime = forceClassTime;
    includeCourseInWorkload = inWorkload;
    hasSubtitle = subtitled;

  }

  public void updateAll(String deptCode, String courseNum, String courseTitle, int contactHrs, int workloadHrs, boolean lab, boolean prep3, boolean forceClassTime, boolean inWorkload, boolean subtitled, int tag)
  {
    DeptCode = deptCode;
    CourseNumber = courseNum;
    Title = courseTitle;

    contactHours = contactHrs;
    workloadHours = workloadHrs;

    isLab = lab;
    use3PrepRule = prep3;
    forceContactHourClassTime = forceClassTime;
    includeCourseInWorkload = inWorkload;
    hasSubtitle = subtitled;

    inttag = tag;
  }

  /**
   * Forwards to the tagged updateAll, so inttag is replaced too.
   */
  public void update(String deptCode, String courseNum, String courseTitle, int contactHrs, int workloadHrs, boolean lab, boolean prep3, boolean forceClassTime, boolean inWorkload, boolean subtitled, int tag)
  {
    updateAll(deptCode, courseNum, courseTitle, contactHrs, workloadHrs, lab, prep3, forceClassTime, inWorkload, subtitled, tag);
  }

  public void update(Course c)
  {
    updateAll(c);
  }

  /**
   * Copies every field of c including inttag, so afterwards allequal(this, c) holds.
   */
  public void updateAll(Course c)
  {
    DeptCode = c.DeptCode;
    CourseNumber = c.CourseNumber;
    Title = c.Title;

    contactHours = c.contactHours;
    workloadHours = c.workloadHours;

    isLab = c.isLab;
    use3PrepRule = c.use3PrepRule;
    forceContactHourClassTime = c.forceContactHourClassTime;
    includeCourseInWorkload = c.includeCourseInWorkload;
    hasSubtitle = c.hasSubtitle;

    inttag = c.inttag;
  }

  public String toShortDisplayString()
  {
    return (DeptCode + " " + CourseNumber);
  }

  public String toDisplayString()
  {
    return (DeptCode + " " + CourseNumber + " - " + Title);
  }

  /**
   * Example: a non-lab CS 101 "Intro" with 3 and 3 hours and default flags gives "CS 101 - Intro,
   * Contact Hours: 3,  Workload Hours: 3,  Force the contact hours to match Class time.  Include
   * the class in the workload Calculations." The final trim drops the trailing two spaces.
   */
  public String toAllInfoString()
  {
    String retstr = DeptCode + " " + CourseNumber + " - " + Title + ",  Contact Hours: " + contactHours + ",  Workload Hours: " + workloadHours + ",  ";
    
    // The prep-rule clause is added only for labs; use3PrepRule is not shown for other courses.
    if(isLab)
    {
      retstr += "This is a Lab";
      if(use3PrepRule) retstr += " which uses the 3 prep rule.  ";
      else retstr += " which does not use the 3 prep rule.  ";
    }
    
    if(forceContactHourClassTime)  retstr += "Force the contact hours to match Class time.  ";
    if(includeCourseInWorkload) retstr += "Include the class in the workload Calculations.  ";
    if(hasSubtitle) retstr += "This course has a subtitle.  ";
    
    return retstr.trim();
  }

  /**
   * Strict order by DeptCode, then CourseNumber, using case-sensitive String.compareTo, so numbers
   * sort as text: CS 110 comes before CS 20 because '1' < '2', and lower-case codes sort after
   * upper-case ones. Equal keys give false.
   */
  public static boolean less(Course c1, Course c2)
  {
    if (c1.DeptCode.compareTo(c2.DeptCode) < 0) return true;
    else if (c1.DeptCode.compareTo(c2.DeptCode) > 0) return false;
    else if (c1.DeptCode.compareTo(c2.DeptCode) == 0)
    {
      if (c1.CourseNumber.compareTo(c2.CourseNumber) < 0) return true;
      else if (c1.CourseNumber.compareTo(c2.CourseNumber) > 0) return false;
      else if (c1.CourseNumber.compareTo(c2.CourseNumber) == 0) return false;
    }
    // Reached only to satisfy the compiler, since the comparisons above cover every sign.
    return false;
  }

  /**
   * Matches on DeptCode and CourseNumber ignoring case, so "cs 101" equals "CS 101"; a null field
   * in either course throws NullPointerException.
   */
  public static boolean equal(Course c1, Course c2)
  {
    if (c1.DeptCode.equalsIgnoreCase(c2.DeptCode) && c1.CourseNumber.equalsIgnoreCase(c2.CourseNumber)) return true;
    return false;
  }

  /**
   * Compares every field except inttag, and the strings ignore case, so two courses differing only
   * in title capitalisation count as equal.
   */
  public static boolean allequal(Course c1, Course c2)
  {
    if (c1.DeptCode.equalsIgnoreCase(c2.DeptCode) 
        && c1.CourseNumber.equalsIgnoreCase(c2.CourseNumber) 
        && c1.Title.equalsIgnoreCase(c2.Title) 
        && c1.contactHours == c2.contactHours 
        && c1.workloadHours == c2.workloadHours 
        && c1.isLab == c2.isLab 
        && c1.use3PrepRule == c2.use3PrepRule 
        && c1.forceContactHourClassTime == c2.forceContactHourClassTime 
        && c1.includeCourseInWorkload == c2.includeCourseInWorkload 
        && c1.hasSubtitle == c2.hasSubtitle
       ) 
      return true;
    return false;
  }

  public boolean equal(Course c)
  {
    if (c.DeptCode.equalsIgnoreCase(this.DeptCode) && c.CourseNumber.equalsIgnoreCase(this.CourseNumber)) return true;
    return false;
  }

  /**
   * Example output: "  ~~ CS ~ 101 ~ Intro ~ 3 ~ 3 ~ false ~ false ~ true ~ true ~ false ~~  ".
   * The field order here must match the order the readers parse in, and booleans appear as
   * "true"/"false" through string concatenation.
   */
  public String toFileString()
  {
    String retstr = "  ~~ " + DeptCode + " ~ " + CourseNumber + " ~ " + Title + " ~ ";
    retstr += contactHours + " ~ " + workloadHours + " ~ " + isLab + " ~ " + use3PrepRule + " ~ ";
    retstr +=  forceContactHourClassTime + " ~ " + includeCourseInWorkload + " ~ " +  hasSubtitle;
    retstr += " ~~  ";
    return retstr;
  }

  /**
   * Finds the first '~~', then takes each field as the trimmed text up to the next '~'. The last
   * field ends at the first '~' of the closing '~~', so that marker must be present. A missing '~'
   * makes indexOf return -1 and substring throw StringIndexOutOfBoundsException, and non-numeric
   * hours throw NumberFormatException; the result's inttag is -1.
   */
  public static Course fromFileString(String filestr)
  {
    int pos = 0;
    int oldpos = pos;
    String sub = "";

    pos = filestr.indexOf("~~");
    // Skip both characters of the opening marker.
    oldpos = pos + 2;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    String deptCode = sub;

    // Step past the '~' that ended the previous field.
    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    String courseNum = sub;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    String title = sub;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    int contactHrs = Integer.parseInt(sub);

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    int workloadHrs = Integer.parseInt(sub);

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean isLab;
    // Any text other than "true" in any case, including an empty field, reads as false.
    if (sub.equalsIgnoreCase("true")) isLab = true;
    else isLab = false;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean use3Prep;
    if (sub.equalsIgnoreCase("true")) use3Prep = true;
    else use3Prep = false;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean forceClassTime;
    if (sub.equalsIgnoreCase("true")) forceClassTime = true;
    else forceClassTime = false;


    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean inWorkload;
    if (sub.equalsIgnoreCase("true")) inWorkload = true;
    else inWorkload = false;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean subtitled;
    if (sub.equalsIgnoreCase("true")) subtitled = true;
    else subtitled = false;
    
    Course nc = new Course(deptCode, courseNum, title, contactHrs, workloadHrs, isLab, use3Prep, forceClassTime, inWorkload, subtitled);
    return nc;
  }

  /**
   * Reads nine fields: after contact hours it goes straight to the lab flag. A ten-field line
   * given here would read its workload number as isLab (false) and shift each later flag down by
   * one, with the inWorkload value landing in subtitled.
   */
  public static Course fromFileString_1_1_1(String filestr)
  {
    int pos = 0;
    int oldpos = pos;
    String sub = "";

    pos = filestr.indexOf("~~");
    oldpos = pos + 2;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    String deptCode = sub;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    String courseNum = sub;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    String title = sub;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    int contactHrs = Integer.parseInt(sub);
    // this format has no workload hours field; use the contact hours
    int workloadHrs = contactHrs;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean isLab;
    if (sub.equalsIgnoreCase("true")) isLab = true;
    else isLab = false;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean use3Prep;
    if (sub.equalsIgnoreCase("true")) use3Prep = true;
    else use3Prep = false;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean forceClassTime;
    if (sub.equalsIgnoreCase("true")) forceClassTime = true;
    else forceClassTime = false;


    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean inWorkload;
    if (sub.equalsIgnoreCase("true")) inWorkload = true;
    else inWorkload = false;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean subtitled;
    if (sub.equalsIgnoreCase("true")) subtitled = true;
    else subtitled = false;
    
    Course nc = new Course(deptCode, courseNum, title, contactHrs, workloadHrs, isLab, use3Prep, forceClassTime, inWorkload, subtitled);
    return nc;
  }

  /**
   * Parses like fromFileString but writes into this object through the untagged updateAll, so
   * inttag is kept. Nothing is assigned until every field has parsed, so a parse exception leaves
   * the object unchanged.
   */
  public void updateFromFileString(String filestr)
  {
    int pos = 0;
    int oldpos = pos;
    String sub = "";

    pos = filestr.indexOf("~~");
    oldpos = pos + 2;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    String deptCode = sub;


    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    String courseNum = sub;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    String title = sub;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    int contactHrs = Integer.parseInt(sub);

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    int workloadHrs = Integer.parseInt(sub);

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean isLab;
    if (sub.equalsIgnoreCase("true")) isLab = true;
    else isLab = false;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean use3Prep;
    if (sub.equalsIgnoreCase("true")) use3Prep = true;
    else use3Prep = false;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean forceClassTime;
    if (sub.equalsIgnoreCase("true")) forceClassTime = true;
    else forceClassTime = false;


    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean inWorkload;
    if (sub.equalsIgnoreCase("true")) inWorkload = true;
    else inWorkload = false;

    oldpos = pos + 1;

    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean subtitled;
    if (sub.equalsIgnoreCase("true")) subtitled = true;
    else subtitled = false;
    
    this.updateAll(deptCode, courseNum, title, contactHrs, workloadHrs, isLab, use3Prep, forceClassTime, inWorkload, subtitled);
  }
  
  
  /**
   * Nine-field counterpart of updateFromFileString: workload hours are set equal to contact hours,
   * inttag is kept, and a parse exception leaves the object unchanged.
   */
  public void updateFromFileString_1_1_1(String filestr)
  {
    int pos = 0;
    int oldpos = pos;
    String sub = "";

    pos = filestr.indexOf("~~");
    oldpos = pos + 2;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    String deptCode = sub;


    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    String courseNum = sub;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    String title = sub;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    int contactHrs = Integer.parseInt(sub);
    // this format has no workload hours field; use the contact hours
    int workloadHrs = contactHrs;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean isLab;
    if (sub.equalsIgnoreCase("true")) isLab = true;
    else isLab = false;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean use3Prep;
    if (sub.equalsIgnoreCase("true")) use3Prep = true;
    else use3Prep = false;

    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean forceClassTime;
    if (sub.equalsIgnoreCase("true")) forceClassTime = true;
    else forceClassTime = false;


    oldpos = pos + 1;
    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean inWorkload;
    if (sub.equalsIgnoreCase("true")) inWorkload = true;
    else inWorkload = false;

    oldpos = pos + 1;

    pos = filestr.indexOf("~", oldpos);
    sub = filestr.substring(oldpos, pos).trim();
    boolean subtitled;
    if (sub.equalsIgnoreCase("true")) subtitled = true;
    else subtitled = false;
    
    this.updateAll(deptCode, courseNum, title, contactHrs, workloadHrs, isLab, use3Prep, forceClassTime, inWorkload, subtitled);
  }
  
}
